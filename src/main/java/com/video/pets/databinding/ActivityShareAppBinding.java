/*
 * Abstract binding for R.layout.activity_share_app that holds fourteen views as final fields and
 * declares no data-binding variable. Every inflate overload and both bind overloads pass this
 * layout id to DataBindingUtil.inflate or ViewDataBinding.bind. The overloads without a component
 * parameter fill in DataBindingUtil's default component. A concrete subclass maps the views and
 * passes them to the protected constructor in its parameter order, so each field is set once and
 * never reassigned.
 */
package com.video.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.video.pets.R;
import com.video.pets.view.CircleImageView;

/**
 * Typed views of R.layout.activity_share_app as ShareAppActivity reads them. The root carries id
 * root_view, so it is the field rootView.
 */
public abstract class ActivityShareAppBinding extends ViewDataBinding {
  @NonNull
  public final View bgView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView contentPicIv;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView qrCodeIv;

  @NonNull
  public final TextView qrCodeTv;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ScrollView shareContainerLayout;

  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final RecyclerView shareRv;

  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final TextView userName;

  /**
   * Views follow in alphabetical field order; the Impl passes its slots in this order.
   */
  protected ActivityShareAppBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View bgView, View bottomView, TextView cancelTv, TextView content,
      ImageView contentPicIv, View line, ImageView qrCodeIv, TextView qrCodeTv,
      RelativeLayout rootView, ScrollView shareContainerLayout, RelativeLayout shareLayout,
      RecyclerView shareRv, CircleImageView userAvatar, TextView userName) {
    // _localFieldCount is forwarded unchanged; the base uses it to size its observable-field
    // tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.bottomView = bottomView;
    this.cancelTv = cancelTv;
    this.content = content;
    this.contentPicIv = contentPicIv;
    this.line = line;
    this.qrCodeIv = qrCodeIv;
    this.qrCodeTv = qrCodeTv;
    this.rootView = rootView;
    this.shareContainerLayout = shareContainerLayout;
    this.shareLayout = shareLayout;
    this.shareRv = shareRv;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @NonNull
  public static ActivityShareAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShareAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies LayoutParams for the inflated root; with true,
    // the tree is also added to root.
    return DataBindingUtil.<ActivityShareAppBinding>inflate(inflater, R.layout.activity_share_app, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShareAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShareAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Null parent and false mean the root's layout_ attributes are not applied, and the caller
    // must add getRoot() to a parent itself.
    return DataBindingUtil.<ActivityShareAppBinding>inflate(inflater, R.layout.activity_share_app, null, false, component);
  }

  public static ActivityShareAppBinding bind(@NonNull View view) {
    // Same as bind(view, component), using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.activity_share_app.
   */
  public static ActivityShareAppBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds a tree that is already inflated instead of inflating a new one; the cast depends on
    // the layout id matching the view's layout.
    return (ActivityShareAppBinding)bind(component, view, R.layout.activity_share_app);
  }
}
