/*
 * Flows RecyclerView items into wrapped rows and keeps its own vertical scroll offset. Each layout
 * pass places every adapter item, visible or not, and records the content height.
 * scrollVerticallyBy clamps each scroll to that height and shifts the attached children. scrollY
 * and contentHeight are the shared state, and layout refreshes both.
 */
package com.zallevik.tigerobo.tigerobobaselib.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays tags out left to right, wrapping to a new row when one does not fit, with borderHor px
 * between tags and borderVer px between rows. It scrolls vertically unless nested scrolling is
 * off (then the list grows and its parent scrolls).
 */
public class TagLayoutManager extends RecyclerView.LayoutManager {

    private final int borderHor;
    private final int borderVer;
    private final boolean scrollEnabled;
    private int scrollY;
    private int contentHeight;

    private TagLayoutManager(Builder builder) {
        borderHor = builder.borderHor;
        borderVer = builder.borderVer;
        scrollEnabled = builder.nestedScrollingEnabled;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            // The x > left test keeps the first tag of a row from wrapping, so a tag wider than
            // the row gets a row to itself. Example: width 300, no padding, borderHor 10 and 120px
            // tags; the third tag at x 260 would end at 380, so it wraps.
            if (x > left && x + w > right) {
                x = left;
                y += rowHeight + borderVer;
                rowHeight = 0;
            }
            // Subtracting scrollY keeps the current scroll position across a relayout.
            layoutDecorated(child, x, y - scrollY, x + w, y - scrollY + h);
            x += w + borderHor;
            rowHeight = Math.max(rowHeight, h);
        }
        contentHeight = y + rowHeight + getPaddingBottom();
        int max = Math.max(0, contentHeight - getHeight());
        // After the content shrinks, scrollY may exceed the new maximum. It is pulled back to the
        // maximum, and the children move down by the same amount.
        if (scrollY > max) {
            int back = scrollY - max;
            scrollY = max;
            offsetChildrenVertical(back);
        }
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, contentHeight - getHeight());
        // Keeps scrollY within [0, max]. With scrollY 50 and max 80, dy 100 consumes 30 and dy -70
        // consumes -50. Returning less than dy tells RecyclerView that an edge was reached.
        int consumed = Math.max(-scrollY, Math.min(dy, max - scrollY));
        scrollY += consumed;
        offsetChildrenVertical(-consumed);
        return consumed;
    }

    public static class Builder {
        private int borderHor;
        private int borderVer;
        private boolean nestedScrollingEnabled = true;

        public Builder setBorderHor(int borderHor) {
            this.borderHor = borderHor;
            return this;
        }

        public Builder setBorderVer(int borderVer) {
            this.borderVer = borderVer;
            return this;
        }

        public Builder setNestedScrollingEnabled(boolean enabled) {
            this.nestedScrollingEnabled = enabled;
            return this;
        }

        public TagLayoutManager create() {
            return new TagLayoutManager(this);
        }
    }
}
