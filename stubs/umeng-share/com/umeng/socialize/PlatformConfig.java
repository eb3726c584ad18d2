/*
 * Stand-in for Umeng share (com.umeng.socialize), which is not served: keeps the platform keys it
 * is given; the file-provider authority is what ShareAction shares image files through.
 */
package com.umeng.socialize;

public class PlatformConfig {
    static String weixinId, weixinSecret, sinaKey, sinaSecret, sinaRedirectUrl, wxFileProvider;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }

    public static void setSinaWeibo(String key, String secret, String redirectUrl) {
        sinaKey = key;
        sinaSecret = secret;
        sinaRedirectUrl = redirectUrl;
    }

    public static void setWXFileProvider(String authority) {
        wxFileProvider = authority;
    }

    public static String getWXFileProvider() {
        return wxFileProvider;
    }
}
