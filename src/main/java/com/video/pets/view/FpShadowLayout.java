/*
 * ShadowContainer subclass that only forwards both constructors, so all drawing and attributes
 * come from the parent.
 */
package com.video.pets.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 任务中心签到卡片的阴影布局，与 ShadowContainer 相同（同一组 sc_ 属性）。
 */
public class FpShadowLayout extends ShadowContainer {

    public FpShadowLayout(Context context) {
        super(context);
    }

    public FpShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
