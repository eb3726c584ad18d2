/*
 * Stand-in for Sketch (me.panpf.sketch), which is not served: downloads are kept as files under the app's cache directory ("sketch"), one per address.
 */
package me.panpf.sketch.cache;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class DiskCache {
    public static class Entry {
        private final File file;

        public Entry(File file) {
            this.file = file;
        }

        public InputStream newInputStream() throws IOException {
            return new FileInputStream(file);
        }
    }
}
