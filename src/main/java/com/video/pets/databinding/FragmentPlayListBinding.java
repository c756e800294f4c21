/*
 * Holds typed references to the four views of the play-list fragment layout and the
 * PlayListViewModel set on it, and offers static inflate and bind entry points. Each inflate
 * overload fills in a default binding component, a null parent or no attaching, and ends in
 * DataBindingUtil.inflate. Each bind overload ends in the base class bind. Both routes return the
 * concrete subclass, which fills the final view fields in its constructor and implements
 * setViewModel.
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
import com.video.pets.togethersee.viewmodel.PlayListViewModel;
import com.zallevik.tigerobo.tigerobobaselib.view.ShapeView;

/**
 * View references of R.layout.fragment_play_list and its viewModel variable.
 */
public abstract class FragmentPlayListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView commRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ShapeView svAddVideo;

  @NonNull
  public final View vAddLine;

  /**
   * Only the subclass's setViewModel writes it and getViewModel reads it back; it stays null until
   * a view model is set.
   */
  @Bindable
  protected PlayListViewModel mViewModel;

  /**
   * Views come in the alphabetical order of their fields; the subclass passes them in this
   * order.
   */
  protected FragmentPlayListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView commRv, SmartRefreshLayout refreshLayout,
      ShapeView svAddVideo, View vAddLine) {
    // The view fields are final and set once here, so they keep pointing at the views found when
    // the binding was built.
    super(_bindingComponent, _root, _localFieldCount);
    this.commRv = commRv;
    this.refreshLayout = refreshLayout;
    this.svAddVideo = svAddVideo;
    this.vAddLine = vAddLine;
  }

  /**
   * The concrete binding stores the value in mViewModel, so passing null clears it.
   */
  public abstract void setViewModel(@Nullable PlayListViewModel viewModel);

  @Nullable
  public PlayListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the inflated root stays detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static FragmentPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable DataBindingComponent component) {
    // Every inflate overload ends here; the layout id decides which layout is built, and the
    // result comes back typed as this binding.
    return DataBindingUtil.<FragmentPlayListBinding>inflate(inflater, R.layout.fragment_play_list, parent, attachToParent, component);
  }

  public static FragmentPlayListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.fragment_play_list.
   */
  public static FragmentPlayListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The base class bind returns the general binding type, so the result is cast to this one.
    return (FragmentPlayListBinding)bind(component, view, R.layout.fragment_play_list);
  }
}
