/*
 * Stand-in for Sketch (me.panpf.sketch), which is not served: why a download was cancelled; nothing here cancels one.
 */
package me.panpf.sketch.request;

public enum CancelCause {
}
