package com.zallevik.tigerobo.tigerobobaselib.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.zallevik.tigerobo.tigerobobaselib.R;

/**
 * The type Toasty utils.
 */
final class ToastyUtils {

    private ToastyUtils() {
    }

    /**
     * Tint icon drawable.
     *
     * @param drawable Icon drawable we should recolor
     * @param color    Color that will be used to tint the icon
     * @return Icon drawable with a new color
     */
    static Drawable tintIcon(@NonNull Drawable drawable, @ColorInt int color) {
        // The filter is set on the drawable passed in, which is then returned. SRC_IN paints the
        // given color only where the icon has pixels, so its shape and transparency are kept.
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        return drawable;
    }

    /**
     * Tint 9patch drawable frame drawable.
     *
     * @param context the context
     * @param color   Color that will be used to tint the frame
     * @return Recolored frame drawable
     */
    static Drawable tint9PatchDrawableFrame(@NonNull Context context, @ColorInt int color) {
        // The toast_frame resource must load as a NinePatchDrawable, or this cast throws
        // ClassCastException.
        NinePatchDrawable toastDrawable = (NinePatchDrawable) getDrawable(context, R.drawable.toast_frame);
        return tintIcon(toastDrawable, color);
    }

    /**
     * Sets background.
     *
     * @param view            the view
     * @param drawableBg the drawable bg
     */
    static void setBackground(@NonNull View view, Drawable drawableBg) {
        // View.setBackground exists only from API 16 (JELLY_BEAN); older versions need
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            view.setBackground(drawableBg);
        else
            view.setBackgroundDrawable(drawableBg);
    }

    /**
     * Gets drawable.
     *
     * @param context the context
     * @param id      the id
     * @return the drawable
     */
    static Drawable getDrawable(@NonNull Context context, @DrawableRes int id) {
        // AppCompatResources can also load vector drawables on API levels without native vector
        // support.
        return AppCompatResources.getDrawable(context, id);
    }

    /**
     * Gets color.
     *
     * @param context the context
     * @param id      the id
     * @return the color
     */
    static int getColor(@NonNull Context context, @ColorRes int id) {
        return ContextCompat.getColor(context, id);
    }
}
