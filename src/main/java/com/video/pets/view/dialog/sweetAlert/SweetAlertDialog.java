/*
 * Builds an alert card in code: centred title, subtitle and content texts, an optional divider,
 * and a row with cancel and confirm buttons. Each text view starts hidden and shows only once it
 * gets non-empty text; the confirm button starts visible with default text and the cancel button
 * starts hidden. Showing or hiding a button recomputes the thin separator between them, and a
 * click calls that button's listener, or dismisses the dialog when none is set.
 */
package com.video.pets.view.dialog.sweetAlert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 提示对话框：标题、副标题、正文，底部取消 / 确定两个按钮（界面在代码里搭建）。
 * 取消按钮在 setCancelText 或 showCancelButton(true) 之后才显示；按钮没有监听时点击直接关闭。
 */
public class SweetAlertDialog extends Dialog {

    /**
     * All views are created once in the constructor; the setters only change their text, colour,
     * gravity and visibility.
     */
    private final TextView titleView, subtitleView, contentView, confirmButton, cancelButton;
    private final View divider, buttonDivider;
    private OnSweetClickListener confirmListener, cancelListener;

    /** Every alertType the app passes (4) shows the same text card, so the type is not used. */
    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        // Has to run before setContentView, which the constructor calls at its end.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(12));
        card.setBackground(bg);
        // Keeps the card at least 280 dp wide even when every text is short.
        card.setMinimumWidth(dp(280));

        titleView = text(17, Color.parseColor("#333333"), Gravity.CENTER);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        subtitleView = text(14, Color.parseColor("#666666"), Gravity.CENTER);
        contentView = text(14, Color.parseColor("#666666"), Gravity.CENTER);
        card.addView(titleView, block(20));
        card.addView(subtitleView, block(10));
        card.addView(contentView, block(10));

        divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
        divider.setVisibility(View.GONE);
        // The height of 1 is a raw pixel, not a dp value.
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        dividerParams.topMargin = dp(20);
        card.addView(divider, dividerParams);

        LinearLayout buttons = new LinearLayout(context);
        cancelButton = text(16, Color.parseColor("#999999"), Gravity.CENTER);
        cancelButton.setVisibility(View.GONE);
        buttonDivider = new View(context);
        buttonDivider.setBackgroundColor(Color.parseColor("#EEEEEE"));
        confirmButton = text(16, Color.parseColor("#333333"), Gravity.CENTER);
        confirmButton.setText("确定");
        confirmButton.setVisibility(View.VISIBLE);
        // Both buttons take weight 1 on a zero base width, so with both visible each gets half the
        // row, and with one gone the other fills it.
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, dp(50), 1));
        buttons.addView(buttonDivider, new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, dp(50), 1));
        card.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Only the confirm button is visible at this point, so the separator starts hidden.
        updateButtons();

        confirmButton.setOnClickListener(v -> click(confirmListener));
        cancelButton.setOnClickListener(v -> click(cancelListener));
        setContentView(card);
        if (getWindow() != null) {
            // A transparent window background lets the card's rounded corners show instead of the
            // default dialog frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Converts dp to whole pixels by truncation; e.g. 12 dp at density 2.75 gives 33.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    private TextView text(int sp, int color, int gravity) {
        TextView view = new TextView(getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(gravity);
        // Every view made here starts hidden; callers reveal it through setText or the show
        // methods.
        view.setVisibility(View.GONE);
        return view;
    }

    /**
     * A full-width block with 20 dp side margins, the given top margin and no bottom margin.
     */
    private LinearLayout.LayoutParams block(int topDp) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(dp(20), dp(topDp), dp(20), 0);
        return params;
    }

    /**
     * When a listener is set the dialog stays open unless that listener dismisses it.
     */
    private void click(OnSweetClickListener listener) {
        if (listener != null) {
            listener.onClick(this);
        } else {
            dismiss();
        }
    }

    private void updateButtons() {
        // The separator shows only when both buttons are visible.
        buttonDivider.setVisibility(cancelButton.getVisibility() == View.VISIBLE
                && confirmButton.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    private static void setText(TextView view, String text) {
        view.setText(text);
        // Null or empty text hides the view, so passing null removes a line set earlier.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setTitleText(String text) {
        setText(titleView, text);
    }

    public void setSubtitleText(String text) {
        setText(subtitleView, text);
    }

    public void setContentText(String text) {
        setText(contentView, text);
    }

    public void setSubtitleGravity(int gravity) {
        subtitleView.setGravity(gravity);
    }

    public void setContentGravity(int gravity) {
        contentView.setGravity(gravity);
    }

    public void showDivider(boolean show) {
        divider.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Also shows the confirm button, undoing an earlier showConfirmButton(false).
     */
    public void setConfirmText(String text) {
        confirmButton.setText(text);
        showConfirmButton(true);
    }

    /**
     * Setting cancel text is one of the two ways the cancel button becomes visible.
     */
    public void setCancelText(String text) {
        cancelButton.setText(text);
        showCancelButton(true);
    }

    public void setConfirmTextColor(int color) {
        confirmButton.setTextColor(color);
    }

    public void setCancelTextColor(int color) {
        cancelButton.setTextColor(color);
    }

    public void showConfirmButton(boolean show) {
        confirmButton.setVisibility(show ? View.VISIBLE : View.GONE);
        updateButtons();
    }

    public void showCancelButton(boolean show) {
        cancelButton.setVisibility(show ? View.VISIBLE : View.GONE);
        updateButtons();
    }

    public void setConfirmClickListener(OnSweetClickListener listener) {
        confirmListener = listener;
    }

    public void setCancelClickListener(OnSweetClickListener listener) {
        cancelListener = listener;
    }

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }
}
