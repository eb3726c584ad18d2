/*
 * Stand-in for Umeng push (com.umeng.umsdk:push), which ships native code for Android only and
 * needs a device push service: PushAgent.click hands each tapped message here.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    public void handleMessage(Context context, UMessage msg) {
        dealWithCustomAction(context, msg);
    }

    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
