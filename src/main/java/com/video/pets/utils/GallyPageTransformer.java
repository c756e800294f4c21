/*
 * Scales ViewPager pages so the centred page is full size and its neighbours shrink toward 0.9 as
 * they move one page width away. The page's parent must be a ViewPager.
 */
package com.video.pets.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class GallyPageTransformer implements ViewPager.PageTransformer {

    public static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(View page, float position) {
        ViewPager viewPager = (ViewPager) page.getParent();
        int scrollX = viewPager.getScrollX();
        int pagerWidth = viewPager.getMeasuredWidth() - viewPager.getPaddingLeft() - viewPager.getPaddingRight();
        // Horizontal offset of the page from where it would sit centred, after subtracting the
        // current scroll. Dividing it by the content width gives progress measured in pages.
        float paddingLeft = (page.getLeft() - scrollX - (viewPager.getMeasuredWidth() - page.getWidth()) / 2.0f);
        float scrollProgress = paddingLeft / pagerWidth;
        if (scrollProgress < -1) {
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        } else if (scrollProgress <= 1) {
            // Scale falls linearly from 1.0 at progress 0 to MIN_SCALE at ±1. For example,
            // progress 0.5 gives 0.9 + 0.5 × 0.1 = 0.95.
            float scaleValue = MIN_SCALE + (1 - Math.abs(scrollProgress)) * (1 - MIN_SCALE);
            page.setScaleX(scaleValue);
            page.setScaleY(scaleValue);
        } else {
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        }
    }
}
