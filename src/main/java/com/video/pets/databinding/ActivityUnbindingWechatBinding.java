/*
 * Abstract binding for R.layout.activity_unbinding_wechat that holds three views and a nullable
 * BindingWechatQQViewModel slot, the same view model type as the QQ unbinding layout. The inflate
 * overloads fill in a missing parent or default component and forward until the four-argument form
 * calls DataBindingUtil.inflate with this layout. bind wraps a tree already inflated from the
 * layout. A concrete subclass must supply setViewModel and pass the mapped views to the protected
 * constructor in its parameter order.
 */
package com.video.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.pets.R;
import com.video.pets.my.viewmodel.BindingWechatQQViewModel;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;

/**
 * View references of R.layout.activity_unbinding_wechat and its viewModel variable.
 */
public abstract class ActivityUnbindingWechatBinding extends ViewDataBinding {
  @NonNull
  public final TextView bindWeixin;

  @NonNull
  public final TextView bindingRelieve;

  @NonNull
  public final CommTitleBarView commTitleBar;

  /**
   * Null until the subclass's setViewModel stores a value; getViewModel returns it as is.
   */
  @Bindable
  protected BindingWechatQQViewModel mViewModel;

  /**
   * Views come in the alphabetical order of their fields; the subclass passes them in this
   * order.
   */
  protected ActivityUnbindingWechatBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView bindWeixin, TextView bindingRelieve,
      CommTitleBarView commTitleBar) {
    // _localFieldCount sizes the base's observable tracking; the view fields below are set once
    // and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bindWeixin = bindWeixin;
    this.bindingRelieve = bindingRelieve;
    this.commTitleBar = commTitleBar;
  }

  /**
   * The subclass provides the store; this class only reads the value back through getViewModel.
   */
  public abstract void setViewModel(@Nullable BindingWechatQQViewModel viewModel);

  @Nullable
  public BindingWechatQQViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityUnbindingWechatBinding inflate(@NonNull LayoutInflater inflater) {
    // Example chain: inflate(inflater) goes to inflate(inflater, default), then to
    // inflate(inflater, null, false, default), then to DataBindingUtil.inflate.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUnbindingWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Null parent and false leave the tree detached, with its root layout_ attributes unapplied.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ActivityUnbindingWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUnbindingWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable DataBindingComponent component) {
    // With attachToParent true the tree is also added to parent; the binding is returned either
    // way.
    return DataBindingUtil.<ActivityUnbindingWechatBinding>inflate(inflater, R.layout.activity_unbinding_wechat, parent, attachToParent, component);
  }

  public static ActivityUnbindingWechatBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless the app set one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.activity_unbinding_wechat.
   */
  public static ActivityUnbindingWechatBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast depends on the layout id matching the layout the view came from.
    return (ActivityUnbindingWechatBinding)bind(component, view, R.layout.activity_unbinding_wechat);
  }
}
