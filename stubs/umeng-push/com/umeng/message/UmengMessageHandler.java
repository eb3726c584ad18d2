/*
 * Stand-in for Umeng push (com.umeng.umsdk:push), which ships native code for Android only and
 * needs a device push service: PushAgent.deliver hands each message here.
 */
package com.umeng.message;

import android.content.Context;
import android.util.Log;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public void dealWithNotificationMessage(Context context, UMessage msg) {
        Log.i("PushAgent", "notification message " + msg.custom);
    }
}
