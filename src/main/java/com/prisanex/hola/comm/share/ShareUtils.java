/*
 * Checks whether an app is installed by asking PackageManager for the package's info with no
 * flags. ShareManager calls this before each platform share.
 */
package com.prisanex.hola.comm.share;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class ShareUtils {
    /**
     * A lookup that throws NameNotFoundException counts as not installed.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            // Flags 0 requests only basic package info, which is enough to test whether the
            // package is present.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }
        return packageInfo != null;
    }
}
