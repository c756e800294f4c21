/*
 * Holds typed references to the danmaku view, the recommend list and the refresh layout of the
 * recommend fragment layout, along with the HomeViewModel set on it. Each inflate overload fills
 * in a default binding component, a null parent or no attaching, and ends in
 * DataBindingUtil.inflate. Each bind overload ends in the base class bind. Both routes return the
 * concrete subclass, which sets the final view fields through the constructor and implements
 * setViewModel.
 */
package com.video.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.pets.R;
import com.video.pets.main.viewmodel.HomeViewModel;
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * View references of R.layout.fragment_recommend and its viewModel variable.
 */
public abstract class FragmentRecommendBinding extends ViewDataBinding {
  @NonNull
  public final DanmakuView danmukuView;

  @NonNull
  public final RecyclerView recommendRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Only the subclass's setViewModel writes it and getViewModel reads it back; it is null until a
   * view model is set.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * Views come in the alphabetical order of their fields; the subclass passes them in this
   * order.
   */
  protected FragmentRecommendBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, DanmakuView danmukuView, RecyclerView recommendRv,
      SmartRefreshLayout refreshLayout) {
    // The view fields are final and assigned once here, so later code always sees the views found
    // when the binding was built.
    super(_bindingComponent, _root, _localFieldCount);
    this.danmukuView = danmukuView;
    this.recommendRv = recommendRv;
    this.refreshLayout = refreshLayout;
  }

  /**
   * The concrete binding only stores the value in mViewModel, so passing null clears it.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and no attaching, the inflated root is returned detached and without
    // layout parameters from a container.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable DataBindingComponent component) {
    // Every inflate overload ends here; the layout id decides which layout is built, and the
    // result is typed as this binding.
    return DataBindingUtil.<FragmentRecommendBinding>inflate(inflater, R.layout.fragment_recommend, parent, attachToParent, component);
  }

  public static FragmentRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.fragment_recommend.
   */
  public static FragmentRecommendBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The base class bind returns the general binding type, so the result is cast to this one.
    return (FragmentRecommendBinding)bind(component, view, R.layout.fragment_recommend);
  }
}
