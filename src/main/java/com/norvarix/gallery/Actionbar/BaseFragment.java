package com.norvarix.gallery.Actionbar;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A screen hosted by GalleryActivity (not an Android Fragment): the host attaches it, calls
 * onFragmentCreate and createView, shows actionBar above fragmentView, and forwards onResume,
 * onConfigurationChanged and, when it goes away, onFragmentDestroy.
 */
public abstract class BaseFragment {

    protected View fragmentView;
    /**
     * 宿主的标题栏，在 fragmentView 上方；自带标题栏的页面把它隐藏
     */
    protected View actionBar;
    private Activity parentActivity;

    public void setParentActivity(Activity activity) {
        parentActivity = activity;
        if (actionBar == null && activity != null) {
            actionBar = new FrameLayout(activity);
        }
    }

    public Activity getParentActivity() {
        return parentActivity;
    }

    public View getActionBar() {
        return actionBar;
    }

    public View getFragmentView() {
        return fragmentView;
    }

    public View createView(Context context) {
        return null;
    }

    public boolean onFragmentCreate() {
        return true;
    }

    public void onFragmentDestroy() {
        fragmentView = null;
        parentActivity = null;
    }

    public void onResume() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }
}
