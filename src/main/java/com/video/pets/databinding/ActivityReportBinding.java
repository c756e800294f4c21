/*
 * Gives the report screen typed references to a back ImageView and a RecyclerView, plus a holder
 * for a SettingViewModel. Instances come from an inflate overload, which passes the layout id to
 * DataBindingUtil, or from bind on a view already inflated. The subclass fills both fields in its
 * constructor and owns the setter for mViewModel.
 */
package com.video.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.video.pets.R;
import com.video.pets.my.viewmodel.SettingViewModel;

/**
 * Typed views of R.layout.activity_report as ReportActivity reads them.
 */
public abstract class ActivityReportBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, like reportRv below.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView reportRv;

  /**
   * Holds the same SettingViewModel type as ActivityReportSubmitBinding; null until setViewModel
   * runs.
   */
  @Bindable
  protected SettingViewModel mViewModel;

  /**
   * Views follow in alphabetical field order; the Impl passes its slots in this order.
   */
  protected ActivityReportBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView back, RecyclerView reportRv) {
    // The subclass passes 0, so the base class tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.reportRv = reportRv;
  }

  /**
   * The subclass stores the value without scheduling a rebind.
   */
  public abstract void setViewModel(@Nullable SettingViewModel viewModel);

  @Nullable
  public SettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the layout is added to root, but the binding still refers to the
    // layout's own root view.
    return DataBindingUtil.<ActivityReportBinding>inflate(inflater, R.layout.activity_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the caller attaches the returned root view itself.
    return DataBindingUtil.<ActivityReportBinding>inflate(inflater, R.layout.activity_report, null, false, component);
  }

  public static ActivityReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.activity_report.
   */
  public static ActivityReportBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Delegates to ViewDataBinding.bind with this layout's id and casts the result to this type.
    return (ActivityReportBinding)bind(component, view, R.layout.activity_report);
  }
}
