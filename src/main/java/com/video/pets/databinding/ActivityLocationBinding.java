/*
 * Gives typed access to the two views of the location layout, a container and a title bar, and to
 * one LocationViewModel variable. The static inflate overloads create the tree through
 * DataBindingUtil, and the bind overloads wrap a tree that is already inflated. A concrete
 * subclass fills both view fields through the protected constructor. It also implements
 * setViewModel, which writes mViewModel for getViewModel to return.
 */
package com.video.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.pets.R;
import com.video.pets.my.viewmodel.LocationViewModel;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;

/**
 * Typed views of R.layout.activity_location as LocationActivity reads them.
 */
public abstract class ActivityLocationBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final CommTitleBarView locationTitleBar;

  @Bindable
  protected LocationViewModel mViewModel;

  /**
   * Views follow in alphabetical field order; the Impl passes its slots in this order.
   */
  protected ActivityLocationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout contentRl, CommTitleBarView locationTitleBar) {
    // The superclass records the component, the root and the observed-field count before the views
    // are stored. The Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRl = contentRl;
    this.locationTitleBar = locationTitleBar;
  }

  /**
   * The subclass implements this, and setVariable reaches it with the viewModel id.
   */
  public abstract void setViewModel(@Nullable LocationViewModel viewModel);

  @Nullable
  public LocationViewModel getViewModel() {
    // Null until setViewModel stores a view model.
    return mViewModel;
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only gives layout parameters. With true, the tree joins root.
    return DataBindingUtil.<ActivityLocationBinding>inflate(inflater, R.layout.activity_location, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent, so the caller must attach getRoot() itself.
    return DataBindingUtil.<ActivityLocationBinding>inflate(inflater, R.layout.activity_location, null, false, component);
  }

  public static ActivityLocationBinding bind(@NonNull View view) {
    // Binds an inflated tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.activity_location.
   */
  public static ActivityLocationBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Passing this layout id makes DataBindingUtil build the location binding.
    return (ActivityLocationBinding)bind(component, view, R.layout.activity_location);
  }
}
