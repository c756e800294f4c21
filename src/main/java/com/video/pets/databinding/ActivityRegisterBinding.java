/*
 * Gives the register screen typed references to its nine views and a holder for a
 * RegisterViewModel. Callers get an instance from an inflate overload, which hands the layout id
 * to DataBindingUtil, or from bind for a view that is already inflated. The concrete subclass then
 * fills the fields in its constructor. The view model is written only by the subclass's
 * setViewModel and read back through getViewModel.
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
import com.video.pets.login.viewmodel.RegisterViewModel;
import com.video.pets.view.PhoneTextView;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;

/**
 * Typed views of R.layout.activity_register as RegisterActivity reads them.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so it names the same view for the
   * binding's whole life.
   */
  @NonNull
  public final CommTitleBarView commTitleBar;

  @NonNull
  public final TextView district;

  @NonNull
  public final TextView getVerificationCode;

  @NonNull
  public final EditText password;

  @NonNull
  public final ImageView passwordDelete;

  /**
   * A project view type rather than a plain TextView; the subclass casts slot 3 to it, so the
   * layout must declare that class.
   */
  @NonNull
  public final PhoneTextView phone;

  @NonNull
  public final ImageView phoneDelete;

  @NonNull
  public final TextView phoneRegister;

  @NonNull
  public final EditText verificationCode;

  /**
   * Stays null until setViewModel is called; the subclass's setter writes it directly.
   */
  @Bindable
  protected RegisterViewModel mViewModel;

  /**
   * Views follow in alphabetical field order; the Impl passes its slots in this order.
   */
  protected ActivityRegisterBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CommTitleBarView commTitleBar, TextView district,
      TextView getVerificationCode, EditText password, ImageView passwordDelete,
      PhoneTextView phone, ImageView phoneDelete, TextView phoneRegister,
      EditText verificationCode) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.commTitleBar = commTitleBar;
    this.district = district;
    this.getVerificationCode = getVerificationCode;
    this.password = password;
    this.passwordDelete = passwordDelete;
    this.phone = phone;
    this.phoneDelete = phoneDelete;
    this.phoneRegister = phoneRegister;
    this.verificationCode = verificationCode;
  }

  /**
   * The subclass stores the value in mViewModel and schedules no rebind.
   */
  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated layout is added to root, but the binding still refers to
    // the layout's own root view.
    return DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    // Same as the two-argument form, using DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.activity_register.
   */
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Delegates to ViewDataBinding.bind with this layout's id and casts the result to this type.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
