/*
 * Draws a rounded card with a blurred shadow behind a FrameLayout's children. The constructor
 * reads colours and radii from the ShadowContainer attributes, puts the shadow layer on one paint
 * and widens the padding by the shadow radius; onDraw then paints the card inset by that radius,
 * so the blur stays inside the view bounds.
 */
package com.video.pets.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.video.pets.R;

/**
 * 带阴影的卡片容器：在子 View 后面画一块圆角底板和它的模糊阴影，四周按阴影半径留出内边距。
 * 属性：sc_shadowColor、sc_shadowRadius、sc_cornerRadius、sc_backgroundColor。
 */
public class ShadowContainer extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF card = new RectF();
    private final float shadowRadius;
    private final float cornerRadius;

    public ShadowContainer(Context context) {
        this(context, null);
    }

    public ShadowContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShadowContainer);
        int shadowColor = a.getColor(R.styleable.ShadowContainer_sc_shadowColor, Color.argb(40, 0, 0, 0));
        shadowRadius = a.getDimension(R.styleable.ShadowContainer_sc_shadowRadius, 6 * density);
        cornerRadius = a.getDimension(R.styleable.ShadowContainer_sc_cornerRadius, 8 * density);
        paint.setColor(a.getColor(R.styleable.ShadowContainer_sc_backgroundColor, Color.WHITE));
        a.recycle();
        paint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
        // Blurred shadows are drawn only in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // A ViewGroup skips onDraw by default; without this the card and its shadow would not be
        // painted.
        setWillNotDraw(false);
        // Truncated to whole pixels; e.g. 6 dp at density 2.75 is 16.5 px, so 16 px is added on
        // each side on top of any padding set in the layout.
        int pad = (int) shadowRadius;
        setPadding(getPaddingLeft() + pad, getPaddingTop() + pad, getPaddingRight() + pad, getPaddingBottom() + pad);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The card is the view bounds shrunk by shadowRadius on every side, which leaves room for
        // the blur around it.
        card.set(shadowRadius, shadowRadius, getWidth() - shadowRadius, getHeight() - shadowRadius);
        canvas.drawRoundRect(card, cornerRadius, cornerRadius, paint);
        super.onDraw(canvas);
    }
}
