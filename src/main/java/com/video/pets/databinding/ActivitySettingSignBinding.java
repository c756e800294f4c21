/*
 * Abstract binding for R.layout.activity_setting_sign that exposes four views as final fields and
 * holds a nullable UserInfoViewModel. Every inflate and bind overload ends in
 * DataBindingUtil.inflate or ViewDataBinding.bind with this layout id. The
 * ActivitySettingSignBindingImpl in this document fills the fields by calling the protected
 * constructor. The view model is written only through the subclass's setViewModel and read back
 * through getViewModel.
 */
package com.video.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.pets.R;
import com.video.pets.my.viewmodel.UserInfoViewModel;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;

/**
 * Typed views of R.layout.activity_setting_sign as SettingSignActivity reads them.
 */
public abstract class ActivitySettingSignBinding extends ViewDataBinding {
  @NonNull
  public final CommTitleBarView commTitleBar;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView length;

  @NonNull
  public final EditText signEdit;

  /**
   * Stays null until the subclass's setViewModel stores a value; getViewModel returns that
   * reference unchanged.
   */
  @Bindable
  protected UserInfoViewModel mViewModel;

  /**
   * Views follow in alphabetical field order; the Impl passes its slots in this order.
   */
  protected ActivitySettingSignBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CommTitleBarView commTitleBar, ImageView delete, TextView length,
      EditText signEdit) {
    // _localFieldCount sets how many observable fields the base tracks; the Impl passes 0, so
    // nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.commTitleBar = commTitleBar;
    this.delete = delete;
    this.length = length;
    this.signEdit = signEdit;
  }

  /**
   * The subclass only stores the value and does not schedule a rebind.
   */
  public abstract void setViewModel(@Nullable UserInfoViewModel viewModel);

  @Nullable
  public UserInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySettingSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, which is null unless the
    // app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true the inflated tree is also added to root; the binding is returned
    // either way.
    return DataBindingUtil.<ActivitySettingSignBinding>inflate(inflater, R.layout.activity_setting_sign, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the root's layout_ attributes get no LayoutParams until the caller adds the
    // tree to a parent.
    return DataBindingUtil.<ActivitySettingSignBinding>inflate(inflater, R.layout.activity_setting_sign, null, false, component);
  }

  public static ActivitySettingSignBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.activity_setting_sign.
   */
  public static ActivitySettingSignBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast relies on the layout id passed here matching the layout the view was inflated from.
    return (ActivitySettingSignBinding)bind(component, view, R.layout.activity_setting_sign);
  }
}
