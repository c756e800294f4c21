/*
 * Declares the typed binding for activity_login_password. Its public final fields expose the
 * layout's views, and a @Bindable slot holds the LoginPasswordViewModel that the layout's
 * expressions read. Instances come from the static inflate and bind methods, which go through
 * DataBindingUtil or the base bind with this layout's id and cast the result. setViewModel is
 * abstract so the concrete subclass can store the value and request a rebind; getViewModel just
 * returns the field.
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
import com.video.pets.login.viewmodel.LoginPasswordViewModel;
import com.video.pets.view.PhoneTextView;

public abstract class ActivityLoginPasswordBinding extends ViewDataBinding {
  @NonNull
  public final PhoneTextView etPhone;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final View layoutHeader;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView phoneLogin;

  @NonNull
  public final TextView privateProtocol;

  @NonNull
  public final TextView tvDistrict;

  @NonNull
  public final TextView tvPlus;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvRead;

  @Bindable
  protected LoginPasswordViewModel mViewModel;

  /**
   * Views are assigned to the same-named fields in parameter order, so a subclass must supply them
   * in this sequence.
   */
  protected ActivityLoginPasswordBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, PhoneTextView etPhone, TextView forgetPassword,
      ImageView imgDelete, View layoutHeader, View line, View line2, EditText password,
      TextView phoneLogin, TextView privateProtocol, TextView tvDistrict, TextView tvPlus,
      TextView tvProtocol, TextView tvRead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.forgetPassword = forgetPassword;
    this.imgDelete = imgDelete;
    this.layoutHeader = layoutHeader;
    this.line = line;
    this.line2 = line2;
    this.password = password;
    this.phoneLogin = phoneLogin;
    this.privateProtocol = privateProtocol;
    this.tvDistrict = tvDistrict;
    this.tvPlus = tvPlus;
    this.tvProtocol = tvProtocol;
    this.tvRead = tvRead;
  }

  public abstract void setViewModel(@Nullable LoginPasswordViewModel viewModel);

  @Nullable
  public LoginPasswordViewModel getViewModel() {
    // Returns null until a view model has been set, or after null was set.
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which is null if none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // attachToRoot true adds the inflated tree to root. A null root means the layout's root gets
    // no parent layout params.
    return ((ActivityLoginPasswordBinding)DataBindingUtil.inflate(inflater, R.layout.activity_login_password, root, attachToRoot, component));
  }

  @NonNull
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent and no attach, the caller receives a detached root view to place itself.
    return ((ActivityLoginPasswordBinding)DataBindingUtil.inflate(inflater, R.layout.activity_login_password, null, false, component));
  }

  public static ActivityLoginPasswordBinding bind(@NonNull View view) {
    // Delegates using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoginPasswordBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must come from activity_login_password; the base bind selects the binding class by
    // this layout id.
    return (ActivityLoginPasswordBinding)bind(component, view, R.layout.activity_login_password);
  }
}
