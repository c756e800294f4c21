/*
 * Holds typed references to the vertical tab layout and the fragment container of the topic
 * fragment layout, along with the TopicViewModel set on it. Each inflate overload fills in a
 * default binding component, a null parent or no attaching, and ends in DataBindingUtil.inflate.
 * Each bind overload ends in the base class bind. Both routes return the concrete subclass, which
 * sets the final view fields and implements setViewModel.
 */
package com.video.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.pets.R;
import com.video.pets.main.viewmodel.TopicViewModel;
import q.rorbin.verticaltablayout.VerticalTabLayout;

/**
 * View references of R.layout.fragment_topic and its viewModel variable.
 */
public abstract class FragmentTopicBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final VerticalTabLayout tablayout;

  /**
   * Only the subclass's setViewModel writes it and getViewModel reads it; it is null until a view
   * model is set.
   */
  @Bindable
  protected TopicViewModel mViewModel;

  /**
   * Views come in the alphabetical order of their fields; the subclass passes them in this
   * order.
   */
  protected FragmentTopicBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContainer, VerticalTabLayout tablayout) {
    // Both view fields are final and set once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.tablayout = tablayout;
  }

  /**
   * The concrete binding stores the value in mViewModel, so passing null clears it.
   */
  public abstract void setViewModel(@Nullable TopicViewModel viewModel);

  @Nullable
  public TopicViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with no attaching returns the inflated root detached.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static FragmentTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable DataBindingComponent component) {
    // Every inflate overload ends here, and the layout id decides which layout is built.
    return DataBindingUtil.<FragmentTopicBinding>inflate(inflater, R.layout.fragment_topic, parent, attachToParent, component);
  }

  public static FragmentTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.fragment_topic.
   */
  public static FragmentTopicBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The base class bind returns the general binding type, so the result is cast to this one.
    return (FragmentTopicBinding)bind(component, view, R.layout.fragment_topic);
  }
}
