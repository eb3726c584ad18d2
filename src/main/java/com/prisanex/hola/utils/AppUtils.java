/*
 * Each helper is a static call on a Context or Activity. isLogin and copy have side effects beyond
 * their return value: they start an activity or show a toast. checkApkExist and getAllScreenHeight
 * only query the system.
 */
package com.prisanex.hola.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

import com.prisanex.hola.app.TigerApplication;
import com.zallevik.meldanex.tigerobobaselib.utils.ToastUtils;

/**
 * App-level helpers: the sign-in guard, the clipboard, installed apps, the full screen height.
 */
public final class AppUtils {
    private static final String LOGIN_ACTIVITY = "com.prisanex.hola.user.view.LoginActivity";

    private AppUtils() {
    }

    /** True when a user is signed in; otherwise opens the sign-in screen and answers false. */
    public static boolean isLogin(Context context) {
        if (TigerApplication.Companion.getUserId() > 0) {
            return true;
        }
        // A null context falls back to the application instance, so the sign-in screen still
        // opens.
        Context from = context != null ? context : TigerApplication.getInstance();
        Intent intent = new Intent().setClassName(from.getPackageName(), LOGIN_ACTIVITY);
        // A context that is not an Activity has no task to start into, so without
        // FLAG_ACTIVITY_NEW_TASK startActivity throws.
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
        return false;
    }

    public static void copy(Context context, String text) {
        // Null input returns without touching the clipboard or showing the toast.
        if (context == null || text == null) return;
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.showShort("已复制");
    }

    public static boolean checkApkExist(Context context, String packageName) {
        if (context == null || packageName == null || packageName.isEmpty()) return false;
        try {
            // Flags 0 asks for no extra data, because only whether the lookup throws matters.
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The screen height including the system bars. */
    public static int getAllScreenHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        return dm.heightPixels;
    }
}
