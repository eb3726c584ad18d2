/*
 * Static wrappers over Umeng's MobclickAgent that sign a user profile in and out and record
 * events, with or without a string attribute map. The private constructor prevents instantiation.
 */
package com.prisanex.hola.track;

import android.content.Context;

import androidx.annotation.Nullable;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class TrackerUtil {

    private TrackerUtil() {
    }

    public static void trackLoginIn(String id) {
        MobclickAgent.onProfileSignIn(id);
    }

    public static void trackLoginOut() {
        MobclickAgent.onProfileSignOff();
    }


    public static void trackEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    public static void trackEvent(Context context, String eventId, @Nullable HashMap<String, String> keyMap) {
        MobclickAgent.onEvent(context, eventId, keyMap);
    }

}
