/*
 * Stand-in for Umeng common (com.umeng.umsdk:common). The served AAR does not load on a JVM
 * (its classes fail bytecode verification), and it is an analytics service that is not rebuilt
 * here: init only records that it ran; the device info is this device's Android id.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.provider.Settings;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static boolean initialized;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        initialized = true;
    }

    public static boolean isInit() {
        return initialized;
    }

    /** The device id and a second, empty field, as Umeng's test-device info gives them. */
    public static String[] getTestDeviceInfo(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return new String[]{id == null ? "" : id, ""};
    }
}
