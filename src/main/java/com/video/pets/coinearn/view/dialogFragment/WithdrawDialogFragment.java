/*
 * Builds a centred dialog entirely in code: a title, a single-line text input and a confirm button
 * stacked in a white rounded LinearLayout. Tapping confirm trims the input and either shows a
 * toast when it is empty or hands the text to the listener registered through
 * setOnWithdrawListener. The dialog does not dismiss itself on confirm, so it stays open until the
 * caller closes it.
 */
package com.video.pets.coinearn.view.dialogFragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zallevik.tigerobo.tigerobobaselib.utils.ConvertUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.StringUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.video.pets.R;

import java.lang.ref.WeakReference;

/**
 * 提现时填写微信号的弹窗（无布局文件，视图在代码中创建）。确定时把输入的微信号交给
 * OnWithdrawListener；弹窗由调用方在提现结果返回后关闭。
 */
public class WithdrawDialogFragment extends DialogFragment {

    /**
     * Held weakly, so the dialog does not keep its caller alive; if nothing else holds the
     * listener strongly it can be collected and taps then reach no one.
     */
    private WeakReference<OnWithdrawListener> onWithdrawListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The BottomDialog style is only the base: the window gravity and size are overridden
        // below once the content is set.
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Converted once and reused for all four sides of the root padding.
        int padding = ConvertUtils.dp2px(20);

        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(ConvertUtils.dp2px(8));
        root.setBackground(background);

        TextView title = new TextView(getActivity());
        title.setText("填写提现微信号");
        title.setTextColor(getResources().getColor(R.color.text_one));
        title.setTextSize(16);
        title.setGravity(Gravity.CENTER);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        EditText wechatEt = new EditText(getActivity());
        wechatEt.setHint("请输入微信号");
        wechatEt.setSingleLine(true);
        wechatEt.setInputType(InputType.TYPE_CLASS_TEXT);
        LinearLayout.LayoutParams etParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        etParams.topMargin = ConvertUtils.dp2px(16);
        root.addView(wechatEt, etParams);

        TextView sureTv = new TextView(getActivity());
        sureTv.setText("确定");
        sureTv.setTextColor(Color.WHITE);
        sureTv.setGravity(Gravity.CENTER);
        sureTv.setBackgroundResource(R.drawable.comm_button_bg);
        sureTv.setPadding(0, ConvertUtils.dp2px(10), 0, ConvertUtils.dp2px(10));
        LinearLayout.LayoutParams sureParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sureParams.topMargin = ConvertUtils.dp2px(20);
        root.addView(sureTv, sureParams);

        // Blank or whitespace-only input stops here with a toast and leaves the dialog open, so
        // the listener only ever receives non-empty trimmed text.
        sureTv.setOnClickListener(v -> {
            String wechat = wechatEt.getText().toString().trim();
            if (StringUtils.isEmpty(wechat)) {
                ToastUtils.showShort("请输入微信号");
                return;
            }
            // Covers both a listener that was never set (the reference field is null) and one that
            // has been garbage collected (get() returns null); in either case the tap does
            // nothing.
            if (onWithdrawListener != null && onWithdrawListener.get() != null) {
                onWithdrawListener.get().onWithdraw(wechat);
            }
        });

        dialog.setContentView(root);
        // Tapping outside dismisses the dialog without calling the listener.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            // 居中显示，宽度为屏幕的 80%
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            // On a screen 1080 px wide the dialog is (int) (1080 * 0.8) = 864 px wide; the height
            // follows the content.
            params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        return dialog;
    }

    public interface OnWithdrawListener {
        void onWithdraw(String wxNumer);
    }

    public void setOnWithdrawListener(OnWithdrawListener onWithdrawListener) {
        // Each call replaces the previous reference, so only the listener set last is notified.
        this.onWithdrawListener = new WeakReference<>(onWithdrawListener);
    }
}
