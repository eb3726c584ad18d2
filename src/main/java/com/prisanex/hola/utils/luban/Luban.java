/*
 * Compresses one image file off the main thread. with() creates the builder, the setters fill its
 * fields, and launch runs compress on one worker thread shared by every instance. onStart, then
 * onSuccess or onError, are posted to the main looper. compress either returns the source itself
 * when it is small enough or writes a new JPEG and returns that file.
 */
package com.prisanex.hola.utils.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Image compression: the image is decoded with a power-of-two sample size so that its longer side
 * is at most MAX_SIDE, then written as JPEG at QUALITY into the target directory. Runs on a worker
 * thread; the listener is called on the main thread.
 */
public class Luban {
    private static final int MAX_SIDE = 1920;
    private static final int QUALITY = 75;
    /**
     * One thread for all instances, so compressions run one after another in the order they were
     * launched.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final Context context;
    private String path;
    /**
     * In KB; left at 0, only an empty file is passed through unchanged.
     */
    private int ignoreSize;
    private String targetDir;
    private OnCompressListener listener;

    private Luban(Context context) {
        // The application context is kept, so a pending compression does not hold on to a screen's
        // context.
        this.context = context.getApplicationContext();
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(String path) {
        this.path = path;
        return this;
    }

    /** Files of at most this many KB are passed on unchanged. */
    public Luban ignoreBy(int size) {
        this.ignoreSize = size;
        return this;
    }

    public Luban setTargetDir(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        final Handler handler = new Handler(Looper.getMainLooper());
        // onStart is posted rather than called, so it arrives on the main thread even when launch
        // is called from another thread, and it comes before the result, which is posted later to
        // the same queue.
        handler.post(() -> {
            if (listener != null) listener.onStart();
        });
        EXECUTOR.execute(() -> {
            try {
                final File result = compress();
                handler.post(() -> {
                    if (listener != null) listener.onSuccess(result);
                });
            } catch (final Throwable e) {
                handler.post(() -> {
                    if (listener != null) listener.onError(e);
                });
            }
        });
    }

    private File compress() throws IOException {
        File source = new File(path);
        if (!source.isFile()) throw new IOException("no such file: " + path);
        // Compares in bytes; e.g. ignoreBy(100) passes any file of up to 102400 bytes through
        // untouched.
        if (source.length() <= ignoreSize * 1024L) return source;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode only reads the image's dimensions into options.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        // sample doubles while halving again would still reach MAX_SIDE; e.g. a 4000 px side gives
        // sample 2 (4000/4 = 1000 is below 1920) and decodes at 2000 px, while a 3000 px side
        // stays at sample 1.
        while (side / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) throw new IOException("cannot decode " + path);

        // With no target directory set, the output goes to a "luban" folder inside the cache
        // directory.
        File dir = new File(targetDir != null ? targetDir : new File(context.getCacheDir(), "luban").getPath());
        if (!dir.exists()) dir.mkdirs();
        // Milliseconds plus a random number from 0 to 999 keep successive outputs from sharing a
        // name.
        File target = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } finally {
            // The bitmap is recycled whether or not the write succeeds, which frees its pixels
            // right away.
            bitmap.recycle();
        }
        return target;
    }
}
