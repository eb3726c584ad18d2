/*
 * Stand-in for Umeng's Xiaomi push channel (org.android.agoo), which is not served and needs the
 * vendor's device service: registering only logs.
 */
package org.android.agoo.xiaomi;

import android.content.Context;
import android.util.Log;

public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey) {
        Log.i("MiPushRegistar", "no Xiaomi push service here; appId " + appId);
    }
}
