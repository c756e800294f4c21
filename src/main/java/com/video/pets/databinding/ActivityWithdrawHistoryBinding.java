/*
 * Holds references to the withdraw-history layout's title bar, feedback text, SmartRefreshLayout
 * and RecyclerView, along with a nullable CoinViewModel slot. Every inflate overload forwards its
 * defaults until the four-argument form calls DataBindingUtil with this layout id. The bind
 * overloads forward to the base bind with the same id. A subclass supplies the found views through
 * the protected constructor and implements setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.pets.R;
import com.video.pets.coinearn.viewModel.CoinViewModel;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;

/**
 * View references of R.layout.activity_withdraw_history and its viewModel variable.
 */
public abstract class ActivityWithdrawHistoryBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so it names the same view for as
   * long as the binding exists.
   */
  @NonNull
  public final CommTitleBarView commTitleBar;

  @NonNull
  public final TextView feedbackTv;

  /**
   * The refresh container is only referenced here; any refresh listeners have to be attached by
   * the code that uses this binding.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView withdrawRv;

  /**
   * getViewModel reads this field, and only the subclass's setViewModel writes it; until then it
   * is null.
   */
  @Bindable
  protected CoinViewModel mViewModel;

  /**
   * Views come in the alphabetical order of their fields; the subclass passes them in this
   * order.
   */
  protected ActivityWithdrawHistoryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CommTitleBarView commTitleBar, TextView feedbackTv,
      SmartRefreshLayout refreshLayout, RecyclerView withdrawRv) {
    // _localFieldCount is how many observable fields the base class tracks; the subclass gives 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.commTitleBar = commTitleBar;
    this.feedbackTv = feedbackTv;
    this.refreshLayout = refreshLayout;
    this.withdrawRv = withdrawRv;
  }

  public abstract void setViewModel(@Nullable CoinViewModel viewModel);

  @Nullable
  public CoinViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWithdrawHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies DataBindingUtil's default component, which may be null, and moves on through the
    // overloads.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWithdrawHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and attachToParent false mean the root comes back detached, for the caller to
    // place.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ActivityWithdrawHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWithdrawHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable DataBindingComponent component) {
    // The single overload that inflates; DataBindingUtil maps the layout id to the concrete
    // binding.
    return DataBindingUtil.<ActivityWithdrawHistoryBinding>inflate(inflater, R.layout.activity_withdraw_history, parent, attachToParent, component);
  }

  public static ActivityWithdrawHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.activity_withdraw_history.
   */
  public static ActivityWithdrawHistoryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Delegates to the base bind with this layout id, then narrows the result to this class.
    return (ActivityWithdrawHistoryBinding)bind(component, view, R.layout.activity_withdraw_history);
  }
}
