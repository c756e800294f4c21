package com.netease.nim.uikit.common.util.sys;

import android.content.Context;
import android.content.res.Resources;

import com.video.pets.app.TigerApplication;

/**
 * Screen size helpers of the IM kit.
 */
public class ScreenUtil {

    /**
     * dp to px with the application's density, the one BaseActivity scales the app's layouts to
     * (the system's before the application exists).
     */
    public static int dip2px(float dipValue) {
        Context app = TigerApplication.getTigerApplication();
        Resources resources = app != null ? app.getResources() : Resources.getSystem();
        return (int) (dipValue * resources.getDisplayMetrics().density + 0.5f);
    }

    /** Height of the system status bar in px, 0 if the system does not say. */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
