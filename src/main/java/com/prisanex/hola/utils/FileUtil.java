/*
 * Builds and prepares file paths for images and other files on external storage, and writes,
 * reads, copies and deletes those files. Most path helpers, such as getFilePath, getWallpaperName
 * and getJpegName, go through initDir. initDir creates the subfolder as a side effect, so when its
 * mkdirs succeeds the returned path's parent already exists. The save methods compress a Bitmap to
 * JPEG at quality 100 and swallow errors. They report failure only through logs, or, in
 * saveBitmap2Gallery, by returning an empty string. saveVideoToAlbum registers a video with the
 * media store using a ContentValues row built from the file's name, size and path.
 */
package com.prisanex.hola.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.zallevik.meldanex.tigerobobaselib.utils.KLog;
import com.prisanex.hola.app.TigerApplication;
import com.prisanex.hola.utils.wallpaper.util.RomUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {

    /**
     * Read once, when the class loads. initRoot and getPhonePicturesDir build on this value, while
     * getSaveDynamicPicDirectory asks Environment again on each call.
     */
    private static final File parentPath = Environment.getExternalStorageDirectory();
    /**
     * initDir uses this twice, once as the getExternalFilesDir type and once as a path segment, so
     * subfolders land under <app external files>/hola/hola/<dirName>.
     */
    public static final String DIR_ROOT = "hola";
    public static final String DIR_DOWNLOAD = "download";
    public static final String DIR_WALLPAPER = "wallpaper";
    public static final String DIR_CALENDAR = "calendar";
    public static final String DIR_RECOMMEND = "recommend";
    public static final String DIR_DAILY = "daily";
    public static final String DIR_SHARE = "share";
    public static final String DIR_WALLPAPER_NEW = "wallpaper_new";

    public static final String DIR_THUMB = "thumb";
    public static final String DIR_LUBAN = "luban";

    /**
     * Returns null when external storage is not mounted or when mkdirs on the path's folder fails.
     * Otherwise it returns the fixed path under ScreenRecord.
     */
    public static String getSaveDynamicPicDirectory() {
        String rootDir = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/ScreenRecord/hola_dynamic_pic.jpg";
            KLog.e("rootDir " + rootPath);
            File file = new File(rootPath);
            // Only the ScreenRecord folder is created here; the jpg itself is not, so the returned
            // string may name a file that does not exist yet.
            if (!file.getParentFile().exists()) {
                if (!file.getParentFile().mkdirs()) {
                    return null;
                }
            }
            rootDir = rootPath;
        } else {
            rootDir = null;
        }
        return rootDir;
    }
    /**
     * 初始化应用根目录
     *
     */
    public static String initRoot() {
        // Example: with external storage at /storage/emulated/0 the result is
        // /storage/emulated/0/hola. The mkdirs result is ignored, so the path is returned even if
        // creation failed.
        String parent = parentPath.getAbsolutePath() + File.separator + DIR_ROOT;
        File dir = new File(parent);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return parent;
    }


    /**
     * 初始化根下的子目录
     *
     */
    public static String initDir(String dirName) {
        // The File from getExternalFilesDir is concatenated through its path string, so dirName
        // "thumb" gives <app external files>/hola/hola/thumb. If that call returns null, the
        // string starts with the text null.
        String child =TigerApplication.getInstance().getExternalFilesDir(DIR_ROOT) + File.separator + DIR_ROOT + File.separator + dirName;
        File f = new File(child);
        if (!f.exists()) {
            // The mkdirs result is ignored, so the path is returned whether or not the folder
            // exists afterwards.
            f.mkdirs();
        }
        return child;
    }
    /**
     * 取得图片文件名为 File.separator  图片名字 + .jpg
     *
     * @param picName 唯一ID和其他分类标示，主要字符串不能太长，否则会超出文件名长度限制
     */
    public static String getFilePath(String dirName, String picName) {
        String rootDir = null;
        // The mounted check runs before initDir, so an unmounted state returns null without
        // creating any folder.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Example: getFilePath("daily", "abc") gives <initDir("daily")>/abc.jpg. initDir has
            // just tried to create the parent, so the mkdirs branch below only runs if that
            // attempt failed.
            String rootPath = initDir(dirName) + File.separator + picName + ".jpg";
            File file = new File(rootPath);
            if (!file.getParentFile().exists()) {
                if (!file.getParentFile().mkdirs()) {
                    return null;
                }
            }
            rootDir = rootPath;
        } else {
            rootDir = null;
        }
        return rootDir;
    }
    /* 保存图片到应用目录 */
    public static String saveBitmap2Gallery(String dirName, Bitmap mBitmap, String bitName) {
        String path = initDir(dirName);
        // Appending the current time in milliseconds keeps repeated saves with the same bitName
        // apart; for example, bitName "wp" at time 123 gives wp123.jpg.
        long currentTime = System.currentTimeMillis();
        String fileName;
        fileName = path + File.separator + bitName + currentTime + ".jpg";
        try (FileOutputStream out = new FileOutputStream(fileName);
             BufferedOutputStream bos = new BufferedOutputStream(out)) {
            // Quality 100 is JPEG's highest setting. try-with-resources closes the buffered stream
            // and then the file stream, and any IOException returns "" instead of a path.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return fileName;
    }

    /**
     * Works like getFilePath, except that the path is joined with a literal "/" rather than
     * File.separator.
     */
    public static String getWallpaperName(String dirName, String picName) {
        String rootDir = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String rootPath = initDir(dirName) + "/" + picName + ".jpg";
            File file = new File(rootPath);
            if (!file.getParentFile().exists()) {
                if (!file.getParentFile().mkdirs()) {
                    return null;
                }
            }
            rootDir = rootPath;
        } else {
            rootDir = null;
        }
        return rootDir;
    }

    public static void saveBitmapToSD(Bitmap bmp, String filePath) {
        KLog.e("saveBitmapToSD path "+ filePath);
        // A null or recycled bitmap is skipped without any notice, since compress cannot run on a
        // recycled bitmap.
        if (bmp == null || bmp.isRecycled()) {
            return;
        }
        File file = new File(filePath);
        try {
            // Any existing file is deleted first; the delete result is ignored.
            if (file.exists()) {
                file.delete();
            }
            try (FileOutputStream fos = new FileOutputStream(file)) {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            }
            KLog.e("saveBitmapToSD suc");
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            System.gc();
        }
    }

    /**
     * 删除文件
     *
     * @param filePath 文件路径
     */
    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        // Returns false for a missing path or a directory; only plain files are removed.
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }

    /**
     * 删除文件夹目录下所有文件
     *
     * @param path 文件夹目录
     * @return {@code false} 目录不存在
     */
    public static boolean deleteDir(String path) {
        // Empties the folder recursively but leaves the folder at path in place. It returns false
        // only when path does not exist, even if some children could not be deleted.
        File dir = new File(path);
        // 如果dir对应的文件不存在，则退出
        if (!dir.exists()) {
            System.err.println("目录不存在!");
            return false;
        }

        String[] names = dir.list();
        // list returns null when path is not a readable directory, and that case counts as
        // success.
        if (names == null) {
            return true;
        }
        for (String name : names) {
            File child = new File(path, name);
            if (child.isDirectory()) {
                // Each subfolder is emptied first, because File.delete removes only empty
                // directories.
                deleteDir(child.getAbsolutePath());
                child.delete();
            } else {
                if (!child.delete()) {
                    System.err.println("Failed to delete " + name);
                }
            }
        }
        return true;
    }

    /**
     * Unlike getFilePath there is no mounted check and no null return; ("thumb", "a", "b") gives
     * <initDir("thumb")>/a_b.jpg.
     */
    public static String getJpegName(String dirName, String fullName, String wName) {
        return initDir(dirName) + File.separator + fullName + "_" + wName + ".jpg";
    }

    public static long getFileSize(File f) {
        long size = 0;
                if (f.exists()){
                    try (FileInputStream fis = new FileInputStream(f)) {
                        // For a file stream, available reports the bytes left to read, which is
                        // used as the size. A missing file or a read error leaves the result at 0.
                        size = fis.available();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            KLog.e("size " + size);
                return size;


    }


    public static void saveVideoToAlbum(Context context, File file) {
        // The insert uses the application's resolver, not the context passed in, and the returned
        // uri is only logged.
        ContentResolver cr = TigerApplication.getTigerApplication().getContentResolver();
        ContentValues cv = getVideoContentValues(context, file, System.currentTimeMillis());
        Uri uri = cr.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cv);
        KLog.e("localUri "+ uri);
    }

    /**
     * time fills the taken, modified and added columns alike. MIME is always video/mp4, and DATA
     * holds the absolute path so the row refers to the file at that location.
     */
    public static ContentValues getVideoContentValues(Context context, File file, long time) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.TITLE, file.getName());
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DATE_TAKEN, time);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, time);
        values.put(MediaStore.MediaColumns.DATE_ADDED, time);
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        return values;
    }
    /**
     * 复制单个文件
     * @param srcPath String 原文件路径 如：c:/fqf.txt
     * @param newPath String 复制后目录 如：f:/
     * @param targetName String 复制后文件名
     */
    public static void copyFile(String srcPath, String newPath,String targetName) {
        // Copies srcPath to newPath + targetName, joined directly, so newPath needs a trailing
        // separator; "f:/" plus "a.txt" gives f:/a.txt. A missing source does nothing, and every
        // exception is printed and swallowed.
        try {
                int bytesum = 0;
                int byteread = 0;
                File oldfile = new File(srcPath);
                File filePath = new File(newPath);

                // The target folder is created before copying; its mkdirs result is ignored.
                if ( !filePath.exists()  ) {
                        filePath.mkdirs();
                }
                if (oldfile.exists()) { //文件存在时
                        try (InputStream inStream = new FileInputStream(srcPath); //读入原文件
                             FileOutputStream fs = new FileOutputStream(newPath + targetName)) {
                        byte[] buffer = new byte[1024];
                // Reads in 1024-byte chunks until read returns -1 at end of stream. bytesum is
                // only a running total printed to standard output.
                while ( (byteread = inStream.read(buffer)) != -1) {
                        bytesum += byteread; //字节数 文件大小
                        System.out.println(bytesum);
                        fs.write(buffer, 0, byteread);
                }
                        }
                }
        }
        catch (Exception e) {
                e.printStackTrace();

        }

    }

    public static Bitmap getSDBitmap(String filePath) {
        File file = new File(filePath);
        // Returns null for a missing file; BitmapFactory.decodeFile also returns null when the
        // file cannot be decoded.
        if (file.exists()) {
            return BitmapFactory.decodeFile(filePath);
        } else {
            return null;
        }
    }


    /**
     * Same as the two-argument saveBitmapToSD, except that it does not skip recycled bitmaps and
     * logs no success line.
     */
    public static void saveBitmapToSD(Bitmap bmp, String filePath, Context context) {
        KLog.e("saveBitmapToSD path " + filePath);
        if (bmp == null) {
            return;
        }
        File file = new File(filePath);
        try {
            if (file.exists()) {
                file.delete();
            }
            try (FileOutputStream fos = new FileOutputStream(file)) {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            System.gc();
        }
    }


    public static String getPhonePicturesDir() {
        String parent = "";
        // A Pictures folder under external storage is returned, and created if absent, only on
        // ROMs that one of RomUtil's three checks accepts. On other devices the result is an empty
        // string.
        if (RomUtil.isMiuiRom() || RomUtil.isVivo() || RomUtil.isOppo()) {

            parent = parentPath.getAbsolutePath() + File.separator + "Pictures";
            File dir = new File(parent);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
        return parent;
    }
    /**
     * Writes the whole byte array to targetFilePath only when external storage is mounted;
     * otherwise it logs and writes nothing. The stream is closed both on success and in the
     * IOException branch.
     */
    public static void copy(String targetFilePath, byte[] bfile) {

        FileOutputStream fos = null;

        try {
            String extStorage = Environment.getExternalStorageState();
            if (extStorage.equals(Environment.MEDIA_MOUNTED)) {
                fos = new FileOutputStream(targetFilePath);
                fos.write(bfile);
                KLog.e("copy: success，" + targetFilePath);
                fos.close();
            } else {
                KLog.e("copy:fail, " + targetFilePath);
            }
        } catch (IOException e) {
            e.printStackTrace();
            try {
                if (fos != null) fos.close();
            } catch (IOException ignored) {
            }
        }

    }
}
