/*
 * Holds final references to the four views of the fragment_my_production layout: a divider view, a
 * RecyclerView, a tips TextView and an ImageView. It declares no bindable variable, so it serves
 * only as a typed view holder. The inflate overloads go through DataBindingUtil with
 * R.layout.fragment_my_production and use the default component when none is given; bind wraps a
 * view that was already inflated.
 */
package com.video.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.video.pets.R;

public abstract class FragmentMyProductionBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView productionRv;

  @NonNull
  public final TextView uploadingTips;

  @NonNull
  public final ImageView videoPic;

  /**
   * Views come in alphabetical field order; the concrete class casts each bindings slot to the
   * parameter in the matching position.
   */
  protected FragmentMyProductionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View line, RecyclerView productionRv, TextView uploadingTips,
      ImageView videoPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.productionRv = productionRv;
    this.uploadingTips = uploadingTips;
    this.videoPic = videoPic;
  }

  @NonNull
  public static FragmentMyProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root and attachToRoot have their LayoutInflater.inflate meaning; DataBindingUtil picks the
    // concrete binding from the layout id.
    return DataBindingUtil.<FragmentMyProductionBinding>inflate(inflater, R.layout.fragment_my_production, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentMyProductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Returns an unattached root with no parent, and the caller places it in a container.
    return DataBindingUtil.<FragmentMyProductionBinding>inflate(inflater, R.layout.fragment_my_production, null, false, bindingComponent);
  }

  public static FragmentMyProductionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMyProductionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for a view inflated from fragment_my_production.
    return (FragmentMyProductionBinding)bind(bindingComponent, view, R.layout.fragment_my_production);
  }
}
