/*
 * Base for popup windows built from a layout resource. The constructor inflates the layout and
 * wraps it in a focusable PopupWindow of the given size. It then calls initView, initWindow and
 * initEvent in that order, so subclasses find contentView and popupWindow already set inside each
 * hook. Callers reach the window through the getters or through showAtLocation.
 */
package com.video.pets.view.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 通用 PopupWindow：加载 layoutRes 作为内容，依次调用 initView、initWindow、initEvent 由子类定制。
 */
public abstract class CommonPopupWindow {

    protected Context context;
    protected View contentView;
    protected PopupWindow popupWindow;

    public CommonPopupWindow(Context context, int layoutRes, int width, int height) {
        this.context = context;
        // Inflated with no parent, so the root's XML layout params are dropped and the size comes
        // from the width and height arguments.
        contentView = LayoutInflater.from(context).inflate(layoutRes, null, false);
        // The last argument makes the window focusable, so it takes key events while shown.
        popupWindow = new PopupWindow(contentView, width, height, true);
        // These hooks run inside the superclass constructor, so a subclass's own fields, whether
        // set in their declarations or in its constructor, still hold default values here.
        initView();
        initWindow();
        initEvent();
    }

    protected abstract void initView();

    protected abstract void initEvent();

    /** Transparent background; a tap outside the content dismisses the window. */
    protected void initWindow() {
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
    }

    public View getContentView() {
        return contentView;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
    }
}
