/*
 * Exposes the title bar, the sliding tab strip and the ViewPager of
 * R.layout.activity_my_attention_fans as final typed fields, together with a MyViewModel slot
 * whose setter the Impl subclass supplies. The inflate overloads build the layout through
 * DataBindingUtil, and the bind overloads attach to a tree that is already inflated. Each overload
 * without a component argument fills in DataBindingUtil.getDefaultComponent() and delegates, so
 * every path ends in one library call with this layout id.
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
import androidx.viewpager.widget.ViewPager;

import com.video.pets.R;
import com.video.pets.my.viewmodel.MyViewModel;
import com.video.pets.view.MySlidingTabLayout;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;

/**
 * Typed views of R.layout.activity_my_attention_fans as MyAttentionFansActivity reads them.
 */
public abstract class ActivityMyAttentionFansBinding extends ViewDataBinding {
  @NonNull
  public final CommTitleBarView commTitleBar;

  @NonNull
  public final MySlidingTabLayout slidingTabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Starts null and is written only by the subclass setViewModel, so getViewModel returns null
   * until a view model has been set.
   */
  @Bindable
  protected MyViewModel mViewModel;

  /**
   * Views follow in alphabetical field order; the Impl passes its slots in this order.
   */
  protected ActivityMyAttentionFansBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CommTitleBarView commTitleBar, MySlidingTabLayout slidingTabLayout,
      ViewPager viewPager) {
    // _localFieldCount is how many observable fields the base class tracks for change events; the
    // Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // The views are assigned once here and never replaced, so a field keeps pointing at the same
    // view for the life of the binding.
    this.commTitleBar = commTitleBar;
    this.slidingTabLayout = slidingTabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable MyViewModel viewModel);

  @Nullable
  public MyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMyAttentionFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyAttentionFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters and may be null.
    return DataBindingUtil.<ActivityMyAttentionFansBinding>inflate(inflater, R.layout.activity_my_attention_fans, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyAttentionFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyAttentionFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passing a null parent and false means the returned root is detached and gets no layout
    // parameters from a container.
    return DataBindingUtil.<ActivityMyAttentionFansBinding>inflate(inflater, R.layout.activity_my_attention_fans, null, false, component);
  }

  public static ActivityMyAttentionFansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.activity_my_attention_fans.
   */
  public static ActivityMyAttentionFansBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Delegates to the ViewDataBinding static helper with this layout id and narrows the shared
    // return type to this binding.
    return (ActivityMyAttentionFansBinding)bind(component, view, R.layout.activity_my_attention_fans);
  }
}
