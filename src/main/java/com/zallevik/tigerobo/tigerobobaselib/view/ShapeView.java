/*
 * Builds a GradientDrawable background for a text view from the sv_ attributes and keeps it in
 * step with later setter calls. The constructor reads each attribute into a nullable field, where
 * null means not given, and calls updateShape only if the view's attributes named any of them.
 * Each setter changes its field and calls updateShape again. updateShape passes the current
 * background and every field to the static shape method, which edits that drawable in place once
 * it is a GradientDrawable, so each call reapplies all set parts onto the same shape.
 */
package com.zallevik.tigerobo.tigerobobaselib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zallevik.tigerobo.tigerobobaselib.R;

/**
 * A TextView with a shape background: fill colour (or a start/end gradient), stroke and corner
 * radius, from the app:sv_* attributes or the setters. A shape given as android:background is
 * kept and only the parts set here are changed on it.
 */
public class ShapeView extends AppCompatTextView {

    /**
     * Null until a fill colour is given, so 0 (transparent) can still be set as a real fill.
     */
    private Integer fillColor;
    private Integer strokeColor;
    private int strokeWidth;
    private Float radius;
    /**
     * Two colours, start then end, or null for no gradient; when non-null it takes precedence over
     * fillColor in shape.
     */
    private int[] gradient;
    private int orientation;

    public ShapeView(Context context) {
        this(context, null);
    }

    public ShapeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ShapeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapeView);
        if (a.hasValue(R.styleable.ShapeView_sv_fillColor)) {
            fillColor = a.getColor(R.styleable.ShapeView_sv_fillColor, 0);
        }
        // Either attribute alone turns the stroke on, and the missing one defaults to 0, so a
        // width given without a colour draws a transparent stroke.
        if (a.hasValue(R.styleable.ShapeView_sv_strokeColor) || a.hasValue(R.styleable.ShapeView_sv_strokeWidth)) {
            strokeColor = a.getColor(R.styleable.ShapeView_sv_strokeColor, 0);
            strokeWidth = a.getDimensionPixelSize(R.styleable.ShapeView_sv_strokeWidth, 0);
        }
        if (a.hasValue(R.styleable.ShapeView_sv_radius)) {
            radius = a.getDimension(R.styleable.ShapeView_sv_radius, 0);
        }
        if (a.hasValue(R.styleable.ShapeView_sv_startColor) || a.hasValue(R.styleable.ShapeView_sv_endColor)) {
            gradient = new int[]{a.getColor(R.styleable.ShapeView_sv_startColor, 0), a.getColor(R.styleable.ShapeView_sv_endColor, 0)};
        }
        orientation = a.getInt(R.styleable.ShapeView_sv_orientation, 0);
        // Counts every ShapeView attribute present, sv_orientation included; with none, the
        // background from the layout is left exactly as it was.
        boolean shaped = a.getIndexCount() > 0;
        a.recycle();
        if (shaped) {
            updateShape();
        }
    }

    /**
     * Applies the set parts to the current shape background, or to a new one.
     * orientation 0 is top to bottom, 1 left to right.
     */
    static GradientDrawable shape(Drawable current, Integer fill, Integer stroke, int strokeWidth, Float radius,
                                  int[] gradient, int orientation) {
        // mutate gives this view its own drawable state, so a background shared through resources
        // is not changed for other views.
        GradientDrawable drawable = current instanceof GradientDrawable
                ? (GradientDrawable) current.mutate() : new GradientDrawable();
        // Example: with fill red and a gradient both set, the gradient colours are used and red is
        // ignored.
        if (gradient != null) {
            drawable.setOrientation(orientation == 1 ? GradientDrawable.Orientation.LEFT_RIGHT
                    : GradientDrawable.Orientation.TOP_BOTTOM);
            drawable.setColors(gradient);
        } else if (fill != null) {
            drawable.setColor(fill);
        }
        if (stroke != null) {
            drawable.setStroke(strokeWidth, stroke);
        }
        if (radius != null) {
            drawable.setCornerRadius(radius);
        }
        return drawable;
    }

    private void updateShape() {
        setBackground(shape(getBackground(), fillColor, strokeColor, strokeWidth, radius, gradient, orientation));
    }

    public void setSv_fillColor(int fillColor) {
        this.fillColor = fillColor;
        // Cleared because shape applies the gradient first; without this, a fill set after
        // setSvStartColoEndColor would have no effect.
        gradient = null;
        updateShape();
    }

    public void setSv_strokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        updateShape();
    }

    public void setSv_strokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        // shape skips the stroke while strokeColor is null, so a width set alone gets colour 0 to
        // make it apply.
        if (strokeColor == null) {
            strokeColor = 0;
        }
        updateShape();
    }

    /**
     * A gradient fill from startColor to endColor; orientation 0 top to bottom, 1 left to right.
     */
    public void setSvStartColoEndColor(int startColor, int endColor, int orientation) {
        gradient = new int[]{startColor, endColor};
        this.orientation = orientation;
        updateShape();
    }
}
