/*
 * Clips the image view's drawing to an ellipse that fills its bounds. onSizeChanged rebuilds the
 * oval path whenever the size changes, and onDraw clips the canvas to that path around the normal
 * image drawing, so a square view shows a circle.
 */
package com.video.pets.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 椭圆图片：图片裁成与控件等大的椭圆（宽高相等时即圆形头像）。
 */
public class OvalImageView extends AppCompatImageView {

    private final Path clip = new Path();

    public OvalImageView(Context context) {
        super(context);
    }

    public OvalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clip.reset();
        clip.addOval(new RectF(0, 0, w, h), Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving and restoring keeps the oval clip from applying to anything drawn on this canvas
        // after the image.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
