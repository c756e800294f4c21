/*
 * Image view that clips its drawing to a rounded rectangle covering the whole view, with one
 * radius for all four corners. The path is rebuilt in onSizeChanged from the current size and
 * applied around the parent's onDraw.
 */
package com.video.pets.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.video.pets.R;

/**
 * 圆角图片：四个角按 round_angle_radius 裁圆（默认 6dp）。
 */
public class CommRoundAngleImageView extends AppCompatImageView {

    private final Path clip = new Path();
    private final float radius;

    public CommRoundAngleImageView(Context context) {
        this(context, null);
    }

    public CommRoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommRoundAngleImageView);
        // The default is 6dp in pixels, so 18 px at density 3; a set attribute is already resolved
        // to pixels.
        radius = a.getDimension(R.styleable.CommRoundAngleImageView_round_angle_radius,
                6 * getResources().getDisplayMetrics().density);
        a.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Save and restore keep the clip from affecting anything drawn after this view's content.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
