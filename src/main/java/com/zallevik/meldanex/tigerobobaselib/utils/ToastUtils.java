/*
 * Shows short or long toasts with the application context, on the main thread whatever thread
 * calls.
 */
package com.zallevik.meldanex.tigerobobaselib.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toasts from any thread; empty messages are skipped.
 */
public final class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void showShort(CharSequence msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(final CharSequence msg, final int duration) {
        if (TextUtils.isEmpty(msg)) return;
        Runnable r = () -> Toast.makeText(Utils.getContext(), msg, duration).show();
        // A Toast must be made on a looper thread, so calls from other threads are posted to the
        // main looper; on the main thread the toast shows at once.
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else MAIN.post(r);
    }
}
