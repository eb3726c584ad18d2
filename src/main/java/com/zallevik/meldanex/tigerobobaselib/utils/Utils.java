package com.zallevik.meldanex.tigerobobaselib.utils;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Holds the application context for the base library's helpers; the Application sets it at start.
 */
public final class Utils {
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    private Utils() {
    }

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("Utils.init has not been called");
        }
        return context;
    }
}
