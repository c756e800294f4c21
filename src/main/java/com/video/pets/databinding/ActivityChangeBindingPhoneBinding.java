/*
 * Base binding class for the change-phone layout: it holds typed references to the five views with
 * ids and the view model variable, and offers static inflate and bind entry points. Every inflate
 * overload and the one-argument bind delegate to DataBindingUtil with the default component when
 * none is passed; DataBindingUtil picks the concrete Impl for
 * R.layout.activity_change_binding_phone. The Impl fills the view fields through the protected
 * constructor and stores the view model through setViewModel.
 */
package com.video.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.pets.R;
import com.video.pets.my.viewmodel.ExchangePhoneViewModel;
import com.zallevik.tigerobo.tigerobobaselib.view.ShapeView;

/**
 * Typed views of R.layout.activity_change_binding_phone as ChangeBindingPhoneActivity reads them.
 */
public abstract class ActivityChangeBindingPhoneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ShapeView svNext;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final EditText tvPassword;

  @Bindable
  protected ExchangePhoneViewModel mViewModel;

  /**
   * Views follow in alphabetical field order; the Impl passes its slots in this order.
   */
  protected ActivityChangeBindingPhoneBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBack, ShapeView svNext, TextView tvDesc, TextView tvForget,
      EditText tvPassword) {
    // _localFieldCount is the number of observable fields the binding watches; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.svNext = svNext;
    this.tvDesc = tvDesc;
    this.tvForget = tvForget;
    this.tvPassword = tvPassword;
  }

  /**
   * The Impl stores the value without triggering a rebind.
   */
  public abstract void setViewModel(@Nullable ExchangePhoneViewModel viewModel);

  @Nullable
  public ExchangePhoneViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityChangeBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangeBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout params and the returned binding's root is
    // not added to it.
    return DataBindingUtil.<ActivityChangeBindingPhoneBinding>inflate(inflater, R.layout.activity_change_binding_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeBindingPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params from the root element of the XML are not applied
    // against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangeBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent and without attaching, leaving the caller to add the root view.
    return DataBindingUtil.<ActivityChangeBindingPhoneBinding>inflate(inflater, R.layout.activity_change_binding_phone, null, false, component);
  }

  public static ActivityChangeBindingPhoneBinding bind(@NonNull View view) {
    // Use on a view already inflated from this layout, for example one set with setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.activity_change_binding_phone.
   */
  public static ActivityChangeBindingPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast is needed because the protected bind in ViewDataBinding returns the general type.
    return (ActivityChangeBindingPhoneBinding)bind(component, view, R.layout.activity_change_binding_phone);
  }
}
