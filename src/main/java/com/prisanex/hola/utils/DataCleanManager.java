/*
 * Measures and empties the app's internal and external cache directories by walking each tree
 * recursively. getTotalCacheSize adds up file lengths and formats the total, and clearAllCache
 * deletes the contents but keeps both directories.
 */
package com.prisanex.hola.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache directories (internal and external).
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) {
        // The external cache directory can be null when shared storage is unavailable, and
        // getFolderSize counts null as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteChildren(context.getCacheDir());
        deleteChildren(context.getExternalCacheDir());
    }

    private static void deleteChildren(File dir) {
        // listFiles gives null for a plain file or an unreadable directory, which ends the
        // recursion.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // Children are emptied first, since File.delete does not remove a non-empty directory.
            deleteChildren(child);
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) return 0;
        File[] children = file.listFiles();
        // A null listing means a plain file, so its length is counted; a directory's own length is
        // never added.
        if (children == null) return file.length();
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    /** e.g. "0KB", "12.5KB", "1.2MB", "1.05GB". */
    private static String getFormatSize(double size) {
        double kb = size / 1024;
        // Anything under 1024 bytes shows "0KB"; e.g. 1,300,000 bytes is 1269.5 KB, or 1.24 MB,
        // and is shown as "1.2MB".
        if (kb < 1) return "0KB";
        double mb = kb / 1024;
        if (mb < 1) return BigDecimal.valueOf(kb).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        double gb = mb / 1024;
        if (gb < 1) return BigDecimal.valueOf(mb).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        return BigDecimal.valueOf(gb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
