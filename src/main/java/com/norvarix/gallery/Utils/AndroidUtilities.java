/*
 * Device helpers that read the shared Gallery.applicationContext; each checks it for null first,
 * so until it is set isTablet reports false and showToast does nothing.
 */
package com.norvarix.gallery.Utils;

import android.content.res.Configuration;
import android.widget.Toast;

import com.norvarix.gallery.Gallery;

/**
 * Device helpers of the picker, on Gallery.applicationContext.
 */
public class AndroidUtilities {

    private AndroidUtilities() {
    }

    /**
     * 最小宽度 600dp 及以上视为平板
     */
    public static boolean isTablet() {
        if (Gallery.applicationContext == null) {
            return false;
        }
        Configuration configuration = Gallery.applicationContext.getResources().getConfiguration();
        // smallestScreenWidthDp is the shorter screen side, so the answer is the same in portrait
        // and landscape.
        return configuration.smallestScreenWidthDp >= 600;
    }

    public static void showToast(String text) {
        if (Gallery.applicationContext != null) {
            Toast.makeText(Gallery.applicationContext, text, Toast.LENGTH_SHORT).show();
        }
    }
}
