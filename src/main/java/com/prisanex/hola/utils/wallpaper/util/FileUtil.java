/*
 * Builds a shareable Uri for a file path.
 */
package com.prisanex.hola.utils.wallpaper.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 文件处理的工具类
 */

public class FileUtil {

    /**
     * 获得格式化路径
     */
    public static Uri getUriWithPath(Context context, String path, String authority) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context.getApplicationContext(), authority, new File(path));
        } else {
            return Uri.fromFile(new File(path));
        }
    }

}
