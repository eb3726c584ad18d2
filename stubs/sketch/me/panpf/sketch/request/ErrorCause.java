/*
 * Stand-in for Sketch (me.panpf.sketch), which is not served: why a download failed.
 */
package me.panpf.sketch.request;

public enum ErrorCause {
    DOWNLOAD_EXCEPTION
}
