/*
 * Wraps the private "spUtils" SharedPreferences file behind a lazily created singleton. Each put
 * writes one key with apply(), and each get falls back to a default for its type. The preferences
 * object is looked up again through Utils.getContext() on every call, so the singleton itself
 * keeps no data.
 */
package com.zallevik.tigerobo.tigerobobaselib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences ("spUtils"). Missing keys read as "", -1 or false.
 */
public class SPUtils {

    private static SPUtils instance;

    private SPUtils() {
    }

    /** The running Application's preferences (Android keeps one object per name). */
    private static SharedPreferences sp() {
        return Utils.getContext().getSharedPreferences("spUtils", Context.MODE_PRIVATE);
    }

    public static synchronized SPUtils getInstance() {
        if (instance == null) {
            instance = new SPUtils();
        }
        return instance;
    }

    public void put(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // get straight after sees the new value before the disk write ends.
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public int getInt(String key) {
        // Because the default is -1, a stored -1 cannot be told apart from a missing key; the same
        // holds for getLong.
        return getInt(key, -1);
    }

    public int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public long getLong(String key) {
        return getLong(key, -1L);
    }

    public long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }
}
