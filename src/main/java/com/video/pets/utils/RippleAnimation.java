/*
 * create must run before the screen changes: it draws the root view into a bitmap and converts the
 * tap point to window coordinates. start adds this view full-size on top of the root and animates
 * radius from 0 to maxRadius. On each frame, onDraw paints the snapshot into an offscreen layer
 * and clears a circle of that radius, so the content underneath shows through. When the animation
 * ends, the view removes itself and recycles the snapshot.
 */
package com.video.pets.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import android.view.ViewGroup;

/**
 * 日夜间切换的水波纹动画：先截下当前整屏画面盖在最上层，再从点击处开一个不断扩大的圆洞，
 * 露出下面已换好颜色的新界面，动画结束后移除。
 */
@SuppressLint("ViewConstructor")
public class RippleAnimation extends View {

    private final ViewGroup rootView;
    private final Bitmap snapshot;
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float startX, startY, maxRadius;
    private float radius;
    private long duration = 1000;

    private RippleAnimation(Context context, ViewGroup rootView, Bitmap snapshot, float startX, float startY) {
        super(context);
        this.rootView = rootView;
        this.snapshot = snapshot;
        this.startX = startX;
        this.startY = startY;
        // maxRadius is the distance to the farthest corner, so the circle ends up covering the
        // whole root. For example, a 1080x1920 root tapped at (200, 300) gives w = 880, h = 1620
        // and a radius of about 1843.
        float w = Math.max(startX, rootView.getWidth() - startX);
        float h = Math.max(startY, rootView.getHeight() - startY);
        maxRadius = (float) Math.hypot(w, h);
        // CLEAR makes the circle's pixels transparent within the layer instead of painting over
        // them.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /**
     * The ripple starts at (x, y) from the top-left corner of onClickView, and the snapshot is
     * taken now, before the caller repaints the screen.
     */
    public static RippleAnimation create(View onClickView, int x, int y) {
        ViewGroup root = (ViewGroup) onClickView.getRootView();
        int[] location = new int[2];
        onClickView.getLocationInWindow(location);
        Bitmap bitmap = null;
        // A root with zero width or height gets no snapshot, and start then returns without doing
        // anything.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
        }
        return new RippleAnimation(onClickView.getContext(), root, bitmap, location[0] + x, location[1] + y);
    }

    public RippleAnimation setDuration(long duration) {
        this.duration = duration;
        // This has effect only when called before start, which is the only place the animator
        // reads duration.
        return this;
    }

    public void start() {
        if (snapshot == null) {
            return;
        }
        rootView.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ValueAnimator animator = ValueAnimator.ofFloat(0, maxRadius).setDuration(duration);
        animator.addUpdateListener(animation -> {
            radius = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                rootView.removeView(RippleAnimation.this);
                // Recycled after the view is removed; onDraw checks isRecycled in case a draw
                // still arrives.
                snapshot.recycle();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (snapshot.isRecycled()) {
            return;
        }
        // Drawing into a separate layer makes CLEAR erase only the snapshot, not what lies beneath
        // this view.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawBitmap(snapshot, 0, 0, null);
        canvas.drawCircle(startX, startY, radius, clearPaint);
        canvas.restoreToCount(layer);
    }
}
