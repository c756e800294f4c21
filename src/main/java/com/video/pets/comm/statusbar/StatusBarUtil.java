package com.video.pets.comm.statusbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具：透明状态栏、状态栏颜色、状态栏文字深浅色。
 * Every method needs an Activity context and does nothing for any other context.
 */
public class StatusBarUtil {

    private static Window window(Context context) {
        return context instanceof Activity ? ((Activity) context).getWindow() : null;
    }

    /** Content is drawn under a transparent status bar. */
    public static void setTranslucentStatus(Context context) {
        Window window = window(context);
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** Makes the content root keep (or give up) the status bar's space. */
    public static void setRootViewFitsSystemWindows(Context context, boolean fitSystemWindows) {
        Window window = window(context);
        if (window == null) {
            return;
        }
        ViewGroup content = window.getDecorView().findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fitSystemWindows);
        }
    }

    public static void setStatusBarColor(Context context, int color) {
        Window window = window(context);
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /** dark=true gives dark status bar text and icons (for light backgrounds). */
    public static void setStatusBarTextColorDark(Context context, boolean dark) {
        Window window = window(context);
        if (window == null) {
            return;
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    /** As above, and paints the status bar with color. */
    public static void setStatusBarTextColorDark(Context context, boolean dark, int color) {
        setStatusBarColor(context, color);
        setStatusBarTextColorDark(context, dark);
    }

    /** Full-screen video screens: black navigation bar under the player. */
    public static void setBottomNavigation(Context context) {
        Window window = window(context);
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(Color.BLACK);
        }
    }
}
