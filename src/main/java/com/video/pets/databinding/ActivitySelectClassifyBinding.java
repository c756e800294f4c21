/*
 * Wraps R.layout.activity_select_classify in a binding that has no view fields and no variables.
 * Every inflate and bind overload goes to DataBindingUtil or the inherited bind with that layout
 * id, and overloads without a component use the default one.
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
 * Binding of R.layout.activity_select_classify: no present screen reads any of its views, so only
 * the root is mapped.
 */
public abstract class ActivitySelectClassifyBinding extends ViewDataBinding {
  /**
   * Views follow in alphabetical field order; the Impl passes its slots in this order.
   */
  protected ActivitySelectClassifyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    // The Impl passes 0 because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySelectClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument form accepts another one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the tree is added under root; otherwise a non-null root only supplies
    // layout parameters.
    return DataBindingUtil.<ActivitySelectClassifyBinding>inflate(inflater, R.layout.activity_select_classify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivitySelectClassifyBinding>inflate(inflater, R.layout.activity_select_classify, null, false, component);
  }

  public static ActivitySelectClassifyBinding bind(@NonNull View view) {
    // Uses the default component for a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.activity_select_classify.
   */
  public static ActivitySelectClassifyBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds only when the view was inflated from this layout.
    return (ActivitySelectClassifyBinding)bind(component, view, R.layout.activity_select_classify);
  }
}
