/*
 * Static view helpers: setting a background across API levels, rejecting taps that come too soon
 * after the last accepted one, applying margins in pixels or dp, and working out what percentage
 * of a view's height a visible rectangle covers.
 */
package com.video.pets.comm.utils;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.ScreenUtils;

/**
 * View辅助类<br>
 */
public class ViewUtil {

    private ViewUtil() {
    }

    /**
     * 解决setBackgroundDrawable过时方法
     *
     * @param v view
     * @param d drawable
     */
    @SuppressLint("NewApi")
    public static void setBackground(View v, Drawable d) {
        // setBackground exists from API 16; older releases fall back to the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            v.setBackground(d);
        } else {
            v.setBackgroundDrawable(d);
        }
    }


    /**
     * 上次点击的时间
     */
    private static long lastClickTime;

    /**
     * 是否是双击
     *
     * @return boolean
     */
    public static boolean isFastDoubleClick() {
        KLog.d("Do not touch that fast !!! ");
        long time = System.currentTimeMillis();
        // Both overloads share lastClickTime. A tap within the timeout returns true and leaves
        // lastClickTime unchanged, so the window is measured from the last accepted tap. With a
        // 500 ms timeout, taps at 1000, 1300 and 1600 give false, true, false. A gap of zero or
        // less is accepted.
        long timeD = time - lastClickTime;
        KLog.e("timeD " + timeD);
        if (0 < timeD && timeD < ViewConfiguration.getDoubleTapTimeout()) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
    /**
     * The same check, with a timeout in milliseconds given by the caller instead of the system
     * double-tap timeout.
     */
    public static boolean isFastDoubleClick(long timeout) {
        KLog.d("Do not touch that fast !!! ");
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        KLog.e(" time "+time + " lastClickTime "+lastClickTime);
        if (0 < timeD && timeD < timeout) {
            return true;
        }
        lastClickTime = time;
        return false;
    }


    /**
     * 设置控件的magin值
     *
     * @param view    控件
     * @param isDp    是否是dp
     * @param left    左边距
     * @param right   右边距
     * @param top     顶边距
     * @param botttom 底边距
     */

    public static ViewGroup.LayoutParams setViewMargin(View view, boolean isDp, int left, int right, int top, int botttom) {
        if (view == null) {
            return null;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();

        ViewGroup.MarginLayoutParams marginParams = null;
        // Existing margin params are changed in place; other params are copied into new
        // MarginLayoutParams, which carry over only width and height.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            marginParams = (ViewGroup.MarginLayoutParams) params;
        } else {
            marginParams = new ViewGroup.MarginLayoutParams(params);

        }
        if (isDp) {
            // Each dp value is converted to pixels and then truncated by the int cast.
            left = (int) ScreenUtils.dip2px(left);
            right = (int) ScreenUtils.dip2px(right);
            top = (int) ScreenUtils.dip2px(top);
            botttom = (int) ScreenUtils.dip2px(botttom);
        }
        // setMargins takes left, top, right, bottom, which is a different order from this method's
        // parameters.
        marginParams.setMargins(left, top, right, botttom);
        view.setLayoutParams(marginParams);
        view.requestLayout();

        return marginParams;
    }


    /**
     * 判断是否隐藏了底部
     *
     * @return true 表示隐藏了
     */
    public static boolean viewIsPartiallyHiddenBottom(Rect r, int height) {
        // True only when the rectangle's bottom lies strictly between 0 and height.
        if (r.bottom > 0 && r.bottom < height) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否隐藏了顶部
     *
     * @return true 表示隐藏了
     */
    public static boolean viewIsPartiallyHiddenTop(Rect r) {
        if (r.top > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Top clipping is checked first. With height 400, top 100 gives (400 - 100) * 100 / 400 = 75;
     * otherwise bottom 100 gives 25, a bottom at or below 0 gives 0, and anything else gives 100.
     * Integer division truncates, and height must be non-zero when either of the first two cases
     * applies.
     */
    public static int getViewVisiblePercent(Rect r, int height) {
        if (viewIsPartiallyHiddenTop(r)) {
            return (height - r.top) * 100 / height;
        } else if (viewIsPartiallyHiddenBottom(r, height)) {
            return r.bottom * 100 / height;
        } else if (r.bottom <= 0) {
            return 0;
        }
        return 100;
    }
}
