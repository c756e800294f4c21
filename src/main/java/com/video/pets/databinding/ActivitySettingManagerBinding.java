/*
 * Declares the typed binding for the settings-manager layout: a title bar and two RecyclerViews as
 * public fields, and a ManagerViewModel variable. The static inflate and bind overloads pass the
 * activity_setting_manager layout to DataBindingUtil or ViewDataBinding.bind and cast the result
 * to this type. The shorter overloads supply the default component, and the ones without a parent
 * also pass a null parent and attachToRoot false.
 */
package com.video.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.video.pets.R;
import com.video.pets.my.viewmodel.ManagerViewModel;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;

/**
 * Typed views of R.layout.activity_setting_manager as SettingManagerActivity reads them.
 */
public abstract class ActivitySettingManagerBinding extends ViewDataBinding {
  @NonNull
  public final CommTitleBarView commTitleBar;

  /**
   * The list is handed over as it was inflated. Nothing in this binding sets its adapter or its
   * contents.
   */
  @NonNull
  public final RecyclerView interestRv;

  @NonNull
  public final RecyclerView recommendRv;

  @Bindable
  protected ManagerViewModel mViewModel;

  /**
   * Views follow in alphabetical field order; the Impl passes its slots in this order.
   */
  protected ActivitySettingManagerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CommTitleBarView commTitleBar, RecyclerView interestRv, RecyclerView recommendRv) {
    // Passes the local field count on unchanged. The subclass passes 0 because it observes no
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.commTitleBar = commTitleBar;
    this.interestRv = interestRv;
    // The three view fields are final and assigned only here, each from the slot the subclass
    // mapped for it.
    this.recommendRv = recommendRv;
  }

  /**
   * The subclass only stores the value, so setting it triggers no rebind.
   */
  public abstract void setViewModel(@Nullable ManagerViewModel viewModel);

  @Nullable
  public ManagerViewModel getViewModel() {
    // Returns the last model set, or null before any set.
    return mViewModel;
  }

  @NonNull
  public static ActivitySettingManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root. With false, root only lends its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivitySettingManagerBinding>inflate(inflater, R.layout.activity_setting_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The view is inflated with no parent, so the caller must attach it, for example through
    // setContentView.
    return DataBindingUtil.<ActivitySettingManagerBinding>inflate(inflater, R.layout.activity_setting_manager, null, false, component);
  }

  public static ActivitySettingManagerBinding bind(@NonNull View view) {
    // Passes the default component, which stays null until DataBindingUtil.setDefaultComponent is
    // called.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.activity_setting_manager.
   */
  public static ActivitySettingManagerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivitySettingManagerBinding)bind(component, view, R.layout.activity_setting_manager);
  }
}
