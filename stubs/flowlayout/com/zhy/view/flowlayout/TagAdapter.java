/*
 * Stand-in for hongyang's FlowLayout (com.zhy.view.flowlayout), which is not served: gives
 * TagFlowLayout a view for each item; notifyDataChanged makes it show the list as it is now.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> datas;
    private Runnable onDataChanged;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void notifyDataChanged() {
        if (onDataChanged != null) onDataChanged.run();
    }

    int getCount() {
        return datas == null ? 0 : datas.size();
    }

    View viewAt(FlowLayout parent, int position) {
        return getView(parent, position, datas.get(position));
    }

    void setOnDataChangedListener(Runnable listener) {
        onDataChanged = listener;
    }
}
