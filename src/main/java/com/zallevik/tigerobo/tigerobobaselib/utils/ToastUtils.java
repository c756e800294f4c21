/*
 * Shows toasts through one static Toast, so each new toast cancels the one still on screen. Every
 * public method goes through show, which skips null or empty text. show builds either a plain text
 * toast or, through a Styler, a toast with its own view. It runs on the main looper directly, or
 * posts there when called from another thread.
 */
package com.zallevik.tigerobo.tigerobobaselib.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toasts, shown on the main thread whatever thread asks; a new one replaces the last.
 */
public class ToastUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    /**
     * This field is only read and written inside the show Runnable, which always runs on the main
     * thread.
     */
    private static Toast toast;

    public static void showShort(String text) {
        show(text, Toast.LENGTH_SHORT, null);
    }

    public static void showLong(String text) {
        show(text, Toast.LENGTH_LONG, null);
    }

    /**
     * The Safe forms behave exactly like the plain ones, since show already handles the thread
     * switch.
     */
    public static void showShortSafe(String text) {
        showShort(text);
    }

    public static void showLongSafe(String text) {
        showLong(text);
    }

    public static void showCustom(String text, int backgroundRes, int textColor, int gravity, int xOffset) {
        showCustom(text, backgroundRes, textColor, gravity, xOffset, 0);
    }

    /**
     * A toast of its own look: the text in the given colour on the given background, placed by
     * gravity and offsets.
     */
    public static void showCustom(String text, int backgroundRes, int textColor, int gravity, int xOffset, int yOffset) {
        show(text, Toast.LENGTH_SHORT, t -> {
            TextView view = new TextView(Utils.getContext());
            // Padding is 16dp horizontally and 10dp vertically, converted to pixels for the device
            // density.
            int padH = ConvertUtils.dp2px(16);
            int padV = ConvertUtils.dp2px(10);
            view.setPadding(padH, padV, padH, padV);
            view.setBackgroundResource(backgroundRes);
            view.setTextColor(textColor);
            view.setText(text);
            t.setView(view);
            t.setGravity(gravity, xOffset, yOffset);
        });
    }

    private interface Styler {
        void style(Toast toast);
    }

    private static void show(String text, int duration, Styler styler) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Runnable show = () -> {
            if (toast != null) {
                toast.cancel();
            }
            if (styler == null) {
                toast = Toast.makeText(Utils.getContext(), text, duration);
            } else {
                // A Toast made with its constructor has no view, so the Styler must call setView
                // before show() runs.
                toast = new Toast(Utils.getContext());
                toast.setDuration(duration);
                styler.style(toast);
            }
            toast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            HANDLER.post(show);
        }
    }
}
