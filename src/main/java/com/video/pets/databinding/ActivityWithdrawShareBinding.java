/*
 * Holds references to the eight views of the withdraw-share layout, among them a BottomShareLayout
 * and a share image, plus a nullable view model typed as BaseViewModel. The static inflate
 * overloads fill in missing arguments and all end in the four-argument form, which gives this
 * layout id to DataBindingUtil. The bind overloads end in the base bind with the same id. A
 * concrete subclass passes the found views through the protected constructor and implements
 * setViewModel.
 */
package com.video.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.video.pets.view.BottomShareLayout;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseViewModel;

/**
 * View references of R.layout.activity_withdraw_share and its viewModel variable.
 */
public abstract class ActivityWithdrawShareBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so a reference to it always
   * names the same view.
   */
  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final BottomShareLayout bottomShareLayout;

  @NonNull
  public final TextView contactCustomer;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView shareImg;

  @NonNull
  public final RelativeLayout shareRl;

  @NonNull
  public final TextView text;

  /**
   * Declared as the base type, so setViewModel accepts an instance of any subclass of it;
   * getViewModel returns it unchanged, and it is null until set.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * Views come in the alphabetical order of their fields; the subclass passes them in this
   * order.
   */
  protected ActivityWithdrawShareBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView amount, ImageView avatar, BottomShareLayout bottomShareLayout,
      TextView contactCustomer, ImageView imgBack, ImageView shareImg, RelativeLayout shareRl,
      TextView text) {
    // _localFieldCount sets how many observable fields the base class tracks for change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.avatar = avatar;
    this.bottomShareLayout = bottomShareLayout;
    this.contactCustomer = contactCustomer;
    this.imgBack = imgBack;
    this.shareImg = shareImg;
    this.shareRl = shareRl;
    this.text = text;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWithdrawShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and passes on to the next overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWithdrawShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToParent false returns a detached root for the caller to attach.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ActivityWithdrawShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWithdrawShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable DataBindingComponent component) {
    // All inflate paths end here; DataBindingUtil resolves the layout id to the concrete binding
    // and returns it typed as this class.
    return DataBindingUtil.<ActivityWithdrawShareBinding>inflate(inflater, R.layout.activity_withdraw_share, parent, attachToParent, component);
  }

  public static ActivityWithdrawShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.activity_withdraw_share.
   */
  public static ActivityWithdrawShareBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The base bind looks up the binding by the same layout id, and the cast narrows it to this
    // class so its view fields can be used.
    return (ActivityWithdrawShareBinding)bind(component, view, R.layout.activity_withdraw_share);
  }
}
