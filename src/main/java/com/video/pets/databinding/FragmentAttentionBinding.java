/*
 * Gives typed access to the container frame and publish progress bar of the attention fragment
 * layout, plus a bindable BaseViewModel. Static inflate overloads fill in the default component
 * and, where missing, a null parent with no attaching, then reach DataBindingUtil through the
 * four-argument form. The bind overloads wrap a root that is already inflated. The subclass passes
 * the views in field order and implements setViewModel.
 */
package com.video.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.pets.R;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseViewModel;

/**
 * View references of R.layout.fragment_attention and its viewModel variable.
 */
public abstract class FragmentAttentionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ProgressBar publishProgress;

  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * Views come in the alphabetical order of their fields; the subclass passes them in this
   * order.
   */
  protected FragmentAttentionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, ProgressBar publishProgress) {
    // Runs before the two field assignments, so neither view field is set while the base
    // constructor executes.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.publishProgress = publishProgress;
  }

  /**
   * The subclass stores the value for getViewModel to return.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Without a parent the root is returned unattached, and the caller adds it where needed.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static FragmentAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent with attachToParent false supplies layout params without adding the root to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable DataBindingComponent component) {
    // DataBindingUtil chooses the binding class from the layout id; the type argument only fixes
    // the return type.
    return DataBindingUtil.<FragmentAttentionBinding>inflate(inflater, R.layout.fragment_attention, parent, attachToParent, component);
  }

  public static FragmentAttentionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.fragment_attention.
   */
  public static FragmentAttentionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Works only on the root of this layout, since the result is cast to this type.
    return (FragmentAttentionBinding)bind(component, view, R.layout.fragment_attention);
  }
}
