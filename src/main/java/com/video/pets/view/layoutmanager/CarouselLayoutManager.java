/*
 * Lays out a looping carousel along one axis: the slot at the scroll offset is centred and others
 * shrink toward minScale with their distance from it. Each slot k shows adapter position k mod
 * itemCount, so the offset can grow without bound either way. onLayoutChildren measures the first
 * item to fix the slot size and applies a pending scrollToPosition, layoutItems places every slot
 * near the centre after each scroll, and smoothScrollToPosition takes the shortest way round to
 * the wanted position.
 */
package com.video.pets.view.layoutmanager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 无限循环的轮播 LayoutManager：当前项居中，两侧的项按距离缩小到 minScale，
 * 位置按条目数取模，所以 scrollToPosition / smoothScrollToPosition 可以传任意大的位置，
 * 平滑滚动总是走最近的那一格（自动轮播每次前进一项）。
 */
public class CarouselLayoutManager extends RecyclerView.LayoutManager {

    private final int itemSpace;
    private final float minScale;
    private final int orientation;
    /** Scroll offset in px along the axis; slot k is centred when offset == k * interval. */
    private float offset;
    /**
     * Size of item 0 along the axis, measured in onLayoutChildren; all slot spacing uses it.
     */
    private int itemSize;
    /**
     * Set by scrollToPosition and turned into an offset on the next layout, once itemSize is
     * known.
     */
    private int pendingPosition = RecyclerView.NO_POSITION;

    public CarouselLayoutManager(Context context, int itemSpace, int orientation) {
        this(context, itemSpace, 0.8f, orientation);
    }

    /** itemSpace in px between neighbours; orientation RecyclerView.HORIZONTAL or VERTICAL. */
    public CarouselLayoutManager(Context context, int itemSpace, float minScale, int orientation) {
        this.itemSpace = itemSpace;
        this.minScale = minScale;
        this.orientation = orientation;
    }

    private boolean horizontal() {
        return orientation == RecyclerView.HORIZONTAL;
    }

    private float interval() {
        // Centre-to-centre spacing is half a full item plus half a fully shrunk item plus the gap;
        // e.g. itemSize 300, minScale 0.8 and itemSpace 20 give 290. It never drops below 1, so
        // dividing by it stays defined.
        return Math.max(1f, itemSize * (1 + minScale) / 2 + itemSpace);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return horizontal();
    }

    @Override
    public boolean canScrollVertically() {
        return !horizontal();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offset = 0;
            return;
        }
        // Returns in the pre-layout pass, so no predictive item animations are prepared.
        if (state.isPreLayout()) {
            return;
        }
        // Item 0 is bound and measured only to get itemSize; layoutItems scraps it at its start.
        View first = recycler.getViewForPosition(0);
        addView(first);
        measureChildWithMargins(first, 0, 0);
        itemSize = horizontal() ? getDecoratedMeasuredWidth(first) : getDecoratedMeasuredHeight(first);
        if (pendingPosition != RecyclerView.NO_POSITION) {
            // Any position works because slots wrap; e.g. position 7 with interval 290 gives
            // offset 2030.
            offset = pendingPosition * interval();
            pendingPosition = RecyclerView.NO_POSITION;
        }
        layoutItems(recycler);
    }

    private void layoutItems(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        if (count == 0) {
            return;
        }
        float interval = interval();
        int center = Math.round(offset / interval);
        int space = horizontal() ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
        // One slot per adapter position around the centre, farthest first so nearer items draw on top.
        List<Integer> slots = new ArrayList<>();
        // The range holds count consecutive slots around the centre, so each adapter position
        // appears at most once; e.g. count 5 and centre 10 give slots 8 to 12, count 4 gives 9 to
        // 12.
        for (int k = center - (count - 1) / 2; k <= center + count / 2; k++) {
            // Only slots whose centre lies within half the space plus one item of the middle are
            // kept.
            if (Math.abs(k * interval - offset) <= space / 2f + itemSize) {
                slots.add(k);
            }
        }
        Collections.sort(slots, (a, b) -> Float.compare(Math.abs(b * interval - offset), Math.abs(a * interval - offset)));
        for (int k : slots) {
            float distance = k * interval - offset;
            // floorMod keeps negative slots valid; slot -1 with count 5 shows position 4.
            View view = recycler.getViewForPosition(Math.floorMod(k, count));
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int w = getDecoratedMeasuredWidth(view);
            int h = getDecoratedMeasuredHeight(view);
            int left, top;
            if (horizontal()) {
                left = (int) (getPaddingLeft() + (space - w) / 2f + distance);
                top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - h) / 2;
            } else {
                left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - w) / 2;
                top = (int) (getPaddingTop() + (space - h) / 2f + distance);
            }
            layoutDecoratedWithMargins(view, left, top, left + w, top + h);
            // Scale falls linearly from 1 at the centre to minScale one interval away and stays
            // there beyond; e.g. distance 145 with interval 290 and minScale 0.8 gives 0.9.
            float scale = 1 - (1 - minScale) * Math.min(1f, Math.abs(distance) / interval);
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
        // Slots that left the screen go back to the pool.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        if (getChildCount() == 0 || delta == 0) {
            return 0;
        }
        offset += delta;
        layoutItems(recycler);
        // The whole delta is reported as consumed because the carousel has no ends to stop at.
        return delta;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    @Override
    public void scrollToPosition(int position) {
        pendingPosition = position;
        requestLayout();
    }

    /** Scrolls to the nearest slot showing position % itemCount. */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        int count = getItemCount();
        if (count == 0 || getChildCount() == 0) {
            return;
        }
        float interval = interval();
        int current = Math.round(offset / interval);
        // floorMod gives a forward step from 0 to count - 1, and steps over half are turned
        // backwards; e.g. count 5, current 12 and position 0 give 3, so delta becomes -2 and the
        // target is slot 10.
        int delta = Math.floorMod(position - current, count);
        if (delta > count / 2) {
            delta -= count;
        }
        // Pixel distance from the current offset to the target slot, rounded; RecyclerView then
        // feeds it back through scrollBy.
        int distance = Math.round((current + delta) * interval - offset);
        if (horizontal()) {
            recyclerView.smoothScrollBy(distance, 0);
        } else {
            recyclerView.smoothScrollBy(0, distance);
        }
    }
}
