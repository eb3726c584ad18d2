/*
 * Turns a RecyclerView into one-item pages. A PagerSnapHelper snaps scrolling to a whole item, and
 * the listener hears when the first child is attached, when a page is detached, when scrolling
 * settles on a page, and each vertical scroll delta. Each scroll stores its delta in drift, so a
 * later detach can report which way the list was moving. The snap helper and the child listener
 * are hooked up in onAttachedToWindow, and the child listener is removed again on detach.
 */
package com.prisanex.hola.utils.viewpage;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager that snaps one page at a time and reports pages to an OnViewPagerListener.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {
    private final PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
    private OnViewPagerListener onViewPagerListener;
    /** Sign of the last scroll: >= 0 towards the next page, < 0 towards the previous one. */
    private int drift;

    private final RecyclerView.OnChildAttachStateChangeListener childAttachStateChangeListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(@NonNull View view) {
                    // Fires when an attach leaves exactly one child, as when the first page
                    // appears.
                    if (onViewPagerListener != null && getChildCount() == 1) {
                        onViewPagerListener.onInitComplete();
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(@NonNull View view) {
                    if (onViewPagerListener != null) {
                        // The flag is true when the last scroll moved toward the next page, and
                        // also before any scroll, since drift starts at 0.
                        onViewPagerListener.onPageRelease(drift >= 0, getPosition(view));
                    }
                }
            };

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.onViewPagerListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        pagerSnapHelper.attachToRecyclerView(view);
        // Removing the listener first keeps it from being added twice when the manager is attached
        // again.
        view.removeOnChildAttachStateChangeListener(childAttachStateChangeListener);
        view.addOnChildAttachStateChangeListener(childAttachStateChangeListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(childAttachStateChangeListener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && onViewPagerListener != null) {
            // The snapped view is final only once scrolling stops; its position is reported, with
            // true when it is the last item.
            View snapView = pagerSnapHelper.findSnapView(this);
            if (snapView != null) {
                int position = getPosition(snapView);
                onViewPagerListener.onPageSelected(position, position == getItemCount() - 1);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only vertical scrolls are passed to the listener; horizontal ones just update drift.
        drift = dy;
        if (onViewPagerListener != null) {
            onViewPagerListener.scrollVerticallyBy(dy);
        }
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
