/*
 * Makes a LinearLayoutManager list stop on one page at a time and reports page events. A
 * PagerSnapHelper is attached together with the RecyclerView. A child attach listener reports the
 * first page and each page that leaves, and the idle scroll state reports the page the helper
 * snapped to. The sign of the last scroll step, kept in drift, tells the release callback which
 * way the list moved.
 */
package com.video.pets.view.viewpage;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 整屏翻页的 LayoutManager（抖音式）：每次只停在一页上，并回调首页就绪、选中页和离开的页。
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    /**
     * Hooked to and unhooked from the RecyclerView in the window callbacks below.
     */
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener listener;
    /** Direction of the last scroll step: >= 0 forward, < 0 backward. */
    private int drift;

    private final RecyclerView.OnChildAttachStateChangeListener attachListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(@NonNull View view) {
                    // Fires on any attach that leaves exactly one child, which is the case for the
                    // first page at startup.
                    if (listener != null && getChildCount() == 1) {
                        listener.onInitComplete();
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(@NonNull View view) {
                    if (listener != null) {
                        // drift 0 counts as forward: after dy = 30 the release reports isNext
                        // true, after dy = -30 false.
                        listener.onPageRelease(drift >= 0, getPosition(view));
                    }
                }
            };

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        // Removed first, so attaching again to the same view does not register the listener twice.
        view.removeOnChildAttachStateChangeListener(attachListener);
        view.addOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(attachListener);
        // Null unhooks the snap helper from this RecyclerView so it can be attached to another
        // one.
        snapHelper.attachToRecyclerView(null);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && listener != null) {
            // Checked only once scrolling stops; the snap view is the page the helper settles on,
            // or null if none is laid out.
            View snapView = snapHelper.findSnapView(this);
            if (snapView != null) {
                int position = getPosition(snapView);
                // isBottom compares with the last adapter position: with 10 items, position 9 is
                // the bottom.
                listener.onPageSelected(position, position == getItemCount() - 1);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Recorded before the scroll, so a page detached by this very step already sees its
        // direction.
        drift = dy;
        if (listener != null) {
            // Reported as requested, even when the list scrolls less at an edge.
            listener.scrollVerticallyBy(dy);
        }
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Horizontal steps set the direction too but are not passed to the listener.
        drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.listener = listener;
    }
}
