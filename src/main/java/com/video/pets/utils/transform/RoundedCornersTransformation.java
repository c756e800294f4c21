/*
 * Glide bitmap transformation that draws the source through a clamped bitmap shader into a pooled
 * bitmap of the same size. Only a rounded rectangle inset by margin is filled, so the area outside
 * it is not drawn. The corner type decides which of the four corner radii are nonzero. equals,
 * hashCode and updateDiskCacheKey all derive from radius, margin and corner type, so Glide treats
 * instances with equal values as the same transformation in its caches.
 */
package com.video.pets.utils.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角变换：只把 cornerType 指定的角切成半径 radius 的圆角，四周留 margin。
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    /**
     * Prefix that ties both the hash and the disk cache key to this class.
     */
    private static final String ID = "com.video.pets.utils.transform.RoundedCornersTransformation.";

    public enum CornerType {
        ALL, TOP, BOTTOM, LEFT, RIGHT
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public RoundedCornersTransformation(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        // Null falls back to ALL, which also keeps hashCode's ordinal call from failing.
        this.cornerType = cornerType == null ? CornerType.ALL : cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output takes the source's size and uses ARGB_8888 with alpha, so the margin and cut
        // corners can stay transparent.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        boolean top = cornerType == CornerType.ALL || cornerType == CornerType.TOP;
        boolean bottom = cornerType == CornerType.ALL || cornerType == CornerType.BOTTOM;
        boolean left = cornerType == CornerType.ALL || cornerType == CornerType.LEFT;
        boolean right = cornerType == CornerType.ALL || cornerType == CornerType.RIGHT;
        // A corner gets the radius when either side it touches is selected: TOP rounds top-left
        // and top-right, and LEFT rounds top-left and bottom-left. Example: radius 10 with RIGHT
        // gives tl=0, tr=10, br=10, bl=0.
        float tl = top || left ? radius : 0, tr = top || right ? radius : 0;
        float br = bottom || right ? radius : 0, bl = bottom || left ? radius : 0;
        Path path = new Path();
        // The array holds x/y radius pairs clockwise from top-left. Margin insets every side, so a
        // 100x80 bitmap with margin 4 fills from (4,4) to (96,76).
        path.addRoundRect(new RectF(margin, margin, width - margin, height - margin),
                new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
        new Canvas(bitmap).drawPath(path, paint);
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransformation)) {
            return false;
        }
        RoundedCornersTransformation other = (RoundedCornersTransformation) o;
        return other.radius == radius && other.margin == margin && other.cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        // Example: radius 8, margin 2 and TOP give ID's hash + 80000 + 200 + 1.
        return ID.hashCode() + radius * 10000 + margin * 100 + cornerType.ordinal();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key text is the ID followed by, for example, "8,2,TOP"; it must change whenever
        // equals would.
        messageDigest.update((ID + radius + "," + margin + "," + cornerType).getBytes(Charset.forName("UTF-8")));
    }
}
