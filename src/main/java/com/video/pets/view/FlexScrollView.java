/*
 * Nested scroll view that adds a pull at the bottom by translating its first child. lastY and
 * pulled carry state between move events; release resets both and animates the child back over 200
 * ms.
 */
package com.video.pets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * 可上拉回弹的滚动容器（发现页 fragment_explore 的根布局）。滚到底部后继续上拉，内容跟手上移一半距离，
 * 松手后弹回；setForbitPullUp(true) 之后不再回弹，isCanPullUp() 随之为 false。
 */
public class FlexScrollView extends NestedScrollView {

    private boolean forbitPullUp;
    /**
     * -1 marks that there was no earlier move, so the first move of a gesture adds zero distance.
     */
    private float lastY = -1;
    private float pulled;

    public FlexScrollView(Context context) {
        super(context);
    }

    public FlexScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isCanPullUp() {
        return !forbitPullUp;
    }

    public void setForbitPullUp(boolean forbitPullUp) {
        this.forbitPullUp = forbitPullUp;
        if (forbitPullUp) {
            // Forbidding the pull in the middle of a pull snaps the content back at once.
            release();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (child == null || forbitPullUp) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                // dy is positive when the finger moves up; moving from y 500 to 480 gives dy 20.
                float dy = lastY < 0 ? 0 : lastY - y;
                lastY = y;
                // 已到底部（不能再向下滚）时，上拉距离累计为回弹位移
                if (!canScrollVertically(1) && (dy > 0 || pulled > 0)) {
                    // Half the finger distance is applied, clamped at zero. In the example, 20 px
                    // adds 10 to pulled; moving back down reduces it, but never below 0.
                    pulled = Math.max(0, pulled + dy / 2);
                    child.setTranslationY(-pulled);
                    // Consuming the event stops the scroll view from also scrolling.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void release() {
        lastY = -1;
        pulled = 0;
        if (getChildCount() > 0) {
            getChildAt(0).animate().translationY(0).setDuration(200).start();
        }
    }
}
