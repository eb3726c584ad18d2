/*
 * Stand-in for ConvenientBanner 2.x (com.bigkoo.convenientbanner), which is not served: hears the
 * banner's paging, which is a horizontal RecyclerView.
 */
package com.bigkoo.convenientbanner.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface OnPageChangeListener {
    void onScrollStateChanged(RecyclerView recyclerView, int newState);

    void onScrolled(RecyclerView recyclerView, int dx, int dy);

    void onPageSelected(int index);
}
