/*
 * Holds typed references to the views of the phone-binding layout and a nullable view-model slot,
 * and offers static inflate and bind entry points. Each inflate overload fills in defaults and
 * forwards to the next, ending at the four-argument form, which hands the layout id to
 * DataBindingUtil. The bind overloads likewise end in the base class's bind with the same layout
 * id. A subclass looks the views up, passes them through the protected constructor, and implements
 * setViewModel.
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
import com.video.pets.my.viewmodel.WechatLoginBindingPhoneViewModel;
import com.video.pets.view.PhoneTextView;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;

/**
 * View references of R.layout.activity_wechat_login_binding_phone and its viewModel variable.
 */
public abstract class ActivityWechatLoginBindingPhoneBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor, so a reference read from it keeps
   * pointing at the same view for as long as the binding exists.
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

  @NonNull
  public final PhoneTextView phone;

  @NonNull
  public final TextView phoneBinding;

  @NonNull
  public final ImageView phoneDelete;

  @NonNull
  public final EditText verificationCode;

  /**
   * Read by getViewModel and written by the subclass's setViewModel; it is null until a view model
   * is set.
   */
  @Bindable
  protected WechatLoginBindingPhoneViewModel mViewModel;

  /**
   * Views come in the alphabetical order of their fields; the subclass passes them in this
   * order.
   */
  protected ActivityWechatLoginBindingPhoneBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CommTitleBarView commTitleBar, TextView district,
      TextView getVerificationCode, EditText password, ImageView passwordDelete,
      PhoneTextView phone, TextView phoneBinding, ImageView phoneDelete,
      EditText verificationCode) {
    // The count tells the base class how many observable fields to track for change callbacks; the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.commTitleBar = commTitleBar;
    this.district = district;
    this.getVerificationCode = getVerificationCode;
    this.password = password;
    this.passwordDelete = passwordDelete;
    this.phone = phone;
    this.phoneBinding = phoneBinding;
    this.phoneDelete = phoneDelete;
    this.verificationCode = verificationCode;
  }

  /**
   * The concrete class decides what happens to the layout's views when the view model changes.
   */
  public abstract void setViewModel(@Nullable WechatLoginBindingPhoneViewModel viewModel);

  @Nullable
  public WechatLoginBindingPhoneViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWechatLoginBindingPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes whatever component DataBindingUtil holds as its default, then goes through the
    // two-argument form to the four-argument one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWechatLoginBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToParent false, the returned root is detached, and the caller
    // must add it, for example as an activity's content view.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ActivityWechatLoginBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWechatLoginBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable DataBindingComponent component) {
    // This is the only overload that inflates; DataBindingUtil maps the layout id to the concrete
    // binding and returns it typed as this class.
    return DataBindingUtil.<ActivityWechatLoginBindingPhoneBinding>inflate(inflater, R.layout.activity_wechat_login_binding_phone, parent, attachToParent, component);
  }

  public static ActivityWechatLoginBindingPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.activity_wechat_login_binding_phone.
   */
  public static ActivityWechatLoginBindingPhoneBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The base bind finds the binding by the same layout id; the cast gives the caller this
    // class's view fields.
    return (ActivityWechatLoginBindingPhoneBinding)bind(component, view, R.layout.activity_wechat_login_binding_phone);
  }
}
