/*
 * Stand-in for Sketch (me.panpf.sketch), which is not served: hears how a download went, on the main thread.
 */
package me.panpf.sketch.request;

public interface DownloadListener {
    void onStarted();

    void onError(ErrorCause cause);

    void onCanceled(CancelCause cause);

    void onCompleted(DownloadResult result);
}
