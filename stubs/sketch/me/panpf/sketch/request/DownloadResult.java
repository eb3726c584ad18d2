/*
 * Stand-in for Sketch (me.panpf.sketch), which is not served: a finished download, kept in the disk cache.
 */
package me.panpf.sketch.request;

import me.panpf.sketch.cache.DiskCache;

public class DownloadResult {
    private final DiskCache.Entry diskCacheEntry;

    public DownloadResult(DiskCache.Entry diskCacheEntry) {
        this.diskCacheEntry = diskCacheEntry;
    }

    public DiskCache.Entry getDiskCacheEntry() {
        return diskCacheEntry;
    }
}
