/*
 * Checks the device maker from Build.MANUFACTURER, and in one check also from a system property
 * read through reflection.
 */
package com.prisanex.hola.utils.wallpaper.util;

import android.os.Build;
import android.text.TextUtils;

/**
 * Tells the phone makers whose gallery only lists pictures under the shared Pictures directory.
 */
public class RomUtil {

    public static boolean isMiuiRom() {
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"))
                || "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isVivo() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isOppo() {
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    private static String getSystemProperty(String key) {
        try {
            // SystemProperties is not public API, so it is reached by reflection; any failure
            // gives null, which TextUtils.isEmpty treats as absent.
            Class<?> c = Class.forName("android.os.SystemProperties");
            return (String) c.getMethod("get", String.class).invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
