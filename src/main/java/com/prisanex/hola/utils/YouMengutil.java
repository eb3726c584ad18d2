/*
 * Startup setup for the analytics and share SDK. It turns off SDK logging and its thread pool,
 * registers the Weixin and Weibo share credentials and the file provider authority, and
 * initialises the SDK for phones. Push registration runs last, after initialisation.
 */
package com.prisanex.hola.utils;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.common.QueuedWork;
import com.prisanex.hola.app.TigerApplication;
import com.prisanex.hola.push.UMPush;

public class YouMengutil {
    public static void initYouMeng() {
        UMConfigure.setLogEnabled(false);
        QueuedWork.isUseThreadPool = false;
        UMShareAPI.get(TigerApplication.getInstance());
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "http://sns.whalecloud.com");
        PlatformConfig.setWXFileProvider("com.prisanex.hola.fileProvider");
        UMConfigure.init(TigerApplication.getInstance(),UMConfigure.DEVICE_TYPE_PHONE,"YOUR_UMENG_APP_KEY");
        UMPush.registerPush();
    }
}
