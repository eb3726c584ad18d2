/*
 * String keys for share types and target platforms; ShareManager finds the type as a substring of
 * a share URL and compares the platform against its to parameter.
 */
package com.prisanex.hola.utils.share;

public class ShareConstants {
    public final static String SHARE_URL_IMAGE = "share_url_image";  //分享网络图片链接
    public final static String SHARE_IMAGE = "share_image";  //分享图片,自己选中的某个图片，是整个图片
    public final static String SHARE_WEB_LINK = "share_web_link";  //分享网页链接


    public final static String USER_COPY = "user_copy";
    //主要的app
    public final static String WEIXIN_FRIEND = "weixin_friend";
    public final static String WEIXIN_TIMELINE = "weixin_timeline";
    public final static String SINA_WEIBO = "sina_weibo";


}
