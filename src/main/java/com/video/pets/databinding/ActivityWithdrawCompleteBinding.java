/*
 * Holds references to the five views of the withdraw-complete layout and a nullable view model
 * typed as BaseViewModel, so an instance of any subclass of it can be set. The inflate overloads
 * supply defaults and end in one call to DataBindingUtil with this layout id, and the bind
 * overloads end in the base bind with the same id. The concrete subclass passes the views in
 * through the protected constructor.
 */
package com.video.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.pets.R;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseViewModel;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;

/**
 * View references of R.layout.activity_withdraw_complete and its viewModel variable.
 */
public abstract class ActivityWithdrawCompleteBinding extends ViewDataBinding {
  /**
   * All view fields are final and set once by the constructor from views the subclass has already
   * found.
   */
  @NonNull
  public final CommTitleBarView commTitleBar;

  @NonNull
  public final TextView completeTimeTv;

  @NonNull
  public final TextView rmbTimeTv;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final TextView shareTv;

  /**
   * Declared as the base type rather than a screen-specific one; getViewModel hands back whatever
   * setViewModel stored, and it is null until a view model is set.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * Views come in the alphabetical order of their fields; the subclass passes them in this
   * order.
   */
  protected ActivityWithdrawCompleteBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CommTitleBarView commTitleBar, TextView completeTimeTv,
      TextView rmbTimeTv, ImageView shareIv, TextView shareTv) {
    // The subclass passes 0 here, because it watches no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.commTitleBar = commTitleBar;
    this.completeTimeTv = completeTimeTv;
    this.rmbTimeTv = rmbTimeTv;
    this.shareIv = shareIv;
    this.shareTv = shareTv;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWithdrawCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in DataBindingUtil's default component and continues down the overload chain.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWithdrawCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Without a parent the root is inflated detached; attaching it is up to the caller.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ActivityWithdrawCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWithdrawCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable DataBindingComponent component) {
    // Every inflate overload ends here; DataBindingUtil turns the layout id into the concrete
    // binding.
    return DataBindingUtil.<ActivityWithdrawCompleteBinding>inflate(inflater, R.layout.activity_withdraw_complete, parent, attachToParent, component);
  }

  public static ActivityWithdrawCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.activity_withdraw_complete.
   */
  public static ActivityWithdrawCompleteBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The base bind finds the binding registered for this layout id, and the cast gives it this
    // class's fields.
    return (ActivityWithdrawCompleteBinding)bind(component, view, R.layout.activity_withdraw_complete);
  }
}
