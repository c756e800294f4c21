/*
 * ViewPager whose two touch entry points catch IllegalArgumentException from the parent's handling
 * and report the event as unhandled. Other exception types still propagate.
 */
package com.video.pets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 吞掉触摸异常的 ViewPager：多指缩放等情况下 ViewPager 会抛 IllegalArgumentException
 * （pointerIndex out of range），这里捕获后当作未处理。
 */
public class CatchExceptionViewPager extends ViewPager {

    public CatchExceptionViewPager(Context context) {
        super(context);
    }

    public CatchExceptionViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false means the pager does not intercept, so the event still reaches the
            // children.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // False tells the dispatcher this event was not consumed.
            return false;
        }
    }
}
