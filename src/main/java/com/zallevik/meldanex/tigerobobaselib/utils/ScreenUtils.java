/*
 * Answers screen width, height, status-bar height and dp-to-px values, each read fresh from the
 * application context's resources.
 */
package com.zallevik.meldanex.tigerobobaselib.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen sizes and dp conversion from the app's display metrics.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    private static DisplayMetrics metrics() {
        return Utils.getContext().getResources().getDisplayMetrics();
    }

    public static float dip2px(float dp) {
        // Adding 0.5 makes a later int cast round to nearest: 10 dp at density 2.75 gives 28.0,
        // cast to 28.
        return dp * metrics().density + 0.5f;
    }

    public static int dip2px(int dp) {
        return (int) dip2px((float) dp);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int getStatusHeight() {
        Resources res = Utils.getContext().getResources();
        // Looks up the platform's status_bar_height dimension; an id of 0 means there is none,
        // giving 0.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
