package com.prisanex.hola.utils;

import android.content.Context;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;

public class PicScanUtils {

    /**
     * Copies the image file into the system gallery (MediaStore). A null or missing file is
     * skipped.
     */
    public static void addToAlbum(String path, Context context) {
        if (path == null) return;
        File file = new File(path);
        if (!file.isFile()) return;
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }
}
