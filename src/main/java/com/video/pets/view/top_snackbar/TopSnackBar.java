/*
 * Builds a top bar from a vertical LinearLayout holding an optional message and attaches it to the
 * nearest FrameLayout at or above a given view. make finds that FrameLayout and creates the bar.
 * show adds the bar once, slides it in and schedules its removal. dismiss cancels the pending
 * timer and slides the bar out before removing it. getView exposes the layout, so colours and
 * extra children can be applied before show.
 */
package com.video.pets.view.top_snackbar;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 从屏幕顶部滑下的 Snackbar：挂在传入 View 所在的 FrameLayout（通常是 android.R.id.content）顶部，
 * 显示一段时间后滑回并移除。内容可由 SnackBarUtils 换底色、加自定义 View。
 */
public class TopSnackBar {

    /**
     * Negative codes and zero name the preset lengths, and show takes any other value as
     * milliseconds; since 0 is LENGTH_LONG, a zero-millisecond duration can't be requested.
     */
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private final FrameLayout parent;
    private final LinearLayout view;
    private final int duration;
    /**
     * A single Runnable instance, so removeCallbacks can cancel exactly the callback posted
     * earlier.
     */
    private final Runnable hide = this::dismiss;

    private TopSnackBar(FrameLayout parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        view = new LinearLayout(parent.getContext());
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(0xFF323232);
        // An empty or null text adds no TextView, leaving an empty bar for views added later.
        if (!TextUtils.isEmpty(text)) {
            TextView message = new TextView(parent.getContext());
            message.setText(text);
            message.setTextColor(0xFFFFFFFF);
            // 12 dp converted to pixels: at density 3.0 that is 36 px on every side.
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            message.setPadding(padding, padding, padding, padding);
            view.addView(message);
        }
    }

    /**
     * view: any view of the screen; the bar is added to its nearest FrameLayout. duration:
     * LENGTH_SHORT, LENGTH_LONG, LENGTH_INDEFINITE or milliseconds.
     */
    public static TopSnackBar make(View view, CharSequence text, int duration) {
        View current = view;
        // Starts at the given view itself, so a view that already is a FrameLayout is used as is;
        // a null view, or a parent chain that reaches a non-View parent, throws.
        while (!(current instanceof FrameLayout)) {
            ViewParent next = current == null ? null : current.getParent();
            if (!(next instanceof View)) {
                throw new IllegalArgumentException("No FrameLayout above the given view.");
            }
            current = (View) next;
        }
        return new TopSnackBar((FrameLayout) current, text, duration);
    }

    public Context getContext() {
        return parent.getContext();
    }

    /** The bar's root layout (SnackBarUtils colours it and adds views to it). */
    public ViewGroup getView() {
        return view;
    }

    public void show() {
        // Only the first show attaches the view; a repeated show reuses it and restarts the timer.
        if (view.getParent() == null) {
            parent.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
        // Posted so the height is known after layout: the bar starts one full height above its
        // spot and slides down in 250 ms.
        view.post(() -> {
            view.setTranslationY(-view.getHeight());
            view.animate().translationY(0).setDuration(250).start();
        });
        if (duration != LENGTH_INDEFINITE) {
            // Clears a timer left by an earlier show, so only the latest one fires.
            view.removeCallbacks(hide);
            // LENGTH_SHORT waits 1500 ms and LENGTH_LONG 2750 ms; any other value waits that many
            // milliseconds, so 4000 waits 4 s.
            view.postDelayed(hide, duration == LENGTH_SHORT ? 1500 : duration == LENGTH_LONG ? 2750 : duration);
        }
    }

    public void dismiss() {
        // Cancels the auto-hide so it does not run again after a manual dismiss; the view leaves
        // the parent only when the slide-up ends.
        view.removeCallbacks(hide);
        view.animate().translationY(-view.getHeight()).setDuration(250)
                .withEndAction(() -> parent.removeView(view)).start();
    }
}
