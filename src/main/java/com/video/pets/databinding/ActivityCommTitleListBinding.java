/*
 * Declares typed fields for three views of the title-bar list layout, along with the static
 * factories that produce them. Unlike ActivityCommRvBinding, it declares no layout variable, so
 * there is no setViewModel or getViewModel. inflate builds R.layout.activity_comm_title_list
 * through DataBindingUtil, and bind wraps a root already inflated from it; each uses the default
 * DataBindingComponent unless one is passed.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.pets.R;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;

/**
 * Typed views of R.layout.activity_comm_title_list as MyVideoActivity reads them. The view with id
 * rv is held as commRv, the name MyVideoActivity reads.
 */
public abstract class ActivityCommTitleListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView commRv;

  @NonNull
  public final CommTitleBarView commTitleBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Views follow in alphabetical field order; the Impl passes its slots in this order.
   */
  protected ActivityCommTitleListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView commRv, CommTitleBarView commTitleBar,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commRv = commRv;
    this.commTitleBar = commTitleBar;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityCommTitleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommTitleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityCommTitleListBinding>inflate(inflater, R.layout.activity_comm_title_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommTitleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload below, which inflates detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommTitleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflated with no parent and attachToRoot false, so the caller must add the returned root to
    // a view tree itself.
    return DataBindingUtil.<ActivityCommTitleListBinding>inflate(inflater, R.layout.activity_comm_title_list, null, false, component);
  }

  public static ActivityCommTitleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.activity_comm_title_list.
   */
  public static ActivityCommTitleListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Returns the binding already stored on the view if it has one; otherwise builds one for this
    // layout.
    return (ActivityCommTitleListBinding)bind(component, view, R.layout.activity_comm_title_list);
  }
}
