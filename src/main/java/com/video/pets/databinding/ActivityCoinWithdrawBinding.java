/*
 * Base binding class for the coin withdrawal layout: typed references to the title bar and five
 * text views, plus a CoinViewModel variable. The static inflate overloads and the one-argument
 * bind fall back to the default component when none is passed and resolve through DataBindingUtil
 * to the concrete Impl for R.layout.activity_coin_withdraw, which fills the view fields through
 * the protected constructor.
 */
package com.video.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.pets.R;
import com.video.pets.coinearn.viewModel.CoinViewModel;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;

/**
 * Typed views of R.layout.activity_coin_withdraw as CoinWithDrawActivity reads them.
 */
public abstract class ActivityCoinWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final CommTitleBarView commTitleBar;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView wechatInfoTv;

  @NonNull
  public final TextView withdrawMinTv;

  @NonNull
  public final TextView withdrawTv;

  @NonNull
  public final TextView writeWechatInfoTv;

  @Bindable
  protected CoinViewModel mViewModel;

  /**
   * Views follow in alphabetical field order; the Impl passes its slots in this order.
   */
  protected ActivityCoinWithdrawBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CommTitleBarView commTitleBar, TextView moneyTv, TextView wechatInfoTv,
      TextView withdrawMinTv, TextView withdrawTv, TextView writeWechatInfoTv) {
    // The Impl decides _localFieldCount, the number of observable fields it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.commTitleBar = commTitleBar;
    this.moneyTv = moneyTv;
    this.wechatInfoTv = wechatInfoTv;
    this.withdrawMinTv = withdrawMinTv;
    this.withdrawTv = withdrawTv;
    this.writeWechatInfoTv = writeWechatInfoTv;
  }

  /**
   * The Impl defines whether setting the view model schedules a rebind.
   */
  public abstract void setViewModel(@Nullable CoinViewModel viewModel);

  @Nullable
  public CoinViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCoinWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCoinWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout params and the returned root is not added
    // to it.
    return DataBindingUtil.<ActivityCoinWithdrawBinding>inflate(inflater, R.layout.activity_coin_withdraw, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCoinWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut without a parent; the layout's root params are not resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCoinWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached with no parent, leaving the caller to add the root view.
    return DataBindingUtil.<ActivityCoinWithdrawBinding>inflate(inflater, R.layout.activity_coin_withdraw, null, false, component);
  }

  public static ActivityCoinWithdrawBinding bind(@NonNull View view) {
    // Use on a view already inflated from this layout, for example after setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.activity_coin_withdraw.
   */
  public static ActivityCoinWithdrawBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast is needed because the protected bind in ViewDataBinding returns the general type.
    return (ActivityCoinWithdrawBinding)bind(component, view, R.layout.activity_coin_withdraw);
  }
}
