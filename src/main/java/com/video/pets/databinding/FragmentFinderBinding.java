/*
 * Exposes the MySlidingTabLayout and ViewPager of R.layout.fragment_finder as non-null final
 * fields and provides the entry points that create a binding for that layout. There is no variable
 * field or setter. The inflate overloads end in DataBindingUtil.inflate with the layout id, and
 * the bind overloads map a tree that is already inflated.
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
import androidx.viewpager.widget.ViewPager;

import com.video.pets.R;
import com.video.pets.view.MySlidingTabLayout;

/**
 * View references of R.layout.fragment_finder.
 */
public abstract class FragmentFinderBinding extends ViewDataBinding {
  @NonNull
  public final MySlidingTabLayout slidingTabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Receives the two views in parameter order, tab layout first, and stores them for the life of
   * the binding.
   */
  protected FragmentFinderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, MySlidingTabLayout slidingTabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slidingTabLayout = slidingTabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentFinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and a false attach give a root that the caller must add to its own container.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static FragmentFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentFinderBinding>inflate(inflater, R.layout.fragment_finder, parent, attachToParent, component);
  }

  public static FragmentFinderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.fragment_finder.
   */
  public static FragmentFinderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Maps an existing root by layout id instead of inflating, and casts the result to this type.
    return (FragmentFinderBinding)bind(component, view, R.layout.fragment_finder);
  }
}
