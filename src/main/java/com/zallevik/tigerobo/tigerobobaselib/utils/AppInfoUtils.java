/*
 * Reads the version name of the caller's own package from the PackageManager.
 */
package com.zallevik.tigerobo.tigerobobaselib.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's own package facts.
 */
public class AppInfoUtils {

    public static String getCurrentVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A missing version name and a failed lookup both yield "", so the result is never
            // null.
            return name != null ? name : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
