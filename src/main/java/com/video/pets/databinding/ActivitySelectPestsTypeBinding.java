/*
 * Wraps R.layout.activity_select_pests_type in a binding with no view fields and no variables. The
 * inflate and bind overloads all go to DataBindingUtil or the inherited bind with this layout id,
 * and overloads without a component use the default one.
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
 * Binding of R.layout.activity_select_pests_type: no present screen reads any of its views, so
 * only the root is mapped.
 */
public abstract class ActivitySelectPestsTypeBinding extends ViewDataBinding {
  /**
   * Views follow in alphabetical field order; the Impl passes its slots in this order.
   */
  protected ActivitySelectPestsTypeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    // The Impl passes 0 because nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySelectPestsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; the four-argument form takes another one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectPestsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the tree is added under root; otherwise a non-null root only supplies
    // layout parameters.
    return DataBindingUtil.<ActivitySelectPestsTypeBinding>inflate(inflater, R.layout.activity_select_pests_type, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectPestsTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectPestsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivitySelectPestsTypeBinding>inflate(inflater, R.layout.activity_select_pests_type, null, false, component);
  }

  public static ActivitySelectPestsTypeBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.activity_select_pests_type.
   */
  public static ActivitySelectPestsTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds only for a view inflated from this layout, because the layout id selects the
    // binding class.
    return (ActivitySelectPestsTypeBinding)bind(component, view, R.layout.activity_select_pests_type);
  }
}
