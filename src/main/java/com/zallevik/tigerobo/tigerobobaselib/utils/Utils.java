package com.zallevik.tigerobo.tigerobobaselib.utils;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Hands the base library the running Application, so its helpers (SP, toasts, screen sizes...)
 * need no init call from the app.
 */
public final class Utils {

    private Utils() {
    }

    /**
     * The Application of this process, taken from ActivityThread.
     */
    @SuppressLint("PrivateApi")
    public static Context getContext() {
        Context context;
        try {
            context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no Application yet", e);
        }
        if (context == null) {
            throw new IllegalStateException("no Application yet");
        }
        return context;
    }
}
