/*
 * Gives typed access to R.layout.activity_video_folder, which exposes no view fields and no
 * variables, through inflate and bind factories. Inflate overloads chain to the four-argument
 * form, filling in a null parent, false and DataBindingUtil's default component where the caller
 * gives none.
 */
package com.video.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.pets.R;

/**
 * View references of R.layout.activity_video_folder.
 */
public abstract class ActivityVideoFolderBinding extends ViewDataBinding {
  protected ActivityVideoFolderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    // With no views exposed by id, only the component, root and observable-field count reach the
    // base class.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityVideoFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the root comes back unattached.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ActivityVideoFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable DataBindingComponent component) {
    // DataBindingUtil picks the binding class mapped to this layout id, and the result is typed as
    // this class.
    return DataBindingUtil.<ActivityVideoFolderBinding>inflate(inflater, R.layout.activity_video_folder, parent, attachToParent, component);
  }

  public static ActivityVideoFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.activity_video_folder.
   */
  public static ActivityVideoFolderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Maps the existing tree under the view without inflating anything new.
    return (ActivityVideoFolderBinding)bind(component, view, R.layout.activity_video_folder);
  }
}
