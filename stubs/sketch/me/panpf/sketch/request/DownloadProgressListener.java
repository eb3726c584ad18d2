/*
 * Stand-in for Sketch (me.panpf.sketch), which is not served: hears a download's progress in bytes, on the main thread, whenever its length is known.
 */
package me.panpf.sketch.request;

public interface DownloadProgressListener {
    void onUpdateDownloadProgress(int totalLength, int completedLength);
}
