/*
 * Horizontal row built entirely in code from styled attributes: an optional icon, a title that
 * takes the remaining width, a single-line grey hint, and a trailing arrow. After construction
 * only the hint text and the arrow's visibility change, through the public setters and the hint
 * getter. Title and icon stay as the constructor read them.
 */
package com.video.pets.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.video.pets.R;

/**
 * 功能入口条（我的、个人资料里的一行）：左侧图标和标题，右侧提示文字和箭头。
 * 属性：entry_icon、entry_title、entry_hint、entry_show_arrow（默认显示）。
 */
public class CommFuctionEntryBar extends LinearLayout {

    private final TextView tvHintMessage;
    private final ImageView arrowImg;

    public CommFuctionEntryBar(Context context) {
        this(context, null);
    }

    public CommFuctionEntryBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // A minimum height already set in the layout is kept; 50dp applies only when none was
        // given.
        if (getMinimumHeight() == 0) {
            setMinimumHeight(dp(50));
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommFuctionEntryBar);
        Drawable icon = a.getDrawable(R.styleable.CommFuctionEntryBar_entry_icon);
        String title = a.getString(R.styleable.CommFuctionEntryBar_entry_title);
        String hint = a.getString(R.styleable.CommFuctionEntryBar_entry_hint);
        // The arrow is shown when the attribute is absent.
        boolean showArrow = a.getBoolean(R.styleable.CommFuctionEntryBar_entry_show_arrow, true);
        a.recycle();

        // Without an icon no image view is added, so the title starts at the left edge.
        if (icon != null) {
            ImageView iconView = new ImageView(context);
            iconView.setImageDrawable(icon);
            LayoutParams params = new LayoutParams(dp(22), dp(22));
            params.rightMargin = dp(10);
            addView(iconView, params);
        }
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Zero width with weight 1 gives the title all leftover space, pushing hint and arrow to
        // the right end.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        tvHintMessage = new TextView(context);
        tvHintMessage.setText(hint);
        tvHintMessage.setTextColor(Color.parseColor("#999999"));
        tvHintMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvHintMessage.setSingleLine(true);
        tvHintMessage.setGravity(Gravity.END);
        LayoutParams hintParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        hintParams.leftMargin = dp(10);
        addView(tvHintMessage, hintParams);

        arrowImg = new ImageView(context);
        arrowImg.setImageResource(R.mipmap.comm_setting_more);
        LayoutParams arrowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        arrowParams.leftMargin = dp(6);
        addView(arrowImg, arrowParams);
        // Called after arrowImg is assigned, because setArrowImg uses it.
        setArrowImg(showArrow);
    }

    private int dp(float value) {
        // The float from applyDimension is truncated; 50dp at density 2.75 gives 137 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setTvHintMessage(String message) {
        tvHintMessage.setText(message);
    }

    /**
     * Returns the hint view itself, so callers can restyle it beyond its text.
     */
    public TextView getTvHintMessage() {
        return tvHintMessage;
    }

    /** Shows or hides the right arrow. */
    public void setArrowImg(boolean show) {
        arrowImg.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
