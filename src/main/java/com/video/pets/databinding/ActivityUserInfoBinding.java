/*
 * Declares typed references to ten views of R.layout.activity_user_info and a SettingViewModel
 * variable, plus factories that inflate the layout or bind an existing root. Every inflate
 * overload ends in the four-argument form. Overloads that lack a parent or component pass null,
 * false or DataBindingUtil's default component instead. A subclass supplies the views through the
 * protected constructor and implements setViewModel.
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
import com.video.pets.my.viewmodel.SettingViewModel;
import com.video.pets.view.CommFuctionEntryBar;
import com.video.pets.view.OvalImageView;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;

/**
 * View references of R.layout.activity_user_info.
 */
public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final CommFuctionEntryBar bindPhone;

  @NonNull
  public final CommFuctionEntryBar bindWeixin;

  @NonNull
  public final CommFuctionEntryBar birthday;

  @NonNull
  public final CommTitleBarView commTitleBar;

  @NonNull
  public final CommFuctionEntryBar district;

  @NonNull
  public final CommFuctionEntryBar qq;

  @NonNull
  public final CommFuctionEntryBar sex;

  @NonNull
  public final CommFuctionEntryBar sign;

  @NonNull
  public final OvalImageView userAvatar;

  @NonNull
  public final TextView userName;

  @Bindable
  protected SettingViewModel mViewModel;

  /**
   * Views come in the alphabetical order of their fields; the subclass passes them in this
   * order.
   */
  protected ActivityUserInfoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CommFuctionEntryBar bindPhone, CommFuctionEntryBar bindWeixin,
      CommFuctionEntryBar birthday, CommTitleBarView commTitleBar, CommFuctionEntryBar district,
      CommFuctionEntryBar qq, CommFuctionEntryBar sex, CommFuctionEntryBar sign,
      OvalImageView userAvatar, TextView userName) {
    // _localFieldCount is the number of observable fields the subclass watches, and the base class
    // sizes its listener slots by it.
    super(_bindingComponent, _root, _localFieldCount);
    this.bindPhone = bindPhone;
    this.bindWeixin = bindWeixin;
    this.birthday = birthday;
    this.commTitleBar = commTitleBar;
    this.district = district;
    this.qq = qq;
    this.sex = sex;
    this.sign = sign;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  public abstract void setViewModel(@Nullable SettingViewModel viewModel);

  @Nullable
  public SettingViewModel getViewModel() {
    // Returns the last value stored by the subclass's setViewModel, or null before any.
    return mViewModel;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent means nothing to attach to, so attachToParent is forced to false and the caller
    // must place the returned root itself.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable DataBindingComponent component) {
    // Every inflate overload ends here. DataBindingUtil chooses the binding class mapped to this
    // layout id, and the result is typed as this class.
    return DataBindingUtil.<ActivityUserInfoBinding>inflate(inflater, R.layout.activity_user_info, parent, attachToParent, component);
  }

  public static ActivityUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.activity_user_info.
   */
  public static ActivityUserInfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Unlike inflate, no views are created; the existing tree under the view is mapped into
    // fields.
    return (ActivityUserInfoBinding)bind(component, view, R.layout.activity_user_info);
  }
}
