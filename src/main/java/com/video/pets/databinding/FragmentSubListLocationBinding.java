/*
 * Holds typed references to the location list, the selection text and the letter index view of the
 * location sub-list layout, along with the LocationViewModel set on it. Each inflate overload
 * fills in a default binding component, a null parent or no attaching, and ends in
 * DataBindingUtil.inflate. Each bind overload ends in the base class bind. Both routes return the
 * concrete subclass, which fills the final view fields and implements setViewModel.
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

import com.video.pets.R;
import com.video.pets.my.viewmodel.LocationViewModel;
import com.video.pets.view.letterindex.LetterIndexView;

/**
 * View references of R.layout.fragment_sub_list_location and its viewModel variable.
 */
public abstract class FragmentSubListLocationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView locationRecyclerView;

  @NonNull
  public final TextView selectTxt;

  @NonNull
  public final LetterIndexView words;

  /**
   * Only the subclass's setViewModel writes it and getViewModel returns it; it is null until a
   * view model is set.
   */
  @Bindable
  protected LocationViewModel mViewModel;

  /**
   * Views come in the alphabetical order of their fields; the subclass passes them in this
   * order.
   */
  protected FragmentSubListLocationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView locationRecyclerView, TextView selectTxt,
      LetterIndexView words) {
    // Each view field is final and set once here, so the references never change after the binding
    // is built.
    super(_bindingComponent, _root, _localFieldCount);
    this.locationRecyclerView = locationRecyclerView;
    this.selectTxt = selectTxt;
    this.words = words;
  }

  /**
   * The concrete binding stores the value in mViewModel, so null clears it.
   */
  public abstract void setViewModel(@Nullable LocationViewModel viewModel);

  @Nullable
  public LocationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSubListLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSubListLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with no attaching returns the inflated root detached and without container
    // layout parameters.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static FragmentSubListLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSubListLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable DataBindingComponent component) {
    // Every inflate overload ends here, and the layout id decides which layout is built.
    return DataBindingUtil.<FragmentSubListLocationBinding>inflate(inflater, R.layout.fragment_sub_list_location, parent, attachToParent, component);
  }

  public static FragmentSubListLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.fragment_sub_list_location.
   */
  public static FragmentSubListLocationBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The base class bind returns the general binding type, so the result is cast to this one.
    return (FragmentSubListLocationBinding)bind(component, view, R.layout.fragment_sub_list_location);
  }
}
