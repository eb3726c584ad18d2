/*
 * Decodes the image file at a path into a Bitmap; null if undecodable.
 */
package com.prisanex.hola.utils.wallpaper.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageUtil {

    public static Bitmap getImageBitmap(String filePath) {
        return BitmapFactory.decodeFile(filePath);
    }

}
