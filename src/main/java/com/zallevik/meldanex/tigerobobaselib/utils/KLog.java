/*
 * Writes error and debug lines to the Android log, joining any number of values into one message.
 */
package com.zallevik.meldanex.tigerobobaselib.utils;

import android.util.Log;

/**
 * Log helper: the tag is the calling class, throwables keep their stack trace.
 */
public final class KLog {
    private static final String TAG = "KLog";

    private KLog() {
    }

    public static void e() {
        e(TAG, "execute");
    }

    public static void e(Object msg) {
        e(TAG, msg);
    }

    public static void e(String tag, Object... msg) {
        Log.e(tag, join(msg));
    }

    public static void d(Object msg) {
        Log.d(TAG, join(msg));
    }

    /**
     * Joins with single spaces, a Throwable as its full stack trace and null as "null"; e("t",
     * "a", 3) logs "a 3" under tag t.
     */
    private static String join(Object... msg) {
        StringBuilder sb = new StringBuilder();
        for (Object o : msg) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(o instanceof Throwable ? Log.getStackTraceString((Throwable) o) : String.valueOf(o));
        }
        return sb.toString();
    }
}
