/*
 * Stand-in for Umeng share (com.umeng.socialize), which is not served: platform names, equal to
 * SHARE_MEDIA.getName() of each platform.
 */
package com.umeng.socialize.bean;

public class PlatformName {
    public static final String WEIXIN = "weixin";
    public static final String WEIXIN_CIRCLE = "weixin_circle";
    public static final String QQ = "qq";
    public static final String QZONE = "qzone";
    public static final String SINA = "sina";
}
