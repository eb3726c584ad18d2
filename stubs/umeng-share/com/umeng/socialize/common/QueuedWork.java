/*
 * Stand-in for Umeng share (com.umeng.socialize), which is not served: the switch the app sets;
 * the stand-in runs no work queue.
 */
package com.umeng.socialize.common;

public class QueuedWork {
    public static boolean isUseThreadPool = true;
}
