/*
 * Holds the fifteen views of R.layout.fragment_explore as public non-null fields. There are three
 * sections named selected, topic and star, each with a RelativeLayout, a title TextView, a second
 * TextView and a RecyclerView, plus a FlexScrollView, a question ImageView and a bottom TextView.
 * A concrete subclass builds this class and supplies the FinderViewModel through setViewModel. The
 * inflate overloads fall through to DataBindingUtil with the layout id, and the bind overloads map
 * an existing tree the same way.
 */
package com.video.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.video.pets.R;
import com.video.pets.main.viewmodel.FinderViewModel;
import com.video.pets.view.FlexScrollView;

/**
 * View references of R.layout.fragment_explore and its viewModel variable.
 */
public abstract class FragmentExploreBinding extends ViewDataBinding {
  /**
   * Each field is final and set once in the constructor, so a caller can keep a reference for the
   * whole life of the binding.
   */
  @NonNull
  public final TextView bottomTv;

  @NonNull
  public final FlexScrollView flexScrollView;

  @NonNull
  public final ImageView questionIv;

  @NonNull
  public final RelativeLayout selectedLayout;

  @NonNull
  public final RecyclerView selectedRv;

  @NonNull
  public final TextView selectedTitleTv;

  @NonNull
  public final TextView selectedTv;

  @NonNull
  public final RelativeLayout starLayout;

  @NonNull
  public final TextView starMoreTv;

  @NonNull
  public final RecyclerView starRv;

  @NonNull
  public final TextView starTitleTv;

  @NonNull
  public final RelativeLayout topicLayout;

  @NonNull
  public final TextView topicMoreTv;

  @NonNull
  public final RecyclerView topicRv;

  @NonNull
  public final TextView topicTitleTv;

  /**
   * Stays null until setViewModel is called on the subclass; getViewModel returns this field.
   */
  @Bindable
  protected FinderViewModel mViewModel;

  /**
   * Views come in the alphabetical order of their fields; the subclass passes them in this
   * order.
   */
  protected FragmentExploreBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView bottomTv, FlexScrollView flexScrollView, ImageView questionIv,
      RelativeLayout selectedLayout, RecyclerView selectedRv, TextView selectedTitleTv,
      TextView selectedTv, RelativeLayout starLayout, TextView starMoreTv, RecyclerView starRv,
      TextView starTitleTv, RelativeLayout topicLayout, TextView topicMoreTv, RecyclerView topicRv,
      TextView topicTitleTv) {
    // The local field count goes straight to ViewDataBinding, which sizes its table of watched
    // observables from it.
    super(_bindingComponent, _root, _localFieldCount);
    // The fifteen views arrive in the parameter order above. Swapping two arguments of the same
    // type, such as two TextViews, would still compile but would bind the wrong view.
    this.bottomTv = bottomTv;
    this.flexScrollView = flexScrollView;
    this.questionIv = questionIv;
    this.selectedLayout = selectedLayout;
    this.selectedRv = selectedRv;
    this.selectedTitleTv = selectedTitleTv;
    this.selectedTv = selectedTv;
    this.starLayout = starLayout;
    this.starMoreTv = starMoreTv;
    this.starRv = starRv;
    this.starTitleTv = starTitleTv;
    this.topicLayout = topicLayout;
    this.topicMoreTv = topicMoreTv;
    this.topicRv = topicRv;
    this.topicTitleTv = topicTitleTv;
  }

  public abstract void setViewModel(@Nullable FinderViewModel viewModel);

  @Nullable
  public FinderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A detached inflate, with no parent and no attach, so the caller adds the root to a container
    // itself.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable DataBindingComponent component) {
    // DataBindingUtil looks up the layout id to build the concrete subclass, and this call returns
    // it as this type.
    return DataBindingUtil.<FragmentExploreBinding>inflate(inflater, R.layout.fragment_explore, parent, attachToParent, component);
  }

  public static FragmentExploreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.fragment_explore.
   */
  public static FragmentExploreBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Maps a tree that is already inflated, by the same layout id, and casts the result to this
    // type.
    return (FragmentExploreBinding)bind(component, view, R.layout.fragment_explore);
  }
}
