/*
 * Reports whether a package is installed, used by ShareManager before handing a share to WeChat or
 * Weibo.
 */
package com.prisanex.hola.utils.share;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class ShareUtils {
    public static boolean isAppInstalled(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }
        if (packageInfo == null) {
            //未安装
            return false;
        } else {
            //已经安装
            return true;
        }
    }
}
