/*
 * Binds R.layout.fragment_like_production, a layout with no views reached by id and no variables,
 * so the class holds no fields and only offers ways to get a binding. Each inflate overload fills
 * in defaults and passes on to the four-argument one, which has DataBindingUtil inflate the layout
 * and build its binding. The bind overloads wrap a root view that already exists instead of
 * inflating a new one.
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
 * View references of R.layout.fragment_like_production.
 */
public abstract class FragmentLikeProductionBinding extends ViewDataBinding {
  protected FragmentLikeProductionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    // The subclass passes 0 here, so the base class reserves no slots for observable fields.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentLikeProductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLikeProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToParent false returns the root detached, and its XML layout params
    // are not resolved against any parent.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static FragmentLikeProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLikeProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentLikeProductionBinding>inflate(inflater, R.layout.fragment_like_production, parent, attachToParent, component);
  }

  public static FragmentLikeProductionBinding bind(@NonNull View view) {
    // Falls back to the default component, which stays null unless
    // DataBindingUtil.setDefaultComponent was called.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.fragment_like_production.
   */
  public static FragmentLikeProductionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id lets the binding mapper pick the class for this layout, which makes the cast
    // hold.
    return (FragmentLikeProductionBinding)bind(component, view, R.layout.fragment_like_production);
  }
}
