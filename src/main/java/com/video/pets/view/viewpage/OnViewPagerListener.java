package com.video.pets.view.viewpage;

/**
 * ViewPagerLayoutManager 的翻页回调。
 */
public interface OnViewPagerListener {

    /** The first page has been attached (the list shows its first page). */
    void onInitComplete();

    /** The page at position left the screen; isNext is true when the list moved forward. */
    void onPageRelease(boolean isNext, int position);

    /** The list settled on position; isBottom is true for the last item. */
    void onPageSelected(int position, boolean isBottom);

    /** Every vertical scroll step, dy in pixels (positive = towards later items). */
    void scrollVerticallyBy(int dy);
}
