/*
 * Declares the two image views and the MovieBean variable of the item_play_list layout, with
 * static factories to inflate or bind it. Its members match those of ItemAddPlayListBinding, but
 * every factory here uses the item_play_list layout id. Overloads without a component pass
 * DataBindingUtil's default component.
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

public abstract class ItemPlayListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgChoose;

  @NonNull
  public final AppCompatImageView imgVideoCover;

  /**
   * Backing field for the bean variable. getBean returns it, or null until a subclass's setBean
   * stores a value.
   */
  @Bindable
  protected MovieBean mBean;

  /**
   * The view fields are assigned once from views the subclass supplies, and _localFieldCount is
   * passed to the parent unchanged.
   */
  protected ItemPlayListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgChoose, AppCompatImageView imgVideoCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgChoose = imgChoose;
    this.imgVideoCover = imgVideoCover;
  }

  /**
   * A subclass decides how the bean reaches the views; this class only holds it in mBean.
   */
  public abstract void setBean(@Nullable MovieBean bean);

  @Nullable
  public MovieBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // When attachToRoot is true the layout is added to root, and the binding for the layout's own
    // root is returned.
    return DataBindingUtil.<ItemPlayListBinding>inflate(inflater, R.layout.item_play_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false leaves the view detached, with its root layout
    // parameters unresolved.
    return DataBindingUtil.<ItemPlayListBinding>inflate(inflater, R.layout.item_play_list, null, false, component);
  }

  public static ItemPlayListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPlayListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Casts the parent's result, so view must be the root of an item_play_list layout.
    return (ItemPlayListBinding)bind(component, view, R.layout.item_play_list);
  }
}
