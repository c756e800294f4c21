/*
 * Declares typed handles for the views of the wechat-info form layout, plus a bindable view-model
 * property. Static factories either inflate that layout or attach to a root that is already
 * inflated. Every inflate overload funnels into the four-argument one, filling in the default
 * binding component and, where no parent is given, null with no attaching. Both bind overloads end
 * in the base class lookup by layout id. The concrete subclass supplies the views in constructor
 * order and implements setViewModel.
 */
package com.video.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.pets.R;
import com.video.pets.coinearn.viewModel.CoinViewModel;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;

/**
 * View references of R.layout.activity_write_wechat_info and its viewModel variable.
 */
public abstract class ActivityWriteWechatInfoBinding extends ViewDataBinding {
  @NonNull
  public final CommTitleBarView commTitleBar;

  @NonNull
  public final EditText inputWechatAgainEt;

  @NonNull
  public final EditText inputWechatEt;

  @NonNull
  public final TextView sureTv;

  @Bindable
  protected CoinViewModel mViewModel;

  /**
   * Views come in the alphabetical order of their fields; the subclass passes them in this
   * order.
   */
  protected ActivityWriteWechatInfoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CommTitleBarView commTitleBar, EditText inputWechatAgainEt,
      EditText inputWechatEt, TextView sureTv) {
    // The base constructor runs before the four assignments below, so the view fields are still
    // null while it executes.
    super(_bindingComponent, _root, _localFieldCount);
    this.commTitleBar = commTitleBar;
    this.inputWechatAgainEt = inputWechatAgainEt;
    this.inputWechatEt = inputWechatEt;
    this.sureTv = sureTv;
  }

  /**
   * Implemented by the concrete subclass, which writes the value into mViewModel for getViewModel
   * to return.
   */
  public abstract void setViewModel(@Nullable CoinViewModel viewModel);

  @Nullable
  public CoinViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWriteWechatInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWriteWechatInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the inflated root is not attached anywhere, and the caller must add it to a
    // view hierarchy.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ActivityWriteWechatInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWriteWechatInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable DataBindingComponent component) {
    // The type argument only fixes the return type; the layout id decides which binding object
    // DataBindingUtil builds.
    return DataBindingUtil.<ActivityWriteWechatInfoBinding>inflate(inflater, R.layout.activity_write_wechat_info, parent, attachToParent, component);
  }

  public static ActivityWriteWechatInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.activity_write_wechat_info.
   */
  public static ActivityWriteWechatInfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast holds only when the view's layout maps to this binding type.
    return (ActivityWriteWechatInfoBinding)bind(component, view, R.layout.activity_write_wechat_info);
  }
}
