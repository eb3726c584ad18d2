/*
 * String keys for share links. ShareManager compares the link's "to" query parameter with the
 * platform names. It also searches the whole link text for SHARE_WEB_LINK, SHARE_IMAGE or
 * SHARE_URL_IMAGE to choose the kind of content.
 */
package com.prisanex.hola.comm.share;

public class ShareConstants {
    public static final String SHARE_WEB_LINK = "share_web_link";
    public static final String SHARE_URL_IMAGE = "share_url_image";
    public static final String SHARE_IMAGE = "share_image";
    public static final String USER_COPY = "user_copy";
    public static final String TRANSMIT= "share_transmit";
    public static final String SAVE_IMG= "save_image";
    public static final String WEIXIN_FRIEND = "weixin_friend";
    public static final String WEIXIN_TIMELINE = "weixin_timeline";
    public static final String SINA_WEIBO = "sina_weibo";
    public static final String QQ_SPACE = "qq_space";
    public static final String QQ_FRIEND ="qq_friend" ;
}
