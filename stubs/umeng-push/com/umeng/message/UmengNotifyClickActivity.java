/*
 * Stand-in for Umeng push (com.umeng.umsdk:push), which ships native code for Android only and
 * needs a device push service: the screen a vendor-channel notification opens; it hands its
 * intent to onMessage.
 */
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmengNotifyClickActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onMessage(getIntent());
    }

    public void onMessage(Intent intent) {
    }
}
