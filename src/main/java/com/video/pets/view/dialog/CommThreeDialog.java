/*
 * Shows a modal dialog with a title, a plain or HTML message (or a custom inflated layout in its
 * place) and up to three buttons. The constructors only store settings. `onCreate` inflates the
 * layout, fills and wires the views, then sizes the window. Because the view fields are assigned
 * in `onCreate`, the view setters and getters work only after the dialog has been created, for
 * example after `show()`. Each button click goes through `onClick` to that button's listener, or
 * to `dismiss()` when no listener is set. Every visibility change is reported to `VdsAgent` right
 * after it is applied.
 */
package com.video.pets.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallevik.tigerobo.tigerobobaselib.utils.ScreenUtils;
import com.video.pets.R;

public class CommThreeDialog extends Dialog implements View.OnClickListener {

    private boolean single = false;
    private boolean isContentHtml = false;
    /**
     * Zero means no custom layout. A non-zero layout id is inflated into the custom container in
     * `onCreate`, and the message view is hidden.
     */
    private int customLayoutResId = 0;
    private String title;
    private Context mContext;
    private String message;

    /**
     * The first button's listener is called with which = 1. The other two listeners are called
     * with 0.
     */
    private DialogInterface.OnClickListener oneListener;
    private DialogInterface.OnClickListener twoListener;
    private DialogInterface.OnClickListener threeListener;
    private FrameLayout commDialogRoot;
    private View rootView;
    private TextView titleView;
    private TextView messageView;
    private ImageView closeImg;
    private View topLineView;
    private View bottomLineView;
    private Button oneBtn;
    private Button twoBtn;
    private Button threeBtn;
    private View customLayout;

    /**
     * Without a message argument, `message` stays null, so the message view keeps whatever text
     * the layout gives it.
     */
    public CommThreeDialog(Context context, String title, int customLayoutResId, boolean single) {
        super(context, R.style.CommDialogStyle);
        this.title = title;
        this.customLayoutResId = customLayoutResId;
        this.single = single;
        this.mContext = context;
    }

    public CommThreeDialog(Context context, String title, String message, int customLayoutResId, boolean single) {
        super(context, R.style.CommDialogStyle);
        this.title = title;
        this.message = message;
        this.customLayoutResId = customLayoutResId;
        this.single = single;
        this.mContext = context;
    }

    /**
     * Leaves `customLayoutResId` at 0 and `isContentHtml` false, so the message is shown as plain
     * text in the message view.
     */
    public CommThreeDialog(Context context, String title, String message, boolean single) {
        super(context, R.style.CommDialogStyle);
        this.title = title;
        this.message = message;
        this.single = single;
        this.mContext = context;
    }

    /**
     * With `isContentHtml` true, the message is parsed by `Html.fromHtml` in `onCreate` instead of
     * being set as plain text.
     */
    public CommThreeDialog(Context context, String title, String message, boolean isContentHtml, boolean single) {
        super(context, R.style.CommDialogStyle);
        this.title = title;
        this.message = message;
        this.single = single;
        this.mContext = context;
        this.isContentHtml = isContentHtml;
    }

    public void setOneListener(DialogInterface.OnClickListener oneListener) {
        this.oneListener = oneListener;
    }

    public void setTwoListener(DialogInterface.OnClickListener twoListener) {
        this.twoListener = twoListener;

    }

    public void setThreeListener(DialogInterface.OnClickListener threeListener) {
        this.threeListener = threeListener;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before content is added, so this must
        // stay ahead of `setContentView`.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background means only the inflated layout's own drawing is visible,
        // not the theme's window background.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.rootView = LayoutInflater.from(getContext()).inflate(R.layout.comm_view_three_dialog, null);
        this.setContentView(rootView);
        // The root's click goes to this class's `onClick`, which matches none of the button ids,
        // so a tap on the root does nothing until `setDialogDismiss` replaces this listener.
        findViewById(R.id.comm_dialog_root).setOnClickListener(this);
        commDialogRoot = findViewById(R.id.comm_dialog_root);
        titleView = findViewById(R.id.comm_dialog_title);
        messageView = findViewById(R.id.comm_dialog_message);
        topLineView = findViewById(R.id.comm_dialog_line3);
        bottomLineView = findViewById(R.id.comm_dialog_line1);
        // Lets a message longer than the view's height scroll inside the `TextView` itself.
        messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The custom layout is added to the container, and the message view is hidden. A message
        // passed in is still set below, but on the hidden view.
        if (customLayoutResId != 0) {
            customLayout = LayoutInflater.from(getContext()).inflate(customLayoutResId, null);
            FrameLayout frameLayout = findViewById(R.id.comm_custom_layout_container);
            frameLayout.addView(customLayout);
            messageView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(messageView, View.GONE);
        }
        // An empty or null title leaves the layout's default title text in place.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        // A null message leaves the layout's own text. `isContentHtml` is read only here.
        if (message != null) {
            if (isContentHtml) {
                messageView.setText(Html.fromHtml(message));
            } else {
                messageView.setText(message);
            }
        }
        oneBtn = findViewById(R.id.comm_dialog_one_btn);
        oneBtn.setOnClickListener(this);
        twoBtn = findViewById(R.id.comm_dialog_two_btn);
        twoBtn.setOnClickListener(this);
        threeBtn = findViewById(R.id.comm_dialog_three_btn);
        threeBtn.setOnClickListener(this);
        // 设置参数
        applyLayoutParams();
    }

    /**
     * Count 2 hides the third button and the second divider. Count 1 also hides the second button
     * and the first divider. Count 0 hides the whole button bar through `hideButtons`. Any other
     * count changes nothing. Call this only after `onCreate`, since it uses the button fields.
     */
    public void setButtonCount(int count) {
        if(count == 2){
            threeBtn.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(threeBtn, View.GONE);
            View dividerTwo = findViewById(R.id.comm_divider_two_view);
            dividerTwo.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(dividerTwo, View.GONE);
        }else if(count == 1){
            threeBtn.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(threeBtn, View.GONE);
            View dividerTwo = findViewById(R.id.comm_divider_two_view);
            dividerTwo.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(dividerTwo, View.GONE);
            twoBtn.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(twoBtn, View.GONE);
            View dividerOne = findViewById(R.id.comm_divider_one_view);
            dividerOne.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(dividerOne, View.GONE);
        }else if(count == 0){
            hideButtons();
        }
    }

    /**
     * 增添内容定制化(上面是提示+内容,下面是按钮)
     */
    public FrameLayout getCustomLayoutContainer() {
        // Looked up on each call. The container exists whether or not a custom layout id was
        // given.
        return findViewById(R.id.comm_custom_layout_container);
    }

    public ImageView getCloseImg() {
        return closeImg;
    }

    public void hideCloseImg() {
        closeImg.setVisibility(View.GONE);
    }

    /**
     * 隐藏标题
     */
    public void hideTitle() {
        // Hides the line above as well. `showTitle` makes only the title visible again, not this
        // line.
        titleView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(titleView, View.GONE);
        topLineView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(topLineView, View.GONE);
    }

    public void showTitle(){
        titleView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(titleView, View.VISIBLE);
    }

    /**
     * 隐藏按钮
     */
    public void hideButtons() {
        // Hides the bottom line along with the bar. `showButtons` restores only the bar.
        View buttonsLayout = findViewById(R.id.comm_buttons_layout);
        buttonsLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(buttonsLayout, View.GONE);
        bottomLineView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(bottomLineView, View.GONE);
    }

    public void showButtons() {
        View buttonsLayout = findViewById(R.id.comm_buttons_layout);
        buttonsLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(buttonsLayout, View.VISIBLE);
    }

    public void setTitleViewPadding(int left, int top, int right, int bottom) {
        titleView.setPadding(left, top, right, bottom);
    }

    public void hideMessageView() {
        messageView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(messageView, View.GONE);
    }

    public TextView getMessageView() {
        return messageView;
    }

    public void setDialogDismiss(OnEventBack eventBack) {
        // Replaces the root listener set in `onCreate`. A tap on the root then runs `eventBack`
        // (skipped when null) and then dismisses.
        commDialogRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (eventBack != null) {
                    eventBack.setOnEventBack();
                }
                dismiss();
            }
        });
    }

    /**
     * 用于设置第一个按钮
     *
     * @param oneBtnTxt 按钮文本
     */
    public void setOneButtonText(String oneBtnTxt) {
        oneBtn.setText(oneBtnTxt);
    }

    /**
     * Returns the layout's default label if `setOneButtonText` was never called.
     */
    public String getOneButtonText() {
        return oneBtn.getText().toString();
    }

    /**
     * 用于设置第二个按钮
     *
     * @param twoBtnTxt 按钮文本
     */
    public void setTwoButtonText(String twoBtnTxt) {
        twoBtn.setText(twoBtnTxt);
    }
    public void setTwoButtonTextColor(int color) {
        twoBtn.setTextColor(color);
    }

    public String getTwoButtonText() {
        return twoBtn.getText().toString();
    }

    public Button getTwoButton() {
        return twoBtn;
    }

    /**
     * 用于设置第三个按钮
     *
     * @param threeBtnTxt 按钮文本
     */
    public void setThreeButtonText(String threeBtnTxt) {
        threeBtn.setText(threeBtnTxt);
    }

    public String getThreeButtonText() {
        return threeBtn.getText().toString();
    }

    /**
     * 设置消息提示上面显示的图片
     *
     * @param resId 图片资源
     */
    public void setDrawableTop(int resId) {
        // Passing 0 for the other sides clears them, so this removes any drawable set by
        // `setDrawableBottom`, and the reverse holds too.
        messageView.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
    }

    /**
     * 设置消息提示下面显示的图片
     *
     * @param resId 图片资源
     */
    public void setDrawableBottom(int resId) {
        messageView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, resId);
    }

    public void setMessageGravity(int gravity) {
        messageView.setGravity(gravity);
    }

    /**
     * Null when the dialog was built without a custom layout id.
     */
    public View getCustomView() {
        return customLayout;
    }

    /**
     * 设定对话框的宽高和居中显示
     */
    private void applyLayoutParams() {
        // `copyFrom` keeps the theme's existing window attributes. Only width, height and gravity
        // are overridden after it.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(getWindow().getAttributes());
        // In landscape, width is 70% of `ScreenUtils.getScreenHeight()`, e.g. 1080 gives 756.
        // Otherwise it is 90% of `getScreenWidth()`, e.g. 1080 gives 972. The cast truncates the
        // fraction.
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.width = (int) (ScreenUtils.getScreenHeight() * 0.7);
        } else {
            layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.9);
        }
        // The window spans the full height, so vertical placement of the visible card is left to
        // the root layout.
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        // A set listener replaces the default dismiss entirely. A listener that wants the dialog
        // closed must call `dismiss` on the passed dialog itself.
        if (id == R.id.comm_dialog_one_btn) {
            if (oneListener != null) {
                oneListener.onClick(this, 1);
            } else {
                dismiss();
            }
        } else if (id == R.id.comm_dialog_two_btn) {
            if (twoListener != null) {
                twoListener.onClick(this, 0);
            } else {
                dismiss();
            }
        } else if (id == R.id.comm_dialog_three_btn) {
            if (threeListener != null) {
                threeListener.onClick(this, 0);
            } else {
                dismiss();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Clears the first and second listeners. After the dialog is shown again, those two
        // buttons fall back to `dismiss` unless the listeners are set again.
        super.onDetachedFromWindow();
        oneListener = null;
        twoListener = null;
    }
    public interface OnEventBack {
        void setOnEventBack();
    }

    /**
     * Gives the second button the `button_text_normal_2` colour and the first button black.
     * `setRightButtonPositive` applies the opposite pair.
     */
    public void setLeftButtonPositive(boolean positive){
        twoBtn.setTextColor(mContext.getResources().getColor(R.color.button_text_normal_2));
        oneBtn.setTextColor(mContext.getResources().getColor(R.color.black));
    }

    public void setRightButtonPositive(boolean positive){
        oneBtn.setTextColor(mContext.getResources().getColor(R.color.button_text_normal_2));
        twoBtn.setTextColor(mContext.getResources().getColor(R.color.black));
    }

    @Override
    public void show() {
        super.show();
        // The analytics agent is notified only after `super.show()` has displayed the dialog.
        VdsAgent.showDialog(this);
    }
}
