/*
 * Helpers that show or hide the soft keyboard through the system InputMethodManager and change a
 * view's focusability to match. Showing makes the view focusable and requests focus before asking
 * for the keyboard. Hiding turns focusability off before hiding with the view's window token.
 * isShouldHideInput decides from a touch event whether a tap fell outside an EditText's vertical
 * span.
 */
package com.video.pets.utils;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.video.pets.app.TigerApplication;

public class KeyBoardUtils {
    /**
     * 隐藏输入法
     *
     * @param et
     */
    public static void closeInputMethod(View et) {
        // Focusability is cleared first so the view can't take focus back; exceptions from the
        // input manager are caught and printed.
        unAcquireFocus(et);
        try {
            InputMethodManager imm = (InputMethodManager) TigerApplication.getTigerApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive() && et != null) {
                imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openInputMethod(View et) {
        acquireFocus(et);
        InputMethodManager imm = (InputMethodManager) TigerApplication.getTigerApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, 0);
    }

    /**
     * Returns false for a null or non-EditText view. With the view at window top 200 and height
     * 100, bottom is 300: a touch at y 250 keeps the keyboard (false), while y 300 or 150 returns
     * true because both bounds are exclusive.
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getY() > top && event.getY() < bottom) {
                // 保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    //唤起软键盘
    public static void showKeyboard(Context context, EditText editText) {

        // Does nothing when either argument is null; a missing InputMethodManager throws a
        // NullPointerException instead of failing silently.
        if (editText != null && context != null) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            InputMethodManager inputManager = (InputMethodManager)
                    context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.showSoftInput(editText, 0);
            } else {
                throw new NullPointerException("InputMethodManager is empty");
            }
        }
    }


    public static void acquireFocus(View v) {
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        v.requestFocus();
    }

    public static void unAcquireFocus(View v) {
        v.setFocusable(false);
        v.setFocusableInTouchMode(false);
    }
}
