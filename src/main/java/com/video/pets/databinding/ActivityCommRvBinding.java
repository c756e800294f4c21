/*
 * Declares typed fields for the views of the shared list layout, plus a viewModel variable typed
 * as BaseViewModel so hosts with different view models can all set it. Instances come from
 * inflate, which builds R.layout.activity_comm_rv, or from bind, which wraps a root already
 * inflated from it. Both go through DataBindingUtil, which supplies the concrete subclass, and
 * both use the default DataBindingComponent unless one is passed.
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
import com.zallevik.tigerobo.tigerobobaselib.base.BaseViewModel;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;

/**
 * Typed views of R.layout.activity_comm_rv as the message and my-list screens
 * (MessageCoinActivity, MyFansActivity, MyFollowActivity, ...) reads them. Its hosts use different
 * view models, so the variable has their common type.
 */
public abstract class ActivityCommRvBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView commRv;

  @NonNull
  public final CommTitleBarView commTitleBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View titleLine;

  /**
   * Stays null until a host calls setViewModel.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * Views follow in alphabetical field order; the Impl passes its slots in this order.
   */
  protected ActivityCommRvBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView commRv, CommTitleBarView commTitleBar,
      SmartRefreshLayout refreshLayout, View titleLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commRv = commRv;
    this.commTitleBar = commTitleBar;
    this.refreshLayout = refreshLayout;
    this.titleLine = titleLine;
  }

  /**
   * The subclass only stores the value; no rebind is requested.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    // Null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static ActivityCommRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityCommRvBinding>inflate(inflater, R.layout.activity_comm_rv, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and attachToRoot false, so the returned root is detached and carries no parent
    // layout parameters.
    return DataBindingUtil.<ActivityCommRvBinding>inflate(inflater, R.layout.activity_comm_rv, null, false, component);
  }

  public static ActivityCommRvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.activity_comm_rv.
   */
  public static ActivityCommRvBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Returns the binding already stored on the view if there is one; otherwise builds one for
    // R.layout.activity_comm_rv.
    return (ActivityCommRvBinding)bind(component, view, R.layout.activity_comm_rv);
  }
}
