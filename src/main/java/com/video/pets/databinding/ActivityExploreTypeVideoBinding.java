/*
 * Declares typed fields for the fifteen views of the explore type video layout, with its viewModel
 * variable typed as FinderViewModel. The fields are set once, from the subclass constructor, and
 * never change afterwards. The static inflate overloads build a new tree, and bind wraps a root
 * already inflated from R.layout.activity_explore_type_video. All of them go through
 * DataBindingUtil, which supplies the concrete subclass and uses the default DataBindingComponent
 * unless one is passed.
 */
package com.video.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import com.video.pets.R;
import com.video.pets.main.viewmodel.FinderViewModel;

/**
 * Typed views of R.layout.activity_explore_type_video as ExploreTypeVideoActivity reads them.
 */
public abstract class ActivityExploreTypeVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final FrameLayout container;

  /**
   * A separate FrameLayout from container: the subclass fills this field from id container_layout
   * and container from id container.
   */
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final TextView followTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView starIconIv;

  @NonNull
  public final LinearLayout starLayout;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final View tipLine;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View topView;

  @NonNull
  public final ImageView topicIv;

  /**
   * Null until a host calls setViewModel; the subclass stores it without requesting a rebind.
   */
  @Bindable
  protected FinderViewModel mViewModel;

  /**
   * Views follow in alphabetical field order; the Impl passes its slots in this order.
   */
  protected ActivityExploreTypeVideoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView avatarIv, ImageView backIv, FrameLayout container,
      FrameLayout containerLayout, TextView followTv, TextView nameTv, ImageView starIconIv,
      LinearLayout starLayout, LinearLayout tipLayout, View tipLine, TextView tipTv,
      RelativeLayout titleLayout, TextView titleTv, View topView, ImageView topicIv) {
    // Each field is assigned exactly once here; the order of the parameters, not their names,
    // decides which view lands where, so the subclass must pass its slots in this order.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarIv = avatarIv;
    this.backIv = backIv;
    this.container = container;
    this.containerLayout = containerLayout;
    this.followTv = followTv;
    this.nameTv = nameTv;
    this.starIconIv = starIconIv;
    this.starLayout = starLayout;
    this.tipLayout = tipLayout;
    this.tipLine = tipLine;
    this.tipTv = tipTv;
    this.titleLayout = titleLayout;
    this.titleTv = titleTv;
    this.topView = topView;
    this.topicIv = topicIv;
  }

  public abstract void setViewModel(@Nullable FinderViewModel viewModel);

  @Nullable
  public FinderViewModel getViewModel() {
    // Returns null before setViewModel is called.
    return mViewModel;
  }

  @NonNull
  public static ActivityExploreTypeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; otherwise root, if given, only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExploreTypeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityExploreTypeVideoBinding>inflate(inflater, R.layout.activity_explore_type_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExploreTypeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExploreTypeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflated with no parent and attachToRoot false, so the returned root is detached.
    return DataBindingUtil.<ActivityExploreTypeVideoBinding>inflate(inflater, R.layout.activity_explore_type_video, null, false, component);
  }

  public static ActivityExploreTypeVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.activity_explore_type_video.
   */
  public static ActivityExploreTypeVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Returns the binding already stored on the view if there is one, otherwise builds one for
    // this layout.
    return (ActivityExploreTypeVideoBinding)bind(component, view, R.layout.activity_explore_type_video);
  }
}
