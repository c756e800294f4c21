/*
 * Declares the views of R.layout.fragment_discount_record as non-null final fields, plus the
 * WithdrawViewModel slot that a concrete subclass fills through setViewModel. Every inflate
 * overload ends in the four-argument one, which asks DataBindingUtil to inflate that layout and
 * returns the binding class the library maps to it. The two bind methods do the same for a view
 * tree that is already inflated.
 */
package com.video.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.pets.R;
import com.video.pets.coinearn.viewModel.WithdrawViewModel;

/**
 * View references of R.layout.fragment_discount_record and its viewModel variable.
 */
public abstract class FragmentDiscountRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Null until setViewModel runs; getViewModel returns it as it stands.
   */
  @Bindable
  protected WithdrawViewModel mViewModel;

  /**
   * Views come in the alphabetical order of their fields; the subclass passes them in this
   * order.
   */
  protected FragmentDiscountRecordBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview, SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.smartRefresh = smartRefresh;
  }

  public abstract void setViewModel(@Nullable WithdrawViewModel viewModel);

  @Nullable
  public WithdrawViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDiscountRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDiscountRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToParent false gives a detached root whose XML layout parameters
    // are not resolved against any parent.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static FragmentDiscountRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDiscountRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable DataBindingComponent component) {
    // The layout id decides which binding class DataBindingUtil builds for the result.
    return DataBindingUtil.<FragmentDiscountRecordBinding>inflate(inflater, R.layout.fragment_discount_record, parent, attachToParent, component);
  }

  public static FragmentDiscountRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.fragment_discount_record.
   */
  public static FragmentDiscountRecordBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Nothing is inflated here: the existing tree is mapped by layout id, and the result is cast
    // to this type.
    return (FragmentDiscountRecordBinding)bind(component, view, R.layout.fragment_discount_record);
  }
}
