/*
 * Static view helpers: one sets a background across API levels, and a click debouncer keeps one
 * shared static timestamp. Another sets margins through the view's layout params, and a visible
 * rectangle is turned into a percentage of the view's height.
 */
package com.prisanex.hola.comm.utils;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.zallevik.meldanex.tigerobobaselib.utils.KLog;
import com.zallevik.meldanex.tigerobobaselib.utils.ScreenUtils;

public class ViewUtil {

    private ViewUtil() {

    }




    @SuppressLint("NewApi")
    public static void setBackground(View view, Drawable drawable) {
        // View.setBackground exists from API 16 (JELLY_BEAN); the NewApi suppression covers this
        // version-guarded call.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackgroundDrawable(drawable);
        } else {
            view.setBackground(drawable);
        }
    }

    // not safe for threading
    // 用来判断两次点击事件是不是连续，点击的时间间隔如果小于双击的间隔就算连续点击
    public static boolean isFastDoubleClick() {
        // Returns true when the last accepted click was under the system double-tap timeout ago. A
        // rejected click leaves lastClickTime alone, so the window always runs from the last
        // accepted click. Both overloads share lastClickTime, whose starting 0 lets the first
        // click through.
        KLog.d("Do not touch that fast !!! ");
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        KLog.e("timeD " + timeD);
        // A gap of 0 (same millisecond) or a negative gap (the clock moved back) is treated as
        // accepted.
        if (0 < timeD && timeD < ViewConfiguration.getDoubleTapTimeout()) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * minInterval is the minimum gap in milliseconds between accepted clicks.
     */
    public static boolean isFastDoubleClick(long minInterval) {
        KLog.d("Do not touch that fast !!! ");
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        KLog.e(" time " + time + " lastClickTime " + lastClickTime);

        // Example: with minInterval 500, clicks at 1000 and 1300 make the second return true. A
        // click at 1600 returns false and becomes the new reference.
        if (0 < timeD && timeD < minInterval) {

            return true;
        }
        lastClickTime = time;
        return false;
    }


    public static ViewGroup.LayoutParams setViewMargin(View v, boolean isDimens, int left, int right, int top, int bottom) {
        // Parameters that are not MarginLayoutParams are copied into a new MarginLayoutParams,
        // which replaces them on the view. The arguments arrive as left, right, top, bottom and
        // are reordered for setMargins. With isDimens true, each value is converted from dp and
        // truncated to int.
        if (v == null) {
            return null;
        }
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        ViewGroup.MarginLayoutParams mlp;
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            mlp = (ViewGroup.MarginLayoutParams) lp;
        } else {
            mlp = new ViewGroup.MarginLayoutParams(lp);
        }
        if (isDimens) {
            mlp.setMargins((int) ScreenUtils.dip2px(left), (int) ScreenUtils.dip2px(top), (int) ScreenUtils.dip2px(right), (int) ScreenUtils.dip2px(bottom));
        } else {
            mlp.setMargins(left, top, right, bottom);
        }
        v.setLayoutParams(mlp);
        v.requestLayout();
        return mlp;
    }


    /**
     * True when the visible rectangle ends inside the view, above 0 but before viewHeight.
     */
    public static boolean viewIsPartiallyHiddenBottom(Rect visibleRect, int viewHeight) {
        return visibleRect.bottom > 0 && visibleRect.bottom < viewHeight;
    }

    public static boolean viewIsPartiallyHiddenTop(Rect visibleRect) {
        return visibleRect.top > 0;
    }


    /**
     * The top check wins over the bottom check, and integer division truncates. Example:
     * viewHeight 400 with top 100 gives 300*100/400 = 75, and top 0 with bottom 300 also gives 75.
     * Bottom ≤ 0 gives 0, and anything else gives 100. A viewHeight of 0 divides by zero in either
     * partial case.
     */
    public static int getViewVisiblePercent(Rect rect, int viewHeight) {
        if (viewIsPartiallyHiddenTop(rect)) {
            return ((viewHeight - rect.top) * 100) / viewHeight;
        }
        if (viewIsPartiallyHiddenBottom(rect, viewHeight)) {
            return (rect.bottom * 100) / viewHeight;
        }
        if (rect.bottom <= 0) {
            return 0;
        }
        return 100;
    }

    //不要直接使用
    private static long lastClickTime;
}
