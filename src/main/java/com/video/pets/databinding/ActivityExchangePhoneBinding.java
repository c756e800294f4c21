/*
 * Gives typed access to the fourteen id-tagged views of the phone change layout and carries one
 * bindable property, an ExchangePhoneViewModel. The protected constructor fixes the views. The
 * view model is held in mViewModel, and getViewModel returns it, while setViewModel is abstract.
 * The inflate and bind overloads create or attach the binding for
 * R.layout.activity_exchange_phone, using DataBindingUtil's default component when none is given.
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

import com.zallevik.tigerobo.tigerobobaselib.view.ShapeView;
import com.video.pets.R;
import com.video.pets.my.viewmodel.ExchangePhoneViewModel;
import com.video.pets.view.PhoneTextView;

public abstract class ActivityExchangePhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView addTips;

  @NonNull
  public final TextView district;

  @NonNull
  public final PhoneTextView etPhone;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final RelativeLayout stepOne;

  @NonNull
  public final RelativeLayout stepTwo;

  @NonNull
  public final ShapeView svPhoneNum;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvVerification;

  @NonNull
  public final TextView tvVerificationAgain;

  @Bindable
  protected ExchangePhoneViewModel mViewModel;

  /**
   * stepOne and stepTwo are both RelativeLayouts, and several TextViews share a type too, so only
   * the argument order keeps each view in its own field.
   */
  protected ActivityExchangePhoneBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView addTips, TextView district, PhoneTextView etPhone,
      EditText etVerificationCode, ImageView imgBack, ImageView imgDelete, View line, View line1,
      RelativeLayout stepOne, RelativeLayout stepTwo, ShapeView svPhoneNum, TextView tvDesc,
      TextView tvVerification, TextView tvVerificationAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTips = addTips;
    this.district = district;
    this.etPhone = etPhone;
    this.etVerificationCode = etVerificationCode;
    this.imgBack = imgBack;
    this.imgDelete = imgDelete;
    this.line = line;
    this.line1 = line1;
    this.stepOne = stepOne;
    this.stepTwo = stepTwo;
    this.svPhoneNum = svPhoneNum;
    this.tvDesc = tvDesc;
    this.tvVerification = tvVerification;
    this.tvVerificationAgain = tvVerificationAgain;
  }

  /**
   * Abstract, so each concrete binding decides how a new view model is stored and when the views
   * refresh. The annotation allows null.
   */
  public abstract void setViewModel(@Nullable ExchangePhoneViewModel viewModel);

  @Nullable
  public ExchangePhoneViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityExchangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExchangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityExchangePhoneBinding) DataBindingUtil.inflate(inflater, R.layout.activity_exchange_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExchangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExchangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates unattached: the root view comes back with no parent, and the caller must add it to
    // a container itself.
    return (ActivityExchangePhoneBinding) DataBindingUtil.inflate(inflater, R.layout.activity_exchange_phone, null, false, component);
  }

  public static ActivityExchangePhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityExchangePhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from activity_exchange_phone in this binding type.
    return (ActivityExchangePhoneBinding)bind(component, view, R.layout.activity_exchange_phone);
  }
}
