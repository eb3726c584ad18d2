/*
 * Stand-in for Umeng share (com.umeng.socialize), which is not served: only the members this
 * app calls, written for this project.
 */
package com.umeng.socialize.bean;

/** The platforms a share or sign-in goes to. */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, SINA, QQ, QZONE;

    public String getName() {
        return name().toLowerCase();
    }
}
