package com.norvarix.gallery;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between the grid cells. The pickers size a cell at its span width minus 5 px, so those
 * 5 px are split around it: 2 left, 3 right, and 5 below.
 */
public class SimpleItemDecoration extends RecyclerView.ItemDecoration {

    private static final int GAP = 5;

    public SimpleItemDecoration(Context context) {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(GAP / 2, 0, GAP - GAP / 2, GAP);
    }
}
