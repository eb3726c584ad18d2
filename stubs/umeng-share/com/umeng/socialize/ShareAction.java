/*
 * Stand-in for Umeng share (com.umeng.socialize), which is not served and sends through each
 * platform's own app and SDK. share() hands the text, link or image to Android's share sheet
 * (ACTION_SEND in a chooser) and reports onStart, then onResult, or onError when nothing can take it.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private String text;
    private UMWeb web;
    private UMImage image;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    /**
     * The platform here only goes back to the callbacks and picks no target app.
     */
    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        if (callback != null) callback.onStart(platform);
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        try {
            Uri stream = image != null ? image.toUri(activity) : null;
            if (stream != null) {
                send.setType("image/*").putExtra(Intent.EXTRA_STREAM, stream).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                String body = web != null ? join(text, web.getDescription(), web.getUrl()) : join(text, image != null ? image.getUrl() : null, null);
                if (web != null) send.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
                send.putExtra(Intent.EXTRA_TEXT, body);
            }
            activity.startActivity(Intent.createChooser(send, null));
        } catch (RuntimeException e) {
            if (callback != null) callback.onError(platform, e);
            return;
        }
        // onResult comes as soon as the chooser opens, whether or not the user shares, while Umeng
        // reports it only after the platform confirms the share.
        if (callback != null) callback.onResult(platform);
    }

    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (TextUtils.isEmpty(p) || sb.indexOf(p) >= 0) continue;
            if (sb.length() > 0) sb.append('\n');
            sb.append(p);
        }
        return sb.toString();
    }
}
