/*
 * Wraps R.layout.activity_pets_info with no typed view fields and no variable, so an instance
 * offers only what ViewDataBinding itself provides, such as the root. Four inflate overloads
 * create the tree and two bind overloads attach to one that already exists. The forms without a
 * component fill in DataBindingUtil.getDefaultComponent().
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
 * Binding of R.layout.activity_pets_info: no present screen reads any of its views, so only the
 * root is mapped.
 */
public abstract class ActivityPetsInfoBinding extends ViewDataBinding {
  /**
   * Views follow in alphabetical field order; the Impl passes its slots in this order.
   */
  protected ActivityPetsInfoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    // Receives 0 from the Impl as the local field count; there are no views to assign.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityPetsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPetsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true the tree is added to root; otherwise root only provides layout
    // parameters.
    return DataBindingUtil.<ActivityPetsInfoBinding>inflate(inflater, R.layout.activity_pets_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPetsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPetsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Returns a tree with no parent, so the root has no container layout parameters yet.
    return DataBindingUtil.<ActivityPetsInfoBinding>inflate(inflater, R.layout.activity_pets_info, null, false, component);
  }

  public static ActivityPetsInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.activity_pets_info.
   */
  public static ActivityPetsInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Uses this layout id in the ViewDataBinding helper and casts the result to this binding.
    return (ActivityPetsInfoBinding)bind(component, view, R.layout.activity_pets_info);
  }
}
