package com.prisanex.hola.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import java.io.File;

public class PicScanUtils {

    /**
     * Copies the image file into the system gallery (MediaStore). A null, missing or undecodable
     * file is skipped. The file is decoded with BitmapFactory: MediaStore's path form decodes with
     * ImageDecoder, which the Robolectric host does not have.
     */
    public static void addToAlbum(String path, Context context) {
        if (path == null) return;
        File file = new File(path);
        if (!file.isFile()) return;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) return;
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, file.getName(), null);
    }
}
