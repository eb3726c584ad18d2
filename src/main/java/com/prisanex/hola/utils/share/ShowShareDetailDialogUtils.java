/*
 * Static entry points that share one kind of picture straight to one platform. Each builds three
 * share URLs in the order WeChat friend, WeChat timeline, Weibo, takes the one at index type, and
 * hands it with file paths to a new ShareManager whose startShare runs at once. The methods differ
 * only in the type constant in the URL and in which path becomes the shared file and which turns
 * on the thumbnail.
 */
package com.prisanex.hola.utils.share;

import android.content.Context;

import com.prisanex.hola.comm.share.OptionsBean;
import com.prisanex.hola.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class ShowShareDetailDialogUtils {


    public static final int SHARE_WECHAT = 1;
    public static final int SHARE_FRIENT = 2;

    private static final String SHARE_DOMAIN = "http://share.example/";
    private static final String SHARE_PARAM = "?to=";

    /**
     * 分享动态海报
     */
    public static void showShareDynamicPicDialog(Context context, int type, String savePath) {
        List<OptionsBean> options = new ArrayList<>();
        // type 0, 1 and 2 pick these three entries; any other value makes options.get throw
        // IndexOutOfBoundsException.
        options.add(new OptionsBean("", 0, SHARE_DOMAIN + ShareConstants.SHARE_IMAGE + SHARE_PARAM + ShareConstants.WEIXIN_FRIEND));
        options.add(new OptionsBean("", 0, SHARE_DOMAIN + ShareConstants.SHARE_IMAGE + SHARE_PARAM + ShareConstants.WEIXIN_TIMELINE));
        options.add(new OptionsBean("", 0, SHARE_DOMAIN + ShareConstants.SHARE_IMAGE + SHARE_PARAM + ShareConstants.SINA_WEIBO));
        // savePath is passed as both thumbPath and the shared file, so a non-empty path always
        // adds a thumbnail of the same image.
        ShareManager shareManager = new ShareManager(savePath, context, options.get(type).getUrl(), savePath);
        shareManager.startShare();

    }

    /**
     * 分享壁纸
     */
    public static void showShareWallpaperDialog(Context context, int type, String path) {
        List<OptionsBean> options = new ArrayList<>();
        options.add(new OptionsBean("", 0, SHARE_DOMAIN + ShareConstants.SHARE_IMAGE + SHARE_PARAM + ShareConstants.WEIXIN_FRIEND));
        options.add(new OptionsBean("", 0, SHARE_DOMAIN + ShareConstants.SHARE_IMAGE + SHARE_PARAM + ShareConstants.WEIXIN_TIMELINE));
        options.add(new OptionsBean("", 0, SHARE_DOMAIN + ShareConstants.SHARE_IMAGE + SHARE_PARAM + ShareConstants.SINA_WEIBO));
        // The caller's path only turns the thumbnail on; the shared file comes from
        // FileUtil.getFilePath for share and wallpaper.
        ShareManager shareManager = new ShareManager(path, context, options.get(type).getUrl(), FileUtil.getFilePath("share", "wallpaper"));
        shareManager.startShare();

    }

    /**
     * 分享热门推荐
     */
    public static void showShareRecommendDialog(Context context, int type, String path) {
        List<OptionsBean> options = new ArrayList<>();
        options.add(new OptionsBean("", 0, SHARE_DOMAIN + ShareConstants.SHARE_IMAGE + SHARE_PARAM + ShareConstants.WEIXIN_FRIEND));
        options.add(new OptionsBean("", 0, SHARE_DOMAIN + ShareConstants.SHARE_IMAGE + SHARE_PARAM + ShareConstants.WEIXIN_TIMELINE));
        options.add(new OptionsBean("", 0, SHARE_DOMAIN + ShareConstants.SHARE_IMAGE + SHARE_PARAM + ShareConstants.SINA_WEIBO));
        // As with wallpapers, path is only the thumbnail switch and the shared file comes from
        // FileUtil.getFilePath.
        ShareManager shareManager = new ShareManager(path, context, options.get(type).getUrl(), FileUtil.getFilePath("share", "recommend"));
        shareManager.startShare();

    }

    /**
     * 分享每日一卡图片
     */
    public static void showShareDayCardPicDialog(Context context, int type, String thumbPath, String savePath) {
        List<OptionsBean> options = new ArrayList<>();
        options.add(new OptionsBean("", 0, SHARE_DOMAIN + ShareConstants.SHARE_IMAGE + SHARE_PARAM + ShareConstants.WEIXIN_FRIEND));
        options.add(new OptionsBean("", 0, SHARE_DOMAIN + ShareConstants.SHARE_IMAGE + SHARE_PARAM + ShareConstants.WEIXIN_TIMELINE));
        options.add(new OptionsBean("", 0, SHARE_DOMAIN + ShareConstants.SHARE_IMAGE + SHARE_PARAM + ShareConstants.SINA_WEIBO));
        // thumbPath only switches the thumbnail on. savePath is the file shared.
        ShareManager shareManager = new ShareManager(thumbPath, context, options.get(type).getUrl(), savePath);
        shareManager.startShare();

    }

    /**
     * 分享邀请图片（网络图片）
     */
    public static void showShareInvitePicDialog(Context context, int type, String savePath) {

        List<OptionsBean> options = new ArrayList<>();
        // The network-image type routes ShareManager to its remote-image branch, which uses
        // savePath as the image address.
        options.add(new OptionsBean("", 0, SHARE_DOMAIN + ShareConstants.SHARE_URL_IMAGE + SHARE_PARAM + ShareConstants.WEIXIN_FRIEND));
        options.add(new OptionsBean("", 0, SHARE_DOMAIN + ShareConstants.SHARE_URL_IMAGE + SHARE_PARAM + ShareConstants.WEIXIN_TIMELINE));
        options.add(new OptionsBean("", 0, SHARE_DOMAIN + ShareConstants.SHARE_URL_IMAGE + SHARE_PARAM + ShareConstants.SINA_WEIBO));
        // The three-argument constructor leaves thumbPath null, which the remote-image branch
        // never reads.
        ShareManager shareManager = new ShareManager(context, options.get(type).getUrl(), savePath);
        shareManager.startShare();
    }
}
