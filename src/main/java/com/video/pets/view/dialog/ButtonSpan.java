/*
 * Click span that colours its text without an underline and forwards taps to an optional
 * View.OnClickListener after reporting them to VdsAgent.
 */
package com.video.pets.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class ButtonSpan  extends ClickableSpan {
    /**
     * 自定义协议的颜色
     */
    private int colorId;
    private boolean rawColor;
    private Context context;
    public ButtonSpan(Context context, View.OnClickListener onConnectClickListener) {
        this(context,onConnectClickListener, Color.parseColor("#2B85FF"));
        // Set after delegating so the parsed colour is used as-is.
        this.rawColor = true;
    }

    public ButtonSpan(Context context, View.OnClickListener onConnectClickListener, int colorId) {
        this.onClickListener = onConnectClickListener;
        this.context = context;
        this.colorId = colorId;
    }

    View.OnClickListener onClickListener;

    @Override
    public void updateDrawState(TextPaint ds) {
        // The three-argument constructor leaves rawColor false, so there colorId is looked up as a
        // colour resource id; passing a raw colour value that way would be treated as a resource
        // id.
        ds.setColor(rawColor ? colorId : context.getResources().getColor(colorId));
        ds.setUnderlineText(false);
    }

    @Override
    @Instrumented
    public void onClick(View widget) {
        VdsAgent.onClick(this, widget);
        if (onClickListener != null) {
            onClickListener.onClick(widget);
        }
    }
}
