/*
 * Builds FrameLayout.LayoutParams from dp values, turning sizes and margins into pixels with
 * ScreenUtils.dip2px; both createFrame overloads send width and height through size and margins
 * straight through dp.
 */
package com.norvarix.gallery.Utils;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.zallevik.tigerobo.tigerobobaselib.utils.ScreenUtils;

/**
 * FrameLayout params in dp. MATCH_PARENT and WRAP_CONTENT (negative) are passed through.
 */
public class LayoutHelper {

    private LayoutHelper() {
    }

    private static int size(float value) {
        // A negative value is cast back unchanged, e.g. -1 stays -1; zero and positive values are
        // converted through dp.
        return value < 0 ? (int) value : dp(value);
    }

    private static int dp(float value) {
        // Rounds up, so a value that gives 1.5 px becomes 2 px rather than 1.
        return (int) Math.ceil(ScreenUtils.dip2px(value));
    }

    public static FrameLayout.LayoutParams createFrame(int width, int height) {
        // With no gravity given, the view is pinned top-start.
        return new FrameLayout.LayoutParams(size(width), size(height), Gravity.TOP | Gravity.START);
    }

    public static FrameLayout.LayoutParams createFrame(int width, int height, int gravity,
                                                       int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size(width), size(height), gravity);
        // Margins skip size, so they never get the negative pass-through and are always scaled.
        params.setMargins(dp(leftMargin), dp(topMargin), dp(rightMargin), dp(bottomMargin));
        return params;
    }
}
