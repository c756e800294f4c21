/*
 * Floats coloured hearts up from the bottom centre of a FrameLayout. addHeart picks a random
 * colour, adds a small child view and animates its rise, sideways drift, growth and fade over 1.5
 * seconds, then removes the view when the animation ends. The nested view draws the heart shape
 * with two cubic curves.
 */
package com.video.pets.view.heart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Random;

/**
 * 点赞飘心：每次 addHeart() 在底部中间加一颗随机颜色的心，向上飘起、放大、淡出后移除。
 */
public class HeartView extends FrameLayout {

    private static final int[] COLORS = {0xFFF94269, 0xFFFF7A9C, 0xFFFFB300, 0xFF7C4DFF, 0xFF26C6DA};
    private final Random random = new Random();

    public HeartView(Context context) {
        this(context, null);
    }

    public HeartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeart() {
        // 28 dp in whole pixels; e.g. 77 at density 2.75.
        int size = (int) (28 * getResources().getDisplayMetrics().density);
        Heart heart = new Heart(getContext(), COLORS[random.nextInt(COLORS.length)]);
        addView(heart, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // Rises the view's height less one heart, but at least three hearts; e.g. a height of 200
        // with size 77 gives 231.
        float rise = Math.max(getHeight() - size, size * 3);
        // The sideways drift is random, from minus size up to just under size.
        heart.animate()
                .translationY(-rise)
                .translationX((random.nextFloat() - 0.5f) * size * 2)
                .scaleX(1.4f).scaleY(1.4f)
                .alpha(0f)
                .setDuration(1500)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Removing the child when its animation ends keeps finished hearts from
                        // piling up in the container.
                        removeView(heart);
                    }
                });
    }

    /** One heart, drawn as two arcs and a point. */
    private static class Heart extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        Heart(Context context, int color) {
            super(context);
            paint.setColor(color);
            paint.setShadowLayer(2, 0, 1, Color.argb(60, 0, 0, 0));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth(), h = getHeight();
            path.reset();
            path.moveTo(w / 2, h * 0.9f);
            // Both curves run from the bottom point at 0.9 of the height to the dip at 0.25 of the
            // height; control points outside the bounds bulge the two lobes outward.
            path.cubicTo(-w * 0.1f, h * 0.45f, w * 0.15f, -h * 0.1f, w / 2, h * 0.25f);
            path.cubicTo(w * 0.85f, -h * 0.1f, w * 1.1f, h * 0.45f, w / 2, h * 0.9f);
            canvas.drawPath(path, paint);
        }
    }
}
