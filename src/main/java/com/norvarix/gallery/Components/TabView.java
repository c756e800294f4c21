/*
 * Inflates view_tab into itself and controls two children, the tab text and an indicator view.
 * setCheck switches between the checked look (white text, indicator shown) and the unchecked look
 * (white_b3 text, indicator gone), and every constructor path starts unchecked.
 */
package com.norvarix.gallery.Components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norvarix.gallery.R;

public class TabView extends RelativeLayout {
    private TextView tab;
    private View indicator;

    private String tabName;

    public TabView(Context context) {
        this(context, null);
    }

    public TabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_tab, this);
        tab = findViewById(R.id.tab);
        indicator = findViewById(R.id.indicator);
        setTabName(tabName);
        setCheck(false);
    }

    /**
     * The name is stored only once the inflated text view exists, so the field and the label stay
     * in step.
     */
    public void setTabName(String tabName) {
        if (tab != null) {
            this.tabName = tabName;
            tab.setText(tabName);
        }
    }

    public void setCheck(boolean isCheck) {
        if (isCheck) {
            tab.setTextColor(getResources().getColor(R.color.white));
            indicator.setVisibility(View.VISIBLE);
            // The visibility change is also reported to VdsAgent, next to the real setVisibility
            // call.
            VdsAgent.onSetViewVisibility(indicator, View.VISIBLE);
        } else {
            tab.setTextColor(getResources().getColor(R.color.white_b3));
            indicator.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(indicator, View.GONE);
        }
    }
}
