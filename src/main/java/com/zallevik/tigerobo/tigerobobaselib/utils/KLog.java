/*
 * Thin wrappers over android.util.Log; the one-argument forms log under the fixed tag "KLog".
 */
package com.zallevik.tigerobo.tigerobobaselib.utils;

import android.util.Log;

/**
 * Log shorthand.
 */
public class KLog {

    private static final String TAG = "KLog";

    public static void d(String msg) {
        // String.valueOf turns a null message into the text "null", so Log never receives null.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
