package com.zallevik.tigerobo.tigerobobaselib.binding.viewadapter.view;

import android.view.View;

import androidx.databinding.BindingAdapter;

import com.zallevik.tigerobo.tigerobobaselib.binding.command.BindingCommand;

/**
 * Binding adapters for any View.
 */
public class ViewAdapter {

    /** Clicks closer than this to the last one are dropped when isThrottleFirst is set. */
    private static final long CLICK_INTERVAL = 1000;

    /**
     * app:onClickCommand runs the command on each click; with app:isThrottleFirst only the first
     * click of each second.
     */
    @BindingAdapter(value = {"onClickCommand", "isThrottleFirst"}, requireAll = false)
    public static void onClickCommand(View view, BindingCommand clickCommand, boolean isThrottleFirst) {
        if (clickCommand == null) {
            return;
        }
        long[] last = {0};
        view.setOnClickListener(v -> {
            long now = System.currentTimeMillis();
            if (isThrottleFirst && now - last[0] < CLICK_INTERVAL) {
                return;
            }
            last[0] = now;
            clickCommand.execute();
        });
    }
}
