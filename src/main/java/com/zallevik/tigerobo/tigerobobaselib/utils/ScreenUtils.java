/*
 * Reads screen sizes and density from the application's display metrics, and system bar heights
 * from the platform's own dimension resources.
 */
package com.zallevik.tigerobo.tigerobobaselib.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.fragment.app.FragmentActivity;

/**
 * Screen sizes, in pixels.
 */
public class ScreenUtils {

    private static DisplayMetrics metrics() {
        return Utils.getContext().getResources().getDisplayMetrics();
    }

    public static float dip2px(float dpValue) {
        // Unlike ConvertUtils.dp2px, this keeps the fraction: 10.3dp at density 2.0 gives 20.6.
        return dpValue * metrics().density;
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    /**
     * The height of the whole display, system bars included.
     */
    public static int getAllScreenHeight(FragmentActivity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics measures the whole display without subtracting system decorations, unlike
        // getScreenHeight.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        return dm.heightPixels;
    }

    public static int getStatusHeight() {
        return dimen(Utils.getContext(), "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return dimen(context, "navigation_bar_height");
    }

    private static int dimen(Context context, String name) {
        Resources res = context.getResources();
        int id = res.getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 when the platform defines no such dimension, and the height then
        // reads as 0.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
