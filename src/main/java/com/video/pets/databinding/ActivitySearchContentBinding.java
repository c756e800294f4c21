/*
 * Wraps R.layout.activity_search_content in a typed binding that holds five view references and a
 * nullable SearchViewModel. Every inflate and bind overload ends in DataBindingUtil or the
 * inherited bind with that layout id. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass sets the view fields once through
 * the constructor and implements setViewModel.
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
import androidx.viewpager.widget.ViewPager;

import com.video.pets.R;
import com.video.pets.search.viewModel.SearchViewModel;
import com.video.pets.view.MySlidingTabLayout;

/**
 * Typed views of R.layout.activity_search_content as SearchContentActivity reads them.
 */
public abstract class ActivitySearchContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clearIv;

  @NonNull
  public final TextView searchCancelTv;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final MySlidingTabLayout slidingTabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Written by the subclass's setViewModel and returned unchanged by getViewModel; it stays null
   * until a view model is set.
   */
  @Bindable
  protected SearchViewModel mViewModel;

  /**
   * Views follow in alphabetical field order; the Impl passes its slots in this order.
   */
  protected ActivitySearchContentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView clearIv, TextView searchCancelTv, EditText searchEt,
      MySlidingTabLayout slidingTabLayout, ViewPager viewPager) {
    // _localFieldCount is the number of observable fields the binding watches; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clearIv = clearIv;
    this.searchCancelTv = searchCancelTv;
    this.searchEt = searchEt;
    this.slidingTabLayout = slidingTabLayout;
    this.viewPager = viewPager;
  }

  /**
   * The subclass stores the argument in mViewModel; passing null clears it.
   */
  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySearchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so a custom DataBindingComponent applies only through the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated tree is added under root; with a non-null root and
    // attachToRoot false, root only supplies layout parameters for the new root view.
    return DataBindingUtil.<ActivitySearchContentBinding>inflate(inflater, R.layout.activity_search_content, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters until a container adds
    // it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivitySearchContentBinding>inflate(inflater, R.layout.activity_search_content, null, false, component);
  }

  public static ActivitySearchContentBinding bind(@NonNull View view) {
    // For a view that is already inflated; it uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.activity_search_content.
   */
  public static ActivitySearchContentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the view was inflated from this layout, because the layout id decides which
    // binding class is created.
    return (ActivitySearchContentBinding)bind(component, view, R.layout.activity_search_content);
  }
}
