/*
 * Stand-in for Umeng share (com.umeng.socialize), which is not served: an image to share, from a
 * file, a network address or a drawable resource. A file goes to the share sheet through the
 * FileProvider named by PlatformConfig.setWXFileProvider.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.umeng.socialize.PlatformConfig;

import java.io.File;

public class UMImage {
    private final File file;
    private final String url;
    private final int resId;
    private UMImage thumb;

    public UMImage(Context context, File file) {
        this(file, null, 0);
    }

    public UMImage(Context context, String url) {
        this(null, url, 0);
    }

    public UMImage(Context context, int resId) {
        this(null, null, resId);
    }

    private UMImage(File file, String url, int resId) {
        this.file = file;
        this.url = url;
        this.resId = resId;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public String getUrl() {
        return url;
    }

    /** The content URI of a file image, or null for one that is not a file. */
    public Uri toUri(Context context) {
        if (file == null) return null;
        String authority = PlatformConfig.getWXFileProvider();
        return authority != null ? FileProvider.getUriForFile(context, authority, file) : Uri.fromFile(file);
    }
}
