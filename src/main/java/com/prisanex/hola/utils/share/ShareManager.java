/*
 * Reads a share request written as a URL, picks a platform from its to parameter, and sends a web
 * link, a local image file or a remote image through Umeng's ShareAction. The constructor stores
 * the request and replaceUrl, and startShare then does all the work in one call. The platform is
 * resolved first, so an unknown target or a missing client app ends the call with a toast before
 * any media is built. The share type is then chosen by which constant the URL contains, and each
 * share reports to the one shareListener, whose outcomes appear only as toasts.
 */
package com.prisanex.hola.utils.share;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.zallevik.meldanex.tigerobobaselib.utils.StringUtils;
import com.zallevik.meldanex.tigerobobaselib.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.prisanex.hola.R;
import com.prisanex.hola.app.TigerApplication;

import java.io.File;

public class ShareManager {
    private Context context;
    private ProgressDialog dialog;
    /**
     * replaceUrl is the file or image address for image shares and, when not blank, replaces the
     * url parameter as a web link's target.
     */
    private String shareUrl, replaceUrl;
    private String title;
    private String shareTo, sharePictureUrl;
    private String eventId;
    /**
     * In the image-file branch a non-empty thumbPath only turns the thumbnail on; the thumbnail
     * itself is built from replaceUrl.
     */
    private String thumbPath;

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showShort("分享成功了 ");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showShort("分享失败了：" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showShort("分享取消了");
        }
    };

    public ShareManager(Context context, String shareUrl, String replaceUrl) {
        this.context = context;
        this.shareUrl = shareUrl;
        this.replaceUrl = replaceUrl;
        dialog = new ProgressDialog(context);
        dialog.setMessage("正在分享");
    }

    public ShareManager(String thumbPath, Context context, String shareUrl, String replaceUrl) {
        this.context = context;
        this.shareUrl = shareUrl;
        this.replaceUrl = replaceUrl;
        this.thumbPath = thumbPath;
        dialog = new ProgressDialog(context);
        dialog.setMessage("正在分享");
    }

    public void startShare() {
        Uri uri = Uri.parse(shareUrl);
        shareTo = uri.getQueryParameter("to");

        String url = uri.getQueryParameter("url");
        String shareTitle = uri.getQueryParameter("title");
        String desc = uri.getQueryParameter("desc");
        eventId = uri.getQueryParameter("eventid");
        SHARE_MEDIA plat;
        if (ShareConstants.WEIXIN_FRIEND.equals(shareTo)) {
            plat = SHARE_MEDIA.WEIXIN;
            // Both WeChat targets test for com.tencent.mm; Weibo tests for com.sina.weibo.
            if (!ShareUtils.isAppInstalled(TigerApplication.getTigerApplication(), "com.tencent.mm")) {
                ToastUtils.showShort("您还未安装微信客户端");
                return;
            }
        } else if (ShareConstants.WEIXIN_TIMELINE.equals(shareTo)) {
            plat = SHARE_MEDIA.WEIXIN_CIRCLE;
            if (!ShareUtils.isAppInstalled(TigerApplication.getTigerApplication(), "com.tencent.mm")) {
                ToastUtils.showShort("您还未安装微信客户端");
                return;
            }
        } else if (ShareConstants.SINA_WEIBO.equals(shareTo)) {
            plat = SHARE_MEDIA.SINA;
            if (!ShareUtils.isAppInstalled(TigerApplication.getTigerApplication(), "com.sina.weibo")) {
                ToastUtils.showShort("请先安装微博");
                return;
            }
        }else{
            ToastUtils.showShort("分享有错误");
            return;
        }
        // Types are matched as substrings of the whole URL; if none appears, the method ends
        // without sharing or any message.
        if (shareUrl.contains(ShareConstants.SHARE_WEB_LINK)) {

            if (StringUtils.isNotBlank(title)) {
                shareTitle = title;
            }
            UMWeb web;
            if (StringUtils.isNotBlank(replaceUrl)) {
                web = new UMWeb(replaceUrl);
            } else {
                web = new UMWeb(url);
            }
            web.setTitle(shareTitle);//标题
            // Without a picture URL the app launcher icon is the thumbnail.
            if (StringUtils.isNotBlank(sharePictureUrl)) {
                web.setThumb(new UMImage(TigerApplication.getTigerApplication(), sharePictureUrl));  //缩略图
            } else {
                web.setThumb(new UMImage(TigerApplication.getTigerApplication(), R.mipmap.ic_launcher));  //缩略图
            }
            web.setDescription(desc);//描述



            // The cast needs an Activity context; any other Context throws ClassCastException
            // here.
            new ShareAction((Activity) context).withText(shareTitle)
                    .withMedia(web)
                    .setPlatform(plat)
                    .setCallback(shareListener)
                    .share();
        } else if (shareUrl.contains(ShareConstants.SHARE_IMAGE)) {
            // Here replaceUrl is a local file path; a blank one only shows a toast.
            if (StringUtils.isNotBlank(replaceUrl)) {
                UMImage image = new UMImage(TigerApplication.getTigerApplication(), new File(replaceUrl));

                if (!TextUtils.isEmpty(thumbPath)) {
                    image.setThumb(new UMImage(TigerApplication.getTigerApplication(), new File(replaceUrl)));
                }
                new ShareAction((Activity) context).withMedia(image)
                        .setPlatform(plat)
                        .setCallback(shareListener)
                        .share();

            } else {
                ToastUtils.showShort("图片路径不对");
            }

        } else if (shareUrl.contains(ShareConstants.SHARE_URL_IMAGE)) {
            // replaceUrl is passed as a string here, so it is used as the image address and again
            // as its thumbnail, with no blank check.
            UMImage image = new UMImage(TigerApplication.getTigerApplication(), replaceUrl);
            image.setThumb(new UMImage(TigerApplication.getTigerApplication(), replaceUrl));
            new ShareAction((Activity) context).withMedia(image)
                    .setPlatform(plat)
                    .setCallback(shareListener)
                    .share();
        }
    }
}
