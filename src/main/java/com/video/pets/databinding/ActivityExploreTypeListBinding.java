/*
 * Declares typed fields for the views of the explore type list layout, together with its viewModel
 * variable typed as FinderViewModel. The abstract setViewModel is filled in by the subclass that
 * DataBindingUtil selects for R.layout.activity_explore_type_list. The static inflate and bind
 * overloads are the entry points: inflate builds a new tree and bind wraps one already inflated,
 * each using the default DataBindingComponent unless one is given.
 */
package com.video.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.pets.R;
import com.video.pets.main.viewmodel.FinderViewModel;

/**
 * Typed views of R.layout.activity_explore_type_list as ExploreTypeListActivity reads them.
 */
public abstract class ActivityExploreTypeListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RecyclerView commRv;

  @NonNull
  public final View line;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Unlike the other views this is the layout's root itself, slot 0 of the bindings array, so it
   * is the same view getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * Null until a host calls setViewModel; the subclass stores it without requesting a rebind.
   */
  @Bindable
  protected FinderViewModel mViewModel;

  /**
   * Views follow in alphabetical field order; the Impl passes its slots in this order.
   */
  protected ActivityExploreTypeListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView backIv, RecyclerView commRv, View line,
      SmartRefreshLayout refreshLayout, LinearLayout rootLayout, RelativeLayout titleLayout,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.commRv = commRv;
    this.line = line;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootLayout;
    this.titleLayout = titleLayout;
    this.titleTv = titleTv;
  }

  public abstract void setViewModel(@Nullable FinderViewModel viewModel);

  @Nullable
  public FinderViewModel getViewModel() {
    // Returns null before setViewModel is called.
    return mViewModel;
  }

  @NonNull
  public static ActivityExploreTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; otherwise root, if given, only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExploreTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityExploreTypeListBinding>inflate(inflater, R.layout.activity_explore_type_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExploreTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExploreTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and attachToRoot false, so the caller attaches the returned root itself.
    return DataBindingUtil.<ActivityExploreTypeListBinding>inflate(inflater, R.layout.activity_explore_type_list, null, false, component);
  }

  public static ActivityExploreTypeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.activity_explore_type_list.
   */
  public static ActivityExploreTypeListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Returns the binding already stored on the view if one exists, otherwise builds one for this
    // layout.
    return (ActivityExploreTypeListBinding)bind(component, view, R.layout.activity_explore_type_list);
  }
}
