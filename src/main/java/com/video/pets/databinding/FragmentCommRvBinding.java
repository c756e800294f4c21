/*
 * Exposes the recycler view, refresh layout and refresh tip text of the fragment_comm_rv layout,
 * along with a bindable BaseViewModel. The four inflate overloads reduce to one
 * DataBindingUtil.inflate call on that layout, filling in the default component and, where absent,
 * a null parent with no attaching. The bind overloads attach to a root that is already inflated.
 * The subclass supplies the three views in constructor order and implements setViewModel.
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
import com.zallevik.tigerobo.tigerobobaselib.base.BaseViewModel;

/**
 * View references of R.layout.fragment_comm_rv and its viewModel variable.
 */
public abstract class FragmentCommRvBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView commRv;

  /**
   * SmartRefreshLayout comes from the scwang refresh library and is referenced here by its
   * concrete type.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView refreshTips;

  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * Views come in the alphabetical order of their fields; the subclass passes them in this
   * order.
   */
  protected FragmentCommRvBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView commRv, SmartRefreshLayout refreshLayout,
      TextView refreshTips) {
    // The base constructor runs before the three view fields are assigned, so they are unset
    // inside it.
    super(_bindingComponent, _root, _localFieldCount);
    this.commRv = commRv;
    this.refreshLayout = refreshLayout;
    this.refreshTips = refreshTips;
  }

  /**
   * The concrete subclass writes the model into mViewModel for getViewModel.
   */
  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCommRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCommRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and no attaching, the inflated root is returned on its own.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static FragmentCommRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent with attachToParent false gives the root that parent's layout params without adding
    // it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCommRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable DataBindingComponent component) {
    // The type argument only fixes the return type; the layout id decides which binding is built.
    return DataBindingUtil.<FragmentCommRvBinding>inflate(inflater, R.layout.fragment_comm_rv, parent, attachToParent, component);
  }

  public static FragmentCommRvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.fragment_comm_rv.
   */
  public static FragmentCommRvBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast holds only when the view is the root of fragment_comm_rv.
    return (FragmentCommRvBinding)bind(component, view, R.layout.fragment_comm_rv);
  }
}
