/*
 * Exposes five views of the item_missions layout as public final fields and gives static ways to
 * inflate or bind that layout. It declares no bindable variable, so callers fill these views
 * directly through the fields. The overloads without a component pass DataBindingUtil's default
 * component, and all of them go through DataBindingUtil with the same layout id.
 */
package com.video.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.pets.R;

public abstract class ItemMissionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView hintImg;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView startMission;

  @NonNull
  public final TextView title;

  /**
   * Each field is assigned exactly once, from views the subclass has already located. The
   * parameter order here fixes the order in which a subclass must pass them.
   */
  protected ItemMissionsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView content, ImageView hintImg, ImageView img, TextView startMission, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.hintImg = hintImg;
    this.img = img;
    this.startMission = startMission;
    this.title = title;
  }

  @NonNull
  public static ItemMissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, so callers need no component of their
    // own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // When attachToRoot is true the layout is added to root, and the binding for the layout's own
    // root view is still returned.
    return DataBindingUtil.<ItemMissionsBinding>inflate(inflater, R.layout.item_missions, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false leaves the view detached, and its root layout
    // parameters are not resolved against a parent.
    return DataBindingUtil.<ItemMissionsBinding>inflate(inflater, R.layout.item_missions, null, false, component);
  }

  public static ItemMissionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMissionsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Casts the parent's result, so view must be the root of an item_missions layout.
    return (ItemMissionsBinding)bind(component, view, R.layout.item_missions);
  }
}
