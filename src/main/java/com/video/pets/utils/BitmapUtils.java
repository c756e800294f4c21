package com.video.pets.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * 弹幕头像位图：资源图或网络图缩放成指定大小的新位图（调用方负责回收）。
 */
public class BitmapUtils {

    /** The drawable resId drawn into a new width x height bitmap. */
    public static Bitmap getDefaultBitmap(Context context, int resId, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
            drawable.draw(new Canvas(bitmap));
        }
        return bitmap;
    }

    /**
     * A new width x height copy of source; source itself (e.g. Glide's pooled bitmap) is left
     * untouched, so the copy can be recycled safely.
     */
    public static Bitmap getDefaultBitmap2(Bitmap source, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawBitmap(source, null, new Rect(0, 0, width, height), null);
        return bitmap;
    }
}
