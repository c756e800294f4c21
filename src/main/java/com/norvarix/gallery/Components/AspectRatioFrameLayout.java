package com.norvarix.gallery.Components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public final class AspectRatioFrameLayout extends FrameLayout {

  /**
   * Relative deviation from the target aspect ratio below which the measured size is kept.
   */
  private static final float MAX_ASPECT_RATIO_DEFORMATION_PERCENT = 0.01f;

  private float videoAspectRatio;


  public AspectRatioFrameLayout(Context context) {
    super(context);
  }

  public AspectRatioFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Set the aspect ratio that this {@link AspectRatioFrameLayout} should attempt to maintain.
   *
   * @param widthHeightRatio The width to height ratio.
   */
  public void setAspectRatio(float widthHeightRatio) {
    // Layout is requested only when the ratio actually changes.
    if (videoAspectRatio != widthHeightRatio) {
      videoAspectRatio = widthHeightRatio;
      requestLayout();
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // Zero means no ratio is set, so the parent's measurement stands.
    if (videoAspectRatio == 0) {
      // Aspect ratio not set.
      return;
    }


    int width = getMeasuredWidth();
    int height = getMeasuredHeight();
    // A measured height of zero gives Infinity here. The deformation is then -1 and the width
    // becomes 0.
    float viewAspectRatio = width / (float) height;
    // For example, a target of 16/9 ≈ 1.778 in a 1000x1000 view gives 0.778. That is above zero,
    // so the height shrinks to 1000 / 1.778 = 562.
    float aspectDeformation = videoAspectRatio / viewAspectRatio - 1;
    if (Math.abs(aspectDeformation) <= MAX_ASPECT_RATIO_DEFORMATION_PERCENT) {
      // We're within the allowed tolerance.
      return;
    }

     if (aspectDeformation > 0) {
      height = (int) (width / videoAspectRatio);
    } else {
      width = (int) (height * videoAspectRatio);
    }
    // Measures again with exact sizes so the children receive the corrected dimensions.
    super.onMeasure(
        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
  }


}
