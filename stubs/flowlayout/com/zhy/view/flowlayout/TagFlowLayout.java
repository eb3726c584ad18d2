/*
 * Stand-in for hongyang's FlowLayout (com.zhy.view.flowlayout), which is not served: a FlowLayout
 * showing one view per item of its TagAdapter, rebuilt whenever the adapter's data changes. The
 * app's tags take their own clicks, so none is ever selected: the select limit is only kept.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> adapter;
    private int maxSelectCount = -1;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.setOnDataChangedListener(this::changeAdapter);
        changeAdapter();
    }

    private void changeAdapter() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) addView(adapter.viewAt(this, i));
    }
}
