/*
 * Wraps one private SharedPreferences file behind a lazily built singleton that follows the
 * context held by Utils. Writes go through apply, so later reads see them at once while the write
 * to disk happens in the background. Reads of a missing key answer "", 0, 0L or false.
 */
package com.zallevik.meldanex.tigerobobaselib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file. getString answers "" for a missing key.
 */
public final class SPUtils {
    private static final String NAME = "hola_sp";
    private static SPUtils instance;
    private final Context context;
    private final SharedPreferences sp;

    private SPUtils(Context context) {
        this.context = context;
        sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so two threads cannot build two instances; Utils.getContext throws
     * IllegalStateException if Utils.init has not run, so the first call must come after it.
     */
    public static synchronized SPUtils getInstance() {
        Context context = Utils.getContext();
        // a new application context (a restart) gets the preferences anew
        if (instance == null || instance.context != context) {
            instance = new SPUtils(context);
        }
        return instance;
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    /**
     * A stored 0 and a missing key both answer 0.
     */
    public int getInt(String key) {
        return sp.getInt(key, 0);
    }

    public long getLong(String key) {
        return sp.getLong(key, 0L);
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }
}
