/*
 * Declares the two image views and the MovieBean variable of the item_add_play_list layout, with
 * static factories that inflate or bind that layout. Each overload without a component forwards to
 * the matching one that takes DataBindingUtil's default component. Every path ends in
 * DataBindingUtil with this layout id and returns a binding of this type. Setting the bean is left
 * to a subclass.
 */
package com.video.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.pets.R;
import com.video.pets.togethersee.model.MovieBean;

public abstract class ItemAddPlayListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgChoose;

  @NonNull
  public final AppCompatImageView imgVideoCover;

  /**
   * Backing field for the bean variable, written by the subclass's setBean. getBean returns it, or
   * null until a bean is set.
   */
  @Bindable
  protected MovieBean mBean;

  /**
   * The view fields are assigned once here from views the subclass has already located.
   * _localFieldCount goes to the parent unchanged.
   */
  protected ItemAddPlayListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgChoose, AppCompatImageView imgVideoCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgChoose = imgChoose;
    this.imgVideoCover = imgVideoCover;
  }

  public abstract void setBean(@Nullable MovieBean bean);

  @Nullable
  public MovieBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemAddPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAddPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // When attachToRoot is true the inflated layout is added to root, and the binding for the
    // layout's own root view is still returned.
    return DataBindingUtil.<ItemAddPlayListBinding>inflate(inflater, R.layout.item_add_play_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAddPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the view stays detached and its root layout
    // parameters are not resolved against any parent.
    return DataBindingUtil.<ItemAddPlayListBinding>inflate(inflater, R.layout.item_add_play_list, null, false, component);
  }

  public static ItemAddPlayListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAddPlayListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Casts the parent's result, so view must be the root of an item_add_play_list layout.
    return (ItemAddPlayListBinding)bind(component, view, R.layout.item_add_play_list);
  }
}
