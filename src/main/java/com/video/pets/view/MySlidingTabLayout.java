/*
 * Horizontal scroll view holding a row of text tabs, rebuilt whenever a pager is attached; the
 * view also registers itself as that pager's listener. Page scroll callbacks store the current
 * position and fraction, keep the moving point centred, and trigger a redraw. onDraw then
 * interpolates the indicator's centre between the current and next tab, and its width too when
 * indicatorWidth is 0. Page selection updates the selected index and restyles every tab through
 * updateTabs, which the colour and size setters also call.
 */
package com.video.pets.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.video.pets.R;

/**
 * 绑定 ViewPager 的横向滑动标签栏：标题取自传入的数组或 adapter 的 getPageTitle，
 * 选中的标签加粗放大并换色，底部指示条随翻页滑动，点标签切换页面。
 * 属性：mst_textSize、mst_textSelectSize、mst_textSelectColor、mst_textUnselectColor、
 * mst_indicatorColor、mst_indicatorWidth（0 为文字宽度）、mst_indicatorHeight、mst_tabPadding。
 */
public class MySlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF indicatorRect = new RectF();
    /**
     * Text sizes are kept in pixels and applied with COMPLEX_UNIT_PX.
     */
    private float textSize, textSelectSize;
    private int selectColor, unselectColor;
    /**
     * An indicatorWidth of 0 makes onDraw follow the tabs' text width instead.
     */
    private final float indicatorWidth, indicatorHeight;
    private final int tabPadding;
    private boolean needIndicator = true;
    /**
     * Index of the tab styled as selected; it changes on page selection, not during a drag.
     */
    private int selected;
    /**
     * The left page index and the fraction toward the next page, as reported by onPageScrolled;
     * they place the indicator between selections.
     */
    private int scrollPosition;
    private float scrollOffset;

    public MySlidingTabLayout(Context context) {
        this(context, null);
    }

    public MySlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the tab container to at least the view's width.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // HorizontalScrollView skips onDraw by default, and the indicator is painted there.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        // tabsContainer is the view's only direct child, the single child a HorizontalScrollView
        // allows.
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        // The defaults are scaled by density: 15sp and 17sp text, a 16dp by 3dp indicator and 12dp
        // side padding.
        float sp = getResources().getDisplayMetrics().scaledDensity;
        float dp = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MySlidingTabLayout);
        textSize = a.getDimension(R.styleable.MySlidingTabLayout_mst_textSize, 15 * sp);
        textSelectSize = a.getDimension(R.styleable.MySlidingTabLayout_mst_textSelectSize, 17 * sp);
        selectColor = a.getColor(R.styleable.MySlidingTabLayout_mst_textSelectColor, Color.parseColor("#333333"));
        unselectColor = a.getColor(R.styleable.MySlidingTabLayout_mst_textUnselectColor, Color.parseColor("#999999"));
        indicatorPaint.setColor(a.getColor(R.styleable.MySlidingTabLayout_mst_indicatorColor, Color.parseColor("#F94269")));
        indicatorWidth = a.getDimension(R.styleable.MySlidingTabLayout_mst_indicatorWidth, 16 * dp);
        indicatorHeight = a.getDimension(R.styleable.MySlidingTabLayout_mst_indicatorHeight, 3 * dp);
        tabPadding = (int) a.getDimension(R.styleable.MySlidingTabLayout_mst_tabPadding, 12 * dp);
        a.recycle();
    }

    /** Tab titles come from the adapter's getPageTitle. */
    public void setViewPager(ViewPager viewPager) {
        setViewPager(viewPager, null);
    }

    /** titles, when not null, replace the adapter's page titles. */
    public void setViewPager(ViewPager viewPager, String[] titles) {
        // Removing the listener first keeps repeat calls from registering it twice.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // A titles array sets the count when given; otherwise the adapter's count is used, or zero
        // when there is no adapter.
        int count = titles != null ? titles.length : adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles != null ? titles[i] : adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            final int position = i;
            // Each tab captures its own position; the pager's listener callbacks then update the
            // strip.
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // The strip starts at the pager's current item with no offset, so the indicator sits under
        // that tab before any scroll.
        selected = scrollPosition = viewPager.getCurrentItem();
        scrollOffset = 0;
        updateTabs();
    }

    public void setNeedIndicator(boolean needIndicator) {
        this.needIndicator = needIndicator;
        // Redraws so the indicator appears or disappears without waiting for a page change.
        invalidate();
    }

    public void setTextColor(int selectColor, int unselectColor) {
        this.selectColor = selectColor;
        this.unselectColor = unselectColor;
        // Restyles every existing tab at once with the new colours.
        updateTabs();
    }

    /** Selected tab text size in sp. */
    public void setTextSelectSize(int sp) {
        // Converts sp to pixels with the scaled density; 18 at scaledDensity 3 gives 54 px.
        textSelectSize = sp * getResources().getDisplayMetrics().scaledDensity;
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean isSelected = i == selected;
            tab.setTextColor(isSelected ? selectColor : unselectColor);
            // Both sizes are already in pixels, converted by the constructor or the setter.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, isSelected ? textSelectSize : textSize);
            tab.setTypeface(isSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        invalidate();
    }

    private float indicatorCenter(int position) {
        View tab = tabsContainer.getChildAt(position);
        // Centre in the container's coordinates; a missing tab, or one not yet laid out, gives 0.
        return tab == null ? 0 : (tab.getLeft() + tab.getRight()) / 2f;
    }

    private float textWidth(int position) {
        View tab = tabsContainer.getChildAt(position);
        // Tab width minus its side padding stands for the text width, since tabs wrap their
        // content.
        return tab == null ? 0 : tab.getWidth() - tab.getPaddingLeft() - tab.getPaddingRight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!needIndicator || tabsContainer.getChildCount() == 0) {
            return;
        }
        // Example: a centre of 50, a next centre of 150 and an offset of 0.3 put the indicator at
        // 80.
        float from = indicatorCenter(scrollPosition);
        // On the last tab there is no next one, so from is reused and the indicator stays in
        // place.
        float to = scrollPosition + 1 < tabsContainer.getChildCount() ? indicatorCenter(scrollPosition + 1) : from;
        float center = from + (to - from) * scrollOffset;
        float width = indicatorWidth;
        if (width == 0) {
            float fromWidth = textWidth(scrollPosition);
            float toWidth = scrollPosition + 1 < tabsContainer.getChildCount() ? textWidth(scrollPosition + 1) : fromWidth;
            width = fromWidth + (toWidth - fromWidth) * scrollOffset;
        }
        // The bar sits on the bottom padding edge and is indicatorHeight tall, with ends rounded
        // by half its height.
        float bottom = getHeight() - getPaddingBottom();
        indicatorRect.set(center - width / 2, bottom - indicatorHeight, center + width / 2, bottom);
        canvas.drawRoundRect(indicatorRect, indicatorHeight / 2, indicatorHeight / 2, indicatorPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollPosition = position;
        scrollOffset = positionOffset;
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Keeps the current tab centred while the pages move.
            int target = (int) (indicatorCenter(position) + (indicatorCenter(Math.min(position + 1, tabsContainer.getChildCount() - 1))
                    - indicatorCenter(position)) * positionOffset) - getWidth() / 2;
            // Example: a centre of 80 in a 360 px view gives -100, which HorizontalScrollView's
            // scrollTo clamps to 0.
            scrollTo(target, 0);
        }
        // Redraws on every scroll callback so the indicator follows scrollOffset.
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Only the styling follows the selection; the indicator's position comes from
        // onPageScrolled.
        selected = position;
        updateTabs();
    }

    /**
     * Scroll state is not used; the empty body only satisfies the listener interface.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
