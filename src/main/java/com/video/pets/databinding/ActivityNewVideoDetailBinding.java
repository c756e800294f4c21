/*
 * Gives typed access to the back ImageView, the RecyclerView and the SmartRefreshLayout of
 * R.layout.activity_new_video_detail, and keeps a HomeViewModel reference whose setter the Impl
 * subclass supplies. Two inflate overloads create the tree, one attached to or parented by a
 * container and one standalone, and two bind overloads wrap a tree inflated elsewhere. The short
 * forms substitute the default component and call the full forms.
 */
package com.video.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

/**
 * Typed views of R.layout.activity_new_video_detail as VideoNewDetailActivity reads them.
 */
public abstract class ActivityNewVideoDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RecyclerView recommendRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Null until setViewModel in the subclass stores a value; getViewModel just returns this field.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * Views follow in alphabetical field order; the Impl passes its slots in this order.
   */
  protected ActivityNewVideoDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView backIv, RecyclerView recommendRv,
      SmartRefreshLayout refreshLayout) {
    // The Impl passes 0 as the local field count, so the base class watches no observable fields
    // for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    // The three views are assigned in the same order as the parameters, which the Impl fills from
    // its slot array.
    this.backIv = backIv;
    this.recommendRv = recommendRv;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityNewVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only lends layout parameters; with true, the inflated tree is
    // also added to root.
    return DataBindingUtil.<ActivityNewVideoDetailBinding>inflate(inflater, R.layout.activity_new_video_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The root is created without a parent, so it has no container layout parameters until the
    // caller adds it somewhere.
    return DataBindingUtil.<ActivityNewVideoDetailBinding>inflate(inflater, R.layout.activity_new_video_detail, null, false, component);
  }

  public static ActivityNewVideoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.activity_new_video_detail.
   */
  public static ActivityNewVideoDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Hands the view and this layout id to the ViewDataBinding helper, then casts the general
    // result to this binding type.
    return (ActivityNewVideoDetailBinding)bind(component, view, R.layout.activity_new_video_detail);
  }
}
