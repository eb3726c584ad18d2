/*
 * Stand-in for Umeng's Huawei push channel (org.android.agoo), which is not served and needs the
 * vendor's device service: registering only logs.
 */
package org.android.agoo.huawei;

import android.app.Application;
import android.util.Log;

public class HuaWeiRegister {
    public static void register(Application application) {
        Log.i("HuaWeiRegister", "no Huawei push service here");
    }
}
