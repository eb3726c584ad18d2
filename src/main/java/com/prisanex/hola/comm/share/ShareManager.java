/*
 * Turns a share link into a UMeng share. startShare reads the link's query parameters and picks a
 * platform from "to". If that platform's client app is missing, it stops with a toast. Otherwise
 * it sends a web card, a local image file or a remote image through ShareAction. The constructors
 * only store the link and optional extras; the context must be an Activity, because startShare
 * casts it. Results come back through shareListener, which shows a toast and, for nonzero videoId,
 * calls shareStatics.
 */
package com.prisanex.hola.comm.share;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.zallevik.meldanex.tigerobobaselib.utils.KLog;
import com.zallevik.meldanex.tigerobobaselib.utils.StringUtils;
import com.zallevik.meldanex.tigerobobaselib.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.PlatformName;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.prisanex.hola.R;
import com.prisanex.hola.app.TigerApplication;

import java.io.File;

public class ShareManager {
    private Context context;

    /**
     * 要分享的url
     */
    private String shareUrl;

    private String shareType;
    /**
     * 要分享的内容
     */
    private String content;
    /**
     * 要分享的对象
     */
    private String shareTo;


    /**
     * When not blank, this is the web card's thumbnail address; otherwise the launcher icon is
     * used.
     */
    private String sharePictureUrl;

    /**
     * When not blank, this overrides the link's url parameter for web shares. For image shares it
     * is read as a local file path.
     */
    private String replaceUrl;

    private int gameId;

    public final static int SHARE_WECHAT = 1;//分享到微信好友
    public final static int SHARE_PENGYOUQUAN = 2;//分享到微信朋友圈
    public final static int SHARE_QQ = 3;//分享到qq
    public final static int SHARE_WEIBO = 4;//分享到微博
    public final static int SHARE_SAVE_PIC = 5;//保存图片

    private boolean notificationFlag = true;

    private Bitmap bitmap;

    private ProgressDialog dialog;

    /**
     * Zero means no video; onResult calls shareStatics only when this is nonzero.
     */
    private long videoId;

    /**
     * Overwritten from the link's eventid parameter on each startShare call.
     */
    private String eventId;

    /**
     * Each constructor stores the raw link and builds the ProgressDialog from the same context;
     * the longer forms also fill fields that startShare reads.
     */
    public ShareManager(Context context, String shareUrl) {
        this.context = context;
        this.shareUrl = shareUrl;

        dialog = new ProgressDialog(context);
        dialog.setMessage("正在分享");
    }

    public ShareManager(Context context, String shareUrl, String replaceUrl) {
        this.context = context;
        this.shareUrl = shareUrl;
        this.replaceUrl = replaceUrl;
        dialog = new ProgressDialog(context);
        dialog.setMessage("正在分享");
    }

    public ShareManager(Context context, String shareUrl, String replaceUrl, long videoId) {
        this.context = context;
        this.shareUrl = shareUrl;
        this.replaceUrl = replaceUrl;
        this.videoId = videoId;

        dialog = new ProgressDialog(context);
        dialog.setMessage("正在分享");
    }
    /**
     * Only this constructor sets content, which becomes the web card title; with the others the
     * title stays null.
     */
    public ShareManager(Context context, String shareUrl, String replaceUrl, long videoId,String content) {
        this.context = context;
        this.shareUrl = shareUrl;
        this.replaceUrl = replaceUrl;
        this.videoId = videoId;
        this.content=content;

        dialog = new ProgressDialog(context);
        dialog.setMessage("正在分享");
    }

    /**
     * notificationFlag defaults to true in the other constructors.
     */
    public ShareManager(Context context, String shareUrl, String replaceUrl, long videoId, boolean notificationFlag) {
        this.context = context;
        this.shareUrl = shareUrl;
        this.replaceUrl = replaceUrl;
        this.videoId = videoId;
        this.notificationFlag = notificationFlag;

        dialog = new ProgressDialog(context);
        dialog.setMessage("正在分享");
    }

    /**
     * Example: a link containing share_web_link with ?to=qq_friend&url=X&desc=D sends a web card
     * for X (or replaceUrl), described by D, to QQ. This happens only if the QQ package is
     * installed.
     */
    public void startShare() {
        SHARE_MEDIA share_media;

        Uri uri = Uri.parse(shareUrl);

        // Kept in a field, so the last chosen target stays readable after the call.
        shareTo = uri.getQueryParameter("to");

        String dataUrl = uri.getQueryParameter("url");
        String desc = uri.getQueryParameter("desc");
        eventId = uri.getQueryParameter("eventid");


        // Both WeChat targets check the same client package, and QQ friend and Qzone both check
        // the QQ package. A missing app returns before any ShareAction is built.
        if (ShareConstants.WEIXIN_FRIEND.equals(shareTo)) {
            share_media = SHARE_MEDIA.WEIXIN;/*微信好友*/
            if (!ShareUtils.isAppInstalled(TigerApplication.getTigerApplication(), "com.tencent.mm")) {
                ToastUtils.showShort("您还未安装微信客户端");
                return;
            }
        } else if (ShareConstants.WEIXIN_TIMELINE.equals(shareTo)) {
            share_media = SHARE_MEDIA.WEIXIN_CIRCLE;/*微信朋友圈*/
            if (!ShareUtils.isAppInstalled(TigerApplication.getTigerApplication(), "com.tencent.mm")) {
                ToastUtils.showShort("您还未安装微信客户端");
                return;
            }
        } else if (ShareConstants.SINA_WEIBO.equals(shareTo)) {
            share_media = SHARE_MEDIA.SINA;
            if (!ShareUtils.isAppInstalled(TigerApplication.getTigerApplication(),
                    "com.sina.weibo")) {
                ToastUtils.showShort("请先安装微博");
                return;
            }
        } else if (ShareConstants.QQ_FRIEND.equals(shareTo)) {
            share_media = SHARE_MEDIA.QQ;
            if (!ShareUtils.isAppInstalled(TigerApplication.getTigerApplication(),
                    "com.tencent.mobileqq")) {
                ToastUtils.showShort("请先安装QQ");
                return;
            }
        } else if (ShareConstants.QQ_SPACE.equals(shareTo)) {
            share_media = SHARE_MEDIA.QZONE;
            if (!ShareUtils.isAppInstalled(TigerApplication.getTigerApplication(),
                    "com.tencent.mobileqq")) {
                ToastUtils.showShort("请先安装QQ");
                return;
            }


        } else {
            // An absent or unrecognized "to" value ends here, so share_media is assigned on every
            // path that continues.
            ToastUtils.showShort("分享有错误");
            return;
        }


        // The content type comes from contains() on the whole link, so the key may appear anywhere
        // in it. The checks run in this order: web link, then local image, then remote image. A
        // link that matches none of them ends silently.
        if (shareUrl.contains(ShareConstants.SHARE_WEB_LINK)) {
            UMWeb web = null;
            if (StringUtils.isNotBlank(replaceUrl)) {
                web = new UMWeb(replaceUrl);
            } else {
                web = new UMWeb(dataUrl);
            }
            web.setTitle(content);
            if (StringUtils.isNotBlank(sharePictureUrl)) {
                web.setThumb(new UMImage(TigerApplication.getTigerApplication(), sharePictureUrl));
            } else {
                web.setThumb(new UMImage(TigerApplication.getTigerApplication(), R.mipmap.ic_launcher));
            }
            web.setDescription(desc);
            // The cast throws ClassCastException when the context passed to the constructor is not
            // an Activity.
            new ShareAction((Activity) context)
                    .withText(desc)
                    .withMedia(web)
                    .setPlatform(share_media)
                    .setCallback(shareListener)
                    .share();
        } else if (shareUrl.contains(ShareConstants.SHARE_IMAGE)) {
            // Local image shares take the file path only from replaceUrl; the link's url parameter
            // is not read here.
            UMImage image = null;
            if (StringUtils.isNotBlank(replaceUrl)) {
                if (StringUtils.isNotBlank(replaceUrl)) {

                    image = new UMImage(TigerApplication.getTigerApplication(), new File(replaceUrl));
                    // The same file serves as its own thumbnail.
                    image.setThumb(new UMImage(TigerApplication.getTigerApplication(), new File(replaceUrl)));
                    new ShareAction((Activity) context)
                            .withMedia(image)
                            .setPlatform(share_media)
                            .setCallback(shareListener)
                            .share();
                } else {
                    ToastUtils.showShort("图片路径不对");
                }
            } else {
                ToastUtils.showShort("图片路径不对");
            }
        } else if (shareUrl.contains(ShareConstants.SHARE_URL_IMAGE)) {

            // A remote image is loaded from the url parameter, with the launcher icon as its
            // thumbnail.
            UMImage image = new UMImage(TigerApplication.getTigerApplication(), dataUrl);
            image.setThumb(new UMImage(TigerApplication.getTigerApplication(), R.mipmap.ic_launcher));
            new ShareAction((Activity) context)
                    .withMedia(image)
                    .setPlatform(share_media)
                    .setCallback(shareListener)
                    .share();

        }
    }

    /**
     * Reached only from onResult for video shares; it logs the platform's ordinal and branches on
     * the platform name.
     */
    private void shareStatics(SHARE_MEDIA platform) {
        KLog.e("platform.ordinal() " + platform.ordinal());
        if (platform.getName() == PlatformName.WEIXIN) {

        } else if (platform.getName() == PlatformName.WEIXIN_CIRCLE) {

        } else if (platform.getName() == PlatformName.QQ) {

        } else if (platform.getName() == PlatformName.QZONE) {

        } else if (platform.getName() == PlatformName.SINA) {

        } else {

        }
    }
    /**
     * The one callback handed to every ShareAction built above; each outcome shows a short toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showShort("分享成功了 ");

            KLog.e("platform " + platform.toString());
            // videoId stays 0 unless one of the constructors taking a videoId set it.
            if(videoId != 0) {
                shareStatics(platform);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The throwable is logged in full, while the toast shows only its message.
            KLog.e(t.toString());
            ToastUtils.showShort("分享失败了：" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showShort("分享取消了");
        }
    };
}
