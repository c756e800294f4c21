/*
 * Gives a ConstraintLayout the same shape background as ShapeView, read from its own styleable.
 * The constructors all lead to the three-argument form, which reads the attributes and passes
 * them, with the current background, to ShapeView.shape. An attribute that is left out is passed
 * as null rather than 0.
 */
package com.zallevik.tigerobo.tigerobobaselib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zallevik.tigerobo.tigerobobaselib.R;

/**
 * A ConstraintLayout with the shape background of ShapeView (the same app:sv_* attributes).
 */
public class ShapeConstraintLayout extends ConstraintLayout {

    public ShapeConstraintLayout(Context context) {
        this(context, null);
    }

    public ShapeConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only the given attrs are read, with no default style, so defStyleAttr reaches the
        // superclass alone.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapeConstraintLayout);
        // Without any sv_* attribute the XML background stays as it is.
        if (a.getIndexCount() > 0) {
            // A gradient is built as soon as either colour is set, and the other colour defaults
            // to 0 (transparent). For example, setting only sv_startColor to red gives {red, 0}.
            int[] gradient = a.hasValue(R.styleable.ShapeConstraintLayout_sv_startColor)
                    || a.hasValue(R.styleable.ShapeConstraintLayout_sv_endColor)
                    ? new int[]{a.getColor(R.styleable.ShapeConstraintLayout_sv_startColor, 0),
                    a.getColor(R.styleable.ShapeConstraintLayout_sv_endColor, 0)} : null;
            setBackground(ShapeView.shape(getBackground(),
                    a.hasValue(R.styleable.ShapeConstraintLayout_sv_fillColor)
                            ? a.getColor(R.styleable.ShapeConstraintLayout_sv_fillColor, 0) : null,
                    a.hasValue(R.styleable.ShapeConstraintLayout_sv_strokeColor)
                            ? a.getColor(R.styleable.ShapeConstraintLayout_sv_strokeColor, 0) : null,
                    a.getDimensionPixelSize(R.styleable.ShapeConstraintLayout_sv_strokeWidth, 0),
                    a.hasValue(R.styleable.ShapeConstraintLayout_sv_radius)
                            ? a.getDimension(R.styleable.ShapeConstraintLayout_sv_radius, 0) : null,
                    gradient,
                    a.getInt(R.styleable.ShapeConstraintLayout_sv_orientation, 0)));
        }
        // The TypedArray must be recycled once every value has been read.
        a.recycle();
    }
}
