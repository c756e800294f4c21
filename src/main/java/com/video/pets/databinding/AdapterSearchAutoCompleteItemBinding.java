/*
 * Holds the single text view of the search auto-complete item layout. Static factories inflate
 * that layout or attach to a root that is already inflated. The inflate overloads chain down to
 * the four-argument form, which lets DataBindingUtil create the concrete subclass. No variable is
 * declared, so the binding carries only views.
 */
package com.video.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.pets.R;

/**
 * View references of R.layout.adapter_search_auto_complete_item.
 */
public abstract class AdapterSearchAutoCompleteItemBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so it names the same view for the whole life of the
   * binding.
   */
  @NonNull
  public final TextView autoCompleteTxt;

  /**
   * Views come in the alphabetical order of their fields; the subclass passes them in this
   * order.
   */
  protected AdapterSearchAutoCompleteItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView autoCompleteTxt) {
    // The base class receives the root and the local field count before the view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCompleteTxt = autoCompleteTxt;
  }

  @NonNull
  public static AdapterSearchAutoCompleteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterSearchAutoCompleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // For items built without a parent, the returned root is left unattached for the caller to
    // add.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static AdapterSearchAutoCompleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false lets the root take layout params from that parent
    // without being added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterSearchAutoCompleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable DataBindingComponent component) {
    // Every other inflate overload ends here, with the default component filled in where none was
    // passed.
    return DataBindingUtil.<AdapterSearchAutoCompleteItemBinding>inflate(inflater, R.layout.adapter_search_auto_complete_item, parent, attachToParent, component);
  }

  public static AdapterSearchAutoCompleteItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.adapter_search_auto_complete_item.
   */
  public static AdapterSearchAutoCompleteItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Succeeds only if the view is the root of this item layout; otherwise the cast fails.
    return (AdapterSearchAutoCompleteItemBinding)bind(component, view, R.layout.adapter_search_auto_complete_item);
  }
}
