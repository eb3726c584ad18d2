/*
 * Stand-in for Sketch (me.panpf.sketch), which is not served: the entry point the app downloads images through.
 */
package me.panpf.sketch;

import android.content.Context;

import me.panpf.sketch.request.DownloadHelper;
import me.panpf.sketch.request.DownloadListener;

public class Sketch {
    private final Context context;

    private Sketch(Context context) {
        this.context = context.getApplicationContext();
    }

    public static Sketch with(Context context) {
        return new Sketch(context);
    }

    public DownloadHelper download(String uri, DownloadListener listener) {
        return new DownloadHelper(context, uri, listener);
    }
}
