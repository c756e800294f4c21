/*
 * ViewPager whose touch handling is gated by one flag. The flag is false by default, so swiping
 * stays off until setScrollable(true).
 */
package com.video.pets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可关闭手势翻页的 ViewPager（首页各 tab 由底部栏切换，默认不能左右滑）。
 */
public class CustomViewPager extends ViewPager {

    private boolean scrollable;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** true lets the user swipe between pages; setCurrentItem works either way. */
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When the flag is false, touches are neither intercepted nor consumed, so they pass on to
        // children or parents.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
