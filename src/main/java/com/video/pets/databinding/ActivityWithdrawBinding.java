/*
 * Holds typed references to the fourteen views of the withdraw layout, including three
 * RecyclerViews, together with a nullable WithdrawViewModel slot. Static inflate and bind
 * overloads fill in missing arguments and forward step by step to the forms that pass
 * R.layout.activity_withdraw to DataBindingUtil or to the base bind. The subclass finds the views,
 * passes them in field order through the protected constructor, and implements setViewModel.
 */
package com.video.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.video.pets.R;
import com.video.pets.coinearn.viewModel.WithdrawViewModel;

/**
 * View references of R.layout.activity_withdraw and its viewModel variable.
 */
public abstract class ActivityWithdrawBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned exactly once in the constructor, so holders of a
   * reference never see it change to another view.
   */
  @NonNull
  public final TextView contactCustomer;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView myCash;

  @NonNull
  public final TextView notice;

  /**
   * This and the other two RecyclerView fields are plain view references; nothing in the binding
   * sets adapters or layout managers on them.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView recyclerviewFast;

  @NonNull
  public final RecyclerView recyclerviewWay;

  @NonNull
  public final TextView withdrawFast;

  @NonNull
  public final RelativeLayout withdrawFastRl;

  @NonNull
  public final TextView withdrawNormal;

  @NonNull
  public final RelativeLayout withdrawNormalRl;

  @NonNull
  public final LinearLayout withdrawNotice;

  @NonNull
  public final TextView withdrawNow;

  @NonNull
  public final TextView withdrawRule;

  /**
   * getViewModel returns this field as is, and the subclass's setViewModel is its only writer; it
   * starts as null.
   */
  @Bindable
  protected WithdrawViewModel mViewModel;

  /**
   * Views come in the alphabetical order of their fields; the subclass passes them in this
   * order.
   */
  protected ActivityWithdrawBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView contactCustomer, ImageView imgBack, TextView myCash,
      TextView notice, RecyclerView recyclerview, RecyclerView recyclerviewFast,
      RecyclerView recyclerviewWay, TextView withdrawFast, RelativeLayout withdrawFastRl,
      TextView withdrawNormal, RelativeLayout withdrawNormalRl, LinearLayout withdrawNotice,
      TextView withdrawNow, TextView withdrawRule) {
    // _localFieldCount is the number of observable fields the base class watches; for this layout
    // the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.contactCustomer = contactCustomer;
    this.imgBack = imgBack;
    this.myCash = myCash;
    this.notice = notice;
    this.recyclerview = recyclerview;
    this.recyclerviewFast = recyclerviewFast;
    this.recyclerviewWay = recyclerviewWay;
    this.withdrawFast = withdrawFast;
    this.withdrawFastRl = withdrawFastRl;
    this.withdrawNormal = withdrawNormal;
    this.withdrawNormalRl = withdrawNormalRl;
    this.withdrawNotice = withdrawNotice;
    this.withdrawNow = withdrawNow;
    this.withdrawRule = withdrawRule;
  }

  /**
   * Accepts null, which clears the stored view model.
   */
  public abstract void setViewModel(@Nullable WithdrawViewModel viewModel);

  @Nullable
  public WithdrawViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Reads DataBindingUtil's default component, which may be null, and continues to the
    // two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToParent false gives a detached root that the caller must place
    // itself, for example with setContentView.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable DataBindingComponent component) {
    // The four-argument form is where every inflate path ends; DataBindingUtil looks up the
    // binding for the layout id and builds it.
    return DataBindingUtil.<ActivityWithdrawBinding>inflate(inflater, R.layout.activity_withdraw, parent, attachToParent, component);
  }

  public static ActivityWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.activity_withdraw.
   */
  public static ActivityWithdrawBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Delegates to the base bind with the withdraw layout id and narrows the result to this class.
    return (ActivityWithdrawBinding)bind(component, view, R.layout.activity_withdraw);
  }
}
