/*
 * Gives typed access to the seven views of the find-password layout and to one
 * FindPasswordViewModel variable. The static inflate overloads build the view tree through
 * DataBindingUtil, and the bind overloads wrap a tree that is already inflated. Each of the four
 * inflate overloads ends in one of the two that pass R.layout.activity_find_password. A concrete
 * subclass fills the final view fields through the protected constructor. The view model lives in
 * mViewModel: the subclass's setViewModel writes it and getViewModel reads it back.
 */
package com.video.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.pets.R;
import com.video.pets.login.viewmodel.FindPasswordViewModel;
import com.video.pets.view.PhoneTextView;

/**
 * Typed views of R.layout.activity_find_password as FindPasswordActivity reads them.
 */
public abstract class ActivityFindPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView district;

  @NonNull
  public final PhoneTextView etPhone;

  @NonNull
  public final EditText etVerification;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final ImageView phoneDelete;

  @NonNull
  public final TextView tvVerification;

  @Bindable
  protected FindPasswordViewModel mViewModel;

  /**
   * Views follow in alphabetical field order; the Impl passes its slots in this order.
   */
  protected ActivityFindPasswordBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView district, PhoneTextView etPhone, EditText etVerification,
      RelativeLayout layoutHeader, TextView nextTv, ImageView phoneDelete,
      TextView tvVerification) {
    // The superclass records the component, the root and the count of observed fields before any
    // view field is stored. The Impl passes 0 here, so no observable field is watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.district = district;
    this.etPhone = etPhone;
    this.etVerification = etVerification;
    this.layoutHeader = layoutHeader;
    this.nextTv = nextTv;
    this.phoneDelete = phoneDelete;
    this.tvVerification = tvVerification;
  }

  /**
   * The subclass implements this. setVariable also reaches it with the viewModel id, so the typed
   * and untyped paths store the same field.
   */
  public abstract void setViewModel(@Nullable FindPasswordViewModel viewModel);

  @Nullable
  public FindPasswordViewModel getViewModel() {
    // Returns null until setViewModel has stored a non-null value.
    return mViewModel;
  }

  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was last given to DataBindingUtil.setDefaultComponent, and
    // null if nothing was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters and the new tree is not added
    // to it. With true, the tree becomes a child of root.
    return DataBindingUtil.<ActivityFindPasswordBinding>inflate(inflater, R.layout.activity_find_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same inflation as the four-argument form, with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null root and false give a tree with no parent, so the caller must put getRoot() on screen
    // itself, for example with setContentView.
    return DataBindingUtil.<ActivityFindPasswordBinding>inflate(inflater, R.layout.activity_find_password, null, false, component);
  }

  public static ActivityFindPasswordBinding bind(@NonNull View view) {
    // Wraps an existing tree instead of inflating one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.activity_find_password.
   */
  public static ActivityFindPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Passing this layout id makes DataBindingUtil build this layout's binding for the given view.
    return (ActivityFindPasswordBinding)bind(component, view, R.layout.activity_find_password);
  }
}
