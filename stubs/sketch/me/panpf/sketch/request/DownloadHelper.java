/*
 * Stand-in for Sketch (me.panpf.sketch), which is not served: commit() downloads the address over HTTP on a worker thread into the disk cache (an address
 * already there is not fetched again) and reports start, progress and the result on the main
 * thread.
 */
package me.panpf.sketch.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.panpf.sketch.cache.DiskCache;

public class DownloadHelper {
    private static final ExecutorService worker = Executors.newCachedThreadPool();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String uri;
    private final DownloadListener listener;
    private DownloadProgressListener progressListener;

    public DownloadHelper(Context context, String uri, DownloadListener listener) {
        this.context = context;
        this.uri = uri;
        this.listener = listener;
    }

    public DownloadHelper downloadProgressListener(DownloadProgressListener progressListener) {
        this.progressListener = progressListener;
        return this;
    }

    public void commit() {
        main.post(listener::onStarted);
        worker.execute(() -> {
            try {
                File file = new File(new File(context.getCacheDir(), "sketch"), key(uri));
                if (!file.exists()) fetch(file);
                DownloadResult result = new DownloadResult(new DiskCache.Entry(file));
                main.post(() -> listener.onCompleted(result));
            } catch (Exception e) {
                main.post(() -> listener.onError(ErrorCause.DOWNLOAD_EXCEPTION));
            }
        });
    }

    private void fetch(File file) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(uri).openConnection();
        try {
            if (conn.getResponseCode() / 100 != 2) throw new IOException("HTTP " + conn.getResponseCode());
            int total = conn.getContentLength();
            file.getParentFile().mkdirs();
            File part = new File(file.getPath() + ".part");
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                int done = 0, percent = -1;
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                    done += n;
                    int completed = done;
                    if (progressListener == null || total <= 0 || completed * 100L / total == percent) continue;
                    percent = (int) (completed * 100L / total);
                    main.post(() -> progressListener.onUpdateDownloadProgress(total, completed));
                }
            }
            if (!part.renameTo(file)) throw new IOException("cannot keep " + file);
        } finally {
            conn.disconnect();
        }
    }

    private static String key(String uri) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(uri.getBytes("UTF-8"))) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
