/*
 * Declares the typed binding for the settings screen: the title bar as a public field, a
 * SettingViewModel variable, and static factories. Every inflate overload ends in
 * DataBindingUtil.inflate with the activity_setting layout. The bind overloads end in
 * ViewDataBinding.bind. Both return the concrete subclass cast to this type. The shorter overloads
 * fill in the default component, and the ones without a parent also pass a null parent and
 * attachToRoot false.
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

import com.video.pets.R;
import com.video.pets.my.viewmodel.SettingViewModel;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;

/**
 * Typed views of R.layout.activity_setting; the rows tagged binding_1..7 run SettingViewModel's click commands.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final CommTitleBarView commTitleBar;

  @Bindable
  protected SettingViewModel mViewModel;

  /**
   * Views follow in alphabetical field order; the Impl passes its slots in this order.
   */
  protected ActivitySettingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CommTitleBarView commTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    // This is the only view the type exposes. The clickable rows are held privately by the
    // subclass, which wires them itself.
    this.commTitleBar = commTitleBar;
  }

  /**
   * This is abstract so that the subclass can raise its dirty bit and schedule a rebind besides
   * storing the value.
   */
  public abstract void setViewModel(@Nullable SettingViewModel viewModel);

  @Nullable
  public SettingViewModel getViewModel() {
    // Returns the last value set through setViewModel or setVariable, or null if none was set.
    return mViewModel;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root. With false, root only supplies layout
    // parameters and the caller must add the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivitySettingBinding>inflate(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the layout's root parameters are not resolved against a parent until the
    // caller adds the view somewhere.
    return DataBindingUtil.<ActivitySettingBinding>inflate(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last set, and null if
    // it was never set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.activity_setting.
   */
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
