/*
 * Lays RecyclerView items out in rows from left to right, starting a new row when the next item
 * would pass the right padding edge. Each layout pass creates views for every item, and scrolling
 * only shifts the attached children, with scrollY tracked against the total contentHeight.
 */
package com.video.pets.view.flowlayout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 流式布局（搜索标签）：条目从左到右排，放不下就换行；支持竖直滚动和 wrap_content 高度。
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    private int scrollY;
    private int contentHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) {
            scrollY = 0;
            contentHeight = 0;
            return;
        }
        int right = getWidth() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        // Every item is bound, measured and attached on each pass, not just the visible ones.
        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int w = getDecoratedMeasuredWidth(view);
            int h = getDecoratedMeasuredHeight(view);
            // An item wider than the row still stays on its row when it is the row's first item,
            // so it never wraps onto an empty line; e.g. with padding 0 and right 300, x 200 and w
            // 150 wraps, but x 0 and w 400 stays.
            if (x + w > right && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            // Positions are shifted up by scrollY so a relayout keeps the current scroll position.
            layoutDecoratedWithMargins(view, x, y - scrollY, x + w, y - scrollY + h);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        // The total height closes with the last row's height and the bottom padding.
        contentHeight = y + lineHeight + getPaddingBottom();
        // Keep the scroll inside the new content (e.g. after items were removed).
        int max = Math.max(0, contentHeight - getHeight());
        if (scrollY > max) {
            int back = scrollY - max;
            scrollY = max;
            offsetChildrenVertical(back);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, contentHeight - getHeight());
        // Clamps the move to the range from minus scrollY to max minus scrollY; e.g. contentHeight
        // 900, height 600, scrollY 250 and dy 100 give max 300 and consumed 50.
        int consumed = Math.max(-scrollY, Math.min(dy, max - scrollY));
        scrollY += consumed;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
