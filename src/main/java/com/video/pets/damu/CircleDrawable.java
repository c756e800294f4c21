/*
 * Draws a bitmap clipped to a circle by painting a circle with a BitmapShader. When the bounds
 * change, the shader's matrix is rebuilt so the bitmap covers the bounds and is centred; draw then
 * fills a circle inscribed in those bounds. With bitmapRecycle set, the first draw recycles the
 * bitmap and every later draw paints nothing.
 */
package com.video.pets.damu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * 圆形头像 Drawable（弹幕里的头像）：把位图按边界缩放后裁成圆形。
 */
public class CircleDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Bitmap bitmap;
    private final BitmapShader shader;

    /**
     * bitmapRecycle: when true the bitmap is recycled as soon as it has been drawn once (the
     * danmaku view draws the span into its own cache).
     */
    private final boolean bitmapRecycle;

    public CircleDrawable(Context context, Bitmap bitmap, boolean bitmapRecycle) {
        this.bitmap = bitmap;
        this.bitmapRecycle = bitmapRecycle;
        // CLAMP repeats edge pixels past the bitmap, but the matrix below scales the bitmap to
        // cover the bounds, so the circle only samples real pixels.
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Scales the bitmap so its shorter side fills the bounds, centred.
        float scale = Math.max(bounds.width() / (float) bitmap.getWidth(), bounds.height() / (float) bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(bounds.left + (bounds.width() - bitmap.getWidth() * scale) / 2f,
                bounds.top + (bounds.height() - bitmap.getHeight() * scale) / 2f);
        shader.setLocalMatrix(matrix);
    }

    @Override
    public void draw(Canvas canvas) {
        // Once the bitmap is recycled, drawing from its shader is not possible, so this draw and
        // every later one paint nothing.
        if (bitmap.isRecycled()) {
            return;
        }
        Rect b = getBounds();
        // The radius is half the shorter side, so in non-square bounds the circle touches only the
        // shorter edges.
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), Math.min(b.width(), b.height()) / 2f, paint);
        if (bitmapRecycle) {
            bitmap.recycle();
        }
    }

    /**
     * The unscaled bitmap size; the drawn size depends on the bounds set by the host.
     */
    @Override
    public int getIntrinsicWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Pixels outside the circle stay transparent, so the drawable is never opaque.
        return PixelFormat.TRANSLUCENT;
    }
}
