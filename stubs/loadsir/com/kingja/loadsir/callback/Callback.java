package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for LoadSir's Callback: one page state (e.g. "no network") shown in place of a view's
 * content; its layout comes from {@link #onCreateView()}. Tapping it asks for a reload.
 */
public abstract class Callback {

    private View rootView;

    protected abstract int onCreateView();

    /** the state's view, inflated once */
    public View getRootView(Context context) {
        if (rootView == null) {
            rootView = View.inflate(context, onCreateView(), null);
        }
        return rootView;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
