/*
 * Reads the install's channel tag and version name from the package manager, turning any miss or
 * lookup failure into an empty string.
 */
package com.prisanex.hola.comm.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The app's channel (manifest meta-data UMENG_CHANNEL) and version; never null, as they go into headers.
 */
public final class AppInfoUtils {
    /**
     * Cannot be instantiated; every method is static.
     */
    private AppInfoUtils() {
    }

    public static String getChannelByMeta(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data at all.
            if (info.metaData != null) {
                String channel = info.metaData.getString("UMENG_CHANNEL");
                // getString gives null when the key is absent or holds a non-string value, and
                // that case falls through to the empty result.
                if (channel != null) return channel;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return "";
    }

    public static String getCurrentVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName can be null when the manifest sets none.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
