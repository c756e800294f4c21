/*
 * Gives the report submission screen typed references to its eight views, including a description
 * EditText and a photo RecyclerView, and a holder for a SettingViewModel. Instances come from an
 * inflate overload, which passes the layout id to DataBindingUtil, or from bind on an already
 * inflated view. The subclass fills every field in its constructor and implements setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.video.pets.R;
import com.video.pets.my.viewmodel.SettingViewModel;

/**
 * Typed views of R.layout.activity_report_submit as ReportSubmitActivity reads them.
 */
public abstract class ActivityReportSubmitBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it names the same view for
   * the binding's life.
   */
  @NonNull
  public final ImageView addPhoto;

  @NonNull
  public final TextView addPhotoCount;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView descCount;

  @NonNull
  public final EditText descEt;

  @NonNull
  public final RecyclerView picRv;

  @NonNull
  public final TextView reportReasonContent;

  @NonNull
  public final TextView submit;

  /**
   * Same SettingViewModel type as ActivityReportBinding holds; null until setViewModel is called.
   */
  @Bindable
  protected SettingViewModel mViewModel;

  /**
   * Views follow in alphabetical field order; the Impl passes its slots in this order.
   */
  protected ActivityReportSubmitBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView addPhoto, TextView addPhotoCount, ImageView back,
      TextView descCount, EditText descEt, RecyclerView picRv, TextView reportReasonContent,
      TextView submit) {
    // The subclass passes 0 here, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.addPhoto = addPhoto;
    this.addPhotoCount = addPhotoCount;
    this.back = back;
    this.descCount = descCount;
    this.descEt = descEt;
    this.picRv = picRv;
    this.reportReasonContent = reportReasonContent;
    this.submit = submit;
  }

  /**
   * Implemented by the subclass, which stores the value without requesting a rebind.
   */
  public abstract void setViewModel(@Nullable SettingViewModel viewModel);

  @Nullable
  public SettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityReportSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReportSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the layout joins root, but the binding still refers to the layout's
    // own root view.
    return DataBindingUtil.<ActivityReportSubmitBinding>inflate(inflater, R.layout.activity_report_submit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReportSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is used, so the returned root view must be attached by the caller.
    return DataBindingUtil.<ActivityReportSubmitBinding>inflate(inflater, R.layout.activity_report_submit, null, false, component);
  }

  public static ActivityReportSubmitBinding bind(@NonNull View view) {
    // Same as the two-argument bind, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.activity_report_submit.
   */
  public static ActivityReportSubmitBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Delegates to ViewDataBinding.bind with this layout's id and casts the result to this type.
    return (ActivityReportSubmitBinding)bind(component, view, R.layout.activity_report_submit);
  }
}
