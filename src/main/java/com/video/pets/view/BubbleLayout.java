/*
 * Frame layout that paints its own white bubble: a rounded rectangle over all but the bottom
 * arrowHeight pixels, plus a triangle pointing down from the bottom centre. The constructor adds
 * arrowHeight to the bottom padding so children stay inside the rectangle.
 */
package com.video.pets.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 气泡提示容器：白色圆角气泡，底部中间带一个向下的小三角，子 View 放在气泡内。
 */
public class BubbleLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float arrowHeight;
    private final float corner;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        arrowHeight = 6 * density;
        corner = 8 * density;
        paint.setColor(Color.WHITE);
        // FrameLayout skips onDraw by default; without this call the bubble would never be
        // painted.
        setWillNotDraw(false);
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + (int) arrowHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), bottom = getHeight() - arrowHeight;
        path.reset();
        path.addRoundRect(new RectF(0, 0, w, bottom), corner, corner, Path.Direction.CW);
        // The triangle's base is twice arrowHeight; at density 2, arrowHeight is 12 px, giving a
        // 24 px base and a 12 px depth.
        path.moveTo(w / 2 - arrowHeight, bottom);
        path.lineTo(w / 2, getHeight());
        path.lineTo(w / 2 + arrowHeight, bottom);
        path.close();
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
