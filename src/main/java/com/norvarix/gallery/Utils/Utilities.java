/*
 * Formats times as text with Locale.US, so the digits stay ASCII whatever the device locale is.
 */
package com.norvarix.gallery.Utils;

import java.util.Locale;

/**
 * Small formatting helpers of the picker.
 */
public class Utilities {

    private Utilities() {
    }

    /**
     * 毫秒转为 "m:ss"，满一小时为 "h:mm:ss"，例如 65000 -> "1:05"
     */
    public static String parseDuration(long durationMs) {
        // Negative input counts as 0, and the division drops milliseconds: 3725999 ms gives 3725
        // s, which is 1 h, 2 min, 5 s, so "1:02:05".
        long seconds = Math.max(0, durationMs) / 1000;
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%d:%02d", minutes, secs);
    }
}
