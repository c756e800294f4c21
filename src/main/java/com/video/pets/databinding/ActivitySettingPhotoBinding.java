/*
 * Declares the typed binding for the photo-setting layout: an avatar ImageView, the title bar and
 * a TextView as public fields, and a UserInfoViewModel variable. Each inflate overload reaches
 * DataBindingUtil.inflate with the activity_setting_photo layout, and each bind overload reaches
 * ViewDataBinding.bind. The result is cast to this type. The shorter forms use the default
 * component, and those without a parent also use a null parent and attachToRoot false.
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
import com.video.pets.my.viewmodel.UserInfoViewModel;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;

/**
 * Typed views of R.layout.activity_setting_photo as SettingPhotoActivity reads them.
 */
public abstract class ActivitySettingPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final CommTitleBarView commTitleBar;

  /**
   * Exposed as inflated, with no text and no click handling set by the binding.
   */
  @NonNull
  public final TextView selectTv;

  @Bindable
  protected UserInfoViewModel mViewModel;

  /**
   * Views follow in alphabetical field order; the Impl passes its slots in this order.
   */
  protected ActivitySettingPhotoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView avatarIv, CommTitleBarView commTitleBar, TextView selectTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarIv = avatarIv;
    this.commTitleBar = commTitleBar;
    // The fields are final and assigned only here, in the parameter order the subclass follows
    // when it casts its slots.
    this.selectTv = selectTv;
  }

  /**
   * The subclass only stores the reference, so no view changes when the model is set.
   */
  public abstract void setViewModel(@Nullable UserInfoViewModel viewModel);

  @Nullable
  public UserInfoViewModel getViewModel() {
    // Returns null until a model is set.
    return mViewModel;
  }

  @NonNull
  public static ActivitySettingPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true makes the view a child of root. With false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivitySettingPhotoBinding>inflate(inflater, R.layout.activity_setting_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The view has no parent on return, so the caller must attach it.
    return DataBindingUtil.<ActivitySettingPhotoBinding>inflate(inflater, R.layout.activity_setting_photo, null, false, component);
  }

  public static ActivitySettingPhotoBinding bind(@NonNull View view) {
    // Falls back to the default component, which is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.activity_setting_photo.
   */
  public static ActivitySettingPhotoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivitySettingPhotoBinding)bind(component, view, R.layout.activity_setting_photo);
  }
}
