/*
 * Converts dp to whole pixels at the application's density: at density 2.0, 10.3dp gives
 * (int)(20.6 + 0.5) = 21.
 */
package com.zallevik.tigerobo.tigerobobaselib.utils;

/**
 * Unit conversion.
 */
public class ConvertUtils {

    public static int dp2px(float dpValue) {
        float scale = Utils.getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
