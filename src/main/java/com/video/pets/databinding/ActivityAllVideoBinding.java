/*
 * Holds typed references to the two views of the activity_all_video layout, a CommTitleBarView and
 * a FrameLayout, and provides static ways to create them. The shorter inflate overloads fill in
 * the default component from DataBindingUtil or a null parent with no attaching. They all end in
 * the four-argument form, which passes R.layout.activity_all_video to DataBindingUtil.inflate. The
 * bind overloads wrap an already inflated view and cast the result to this type.
 */
package com.video.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;
import com.video.pets.R;

public abstract class ActivityAllVideoBinding extends ViewDataBinding {
  @NonNull
  public final CommTitleBarView commTitleBar;

  @NonNull
  public final FrameLayout container;

  /**
   * Parameters are in alphabetical field order, so a subclass passes commTitleBar before container
   * whatever their order in the layout.
   */
  protected ActivityAllVideoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CommTitleBarView commTitleBar, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commTitleBar = commTitleBar;
    this.container = container;
  }

  @NonNull
  public static ActivityAllVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAllVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToParent false leaves the returned root unattached for the caller
    // to place.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ActivityAllVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAllVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable DataBindingComponent component) {
    // Every inflate overload ends here. The type argument types the binding that DataBindingUtil
    // creates for this layout.
    return DataBindingUtil.<ActivityAllVideoBinding>inflate(inflater, R.layout.activity_all_video, parent, attachToParent, component);
  }

  public static ActivityAllVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAllVideoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast relies on the view having been inflated from activity_all_video.
    return (ActivityAllVideoBinding)bind(component, view, R.layout.activity_all_video);
  }
}
