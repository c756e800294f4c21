/*
 * Holds what the app's view models share: the screen's context, two LiveData flags for missing
 * network and a bad token, a progress dialog reused across showDialog calls, and navigation
 * helpers. Screens call onCreate, registerRxBus, removeRxBus and onDestroy at their lifecycle
 * points. The base versions of onCreate and the RxBus hooks do nothing, and onDestroy closes and
 * drops the dialog.
 */
package com.zallevik.tigerobo.tigerobobaselib.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Base of the app's view models: the screen's context, the noNetWork / tokenError signals,
 * a loading dialog and the lifecycle hooks the base screens call.
 */
public class BaseViewModel extends ViewModel {

    public Context context;
    public Fragment fragment;
    protected MutableLiveData<Boolean> noNetWork = new MutableLiveData<>();
    protected MutableLiveData<Boolean> tokenError = new MutableLiveData<>();
    private ProgressDialog progressDialog;

    public BaseViewModel() {
    }

    public BaseViewModel(Context context) {
        this.context = context;
        // An activity passed here is also added to AppManager, covering one created before the
        // lifecycle callbacks were registered.
        if (context instanceof Activity) {
            AppManager.getAppManager().addActivity((Activity) context);
        }
    }

    public MutableLiveData<Boolean> getNoNetWork() {
        return noNetWork;
    }

    public MutableLiveData<Boolean> getTokenError() {
        return tokenError;
    }

    public void showDialog() {
        showDialog("请稍后...");
    }

    public void showDialog(String title) {
        // Without an activity context, or while that activity is finishing, nothing is shown,
        // since the dialog needs a live activity window.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        // Created once and reused; later calls only change the message.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            // A tap outside won't close it; dismissDialog or onDestroy does.
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(title);
        progressDialog.show();
    }

    public void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        // Falls back to the context Utils holds when this view model has none.
        Context from = context != null ? context : com.zallevik.tigerobo.tigerobobaselib.utils.Utils.getContext();
        Intent intent = new Intent(from, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(from instanceof Activity)) {
            // Starting an activity from a non-activity context requires NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }

    public void onCreate() {
    }

    public void onDestroy() {
        dismissDialog();
        // Nulled so a later showDialog builds a new dialog instead of reusing the old one.
        progressDialog = null;
    }

    public void registerRxBus() {
    }

    public void removeRxBus() {
    }
}
