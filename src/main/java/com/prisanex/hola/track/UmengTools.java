package com.prisanex.hola.track;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.commonsdk.UMConfigure;

/**
 * The device as Umeng knows it: its test-device info and id. Never null.
 */
public final class UmengTools {
    private UmengTools() {
    }

    public static String getDeviceInfo(Context context) {
        String[] info = UMConfigure.getTestDeviceInfo(context);
        return info == null ? "" : TextUtils.join(",", info);
    }

    public static String getDeviceId(Context context) {
        String[] info = UMConfigure.getTestDeviceInfo(context);
        return info == null || info.length == 0 || info[0] == null ? "" : info[0];
    }
}
