/*
 * Stand-in for the sample app of Sketch (me.panpf.sketch.sample), which is not served: viewer settings kept in shared preferences, each with its default. Nothing in this app
 * changes them, so the defaults hold: zoom on, two-step zoom, read mode off.
 */
package me.panpf.sketch.sample;

import android.content.Context;

public class AppConfig {
    public enum Key {
        SUPPORT_ZOOM(true),
        FIXED_THREE_LEVEL_ZOOM_MODE(false),
        READ_MODE(false);

        final boolean defaultValue;

        Key(boolean defaultValue) {
            this.defaultValue = defaultValue;
        }
    }

    public static boolean getBoolean(Context context, Key key) {
        return context.getSharedPreferences("sketch_sample_config", Context.MODE_PRIVATE).getBoolean(key.name(), key.defaultValue);
    }
}
