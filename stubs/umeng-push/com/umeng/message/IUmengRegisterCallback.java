/*
 * Stand-in for Umeng push (com.umeng.umsdk:push), which ships native code for Android only and
 * needs a device push service: hears how registration went.
 */
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
