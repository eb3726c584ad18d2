/*
 * Reads the device's ANDROID_ID secure setting through the given context's content resolver and
 * returns it as is.
 */
package com.zallevik.meldanex.tigerobobaselib.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * Device facts.
 */
public final class SystemUtils {
    private SystemUtils() {
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
