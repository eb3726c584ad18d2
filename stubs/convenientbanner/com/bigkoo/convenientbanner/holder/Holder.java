/*
 * Stand-in for ConvenientBanner 2.x (com.bigkoo.convenientbanner), which is not served: the view
 * holder of one banner page. ConvenientBanner calls initView once the holder is made and updateUI
 * each time the page is bound.
 */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Holder<T> extends RecyclerView.ViewHolder {
    public Holder(View itemView) {
        super(itemView);
    }

    public abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
