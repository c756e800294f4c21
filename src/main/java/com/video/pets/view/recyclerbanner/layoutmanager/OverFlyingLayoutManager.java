/*
 * Passes the overlap negated as the item spacing, so an overlap of 20 becomes a spacing of -20 and
 * neighbouring items cover each other.
 */
package com.video.pets.view.recyclerbanner.layoutmanager;

import android.content.Context;

import com.video.pets.view.layoutmanager.CarouselLayoutManager;

/**
 * 叠加轮播：相邻项缩小后彼此覆盖（负间距）的 CarouselLayoutManager。
 */
public class OverFlyingLayoutManager extends CarouselLayoutManager {

    public OverFlyingLayoutManager(Context context, int overlap, float minScale, int orientation) {
        super(context, -overlap, minScale, orientation);
    }
}
