package com.video.pets.view.top_snackbar;

import android.view.View;
import android.view.ViewGroup;

/**
 * TopSnackBar 的定制：底色、插入自定义 View。
 */
public class SnackBarUtils {

    public static void setSnackbarColor(TopSnackBar snackbar, int backgroundColor) {
        snackbar.getView().setBackgroundColor(backgroundColor);
    }

    /** Inserts view into the bar at index (0 = above the message). */
    public static void SnackbarAddView(TopSnackBar snackbar, View view, int index) {
        ViewGroup bar = snackbar.getView();
        bar.addView(view, Math.min(index, bar.getChildCount()));
    }
}
