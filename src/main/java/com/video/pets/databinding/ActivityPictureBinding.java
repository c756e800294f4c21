/*
 * Wraps R.layout.activity_picture with no typed view field and no variable, so callers get only
 * the ViewDataBinding members such as the root. The inflate overloads create the tree and the bind
 * overloads attach to an existing one. Each short overload passes
 * DataBindingUtil.getDefaultComponent() to its full form.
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

import com.video.pets.R;

/**
 * Binding of R.layout.activity_picture: no present screen reads any of its views, so only the root
 * is mapped.
 */
public abstract class ActivityPictureBinding extends ViewDataBinding {
  /**
   * Views follow in alphabetical field order; the Impl passes its slots in this order.
   */
  protected ActivityPictureBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    // The Impl passes 0 as the local field count; no view fields need assigning.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only provides layout parameters; with true, the tree is also
    // added to root.
    return DataBindingUtil.<ActivityPictureBinding>inflate(inflater, R.layout.activity_picture, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The root returned here has no parent and no container layout parameters.
    return DataBindingUtil.<ActivityPictureBinding>inflate(inflater, R.layout.activity_picture, null, false, component);
  }

  public static ActivityPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.activity_picture.
   */
  public static ActivityPictureBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Delegates to the ViewDataBinding helper with this layout id and narrows the result to this
    // type.
    return (ActivityPictureBinding)bind(component, view, R.layout.activity_picture);
  }
}
