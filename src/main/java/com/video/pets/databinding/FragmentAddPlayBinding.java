/*
 * Exposes the views of the add-play fragment layout — the join text, back image, tab strip,
 * add-video shape and view pager — together with a bindable PlayListViewModel. The static inflate
 * overloads fall through to the four-argument one, which asks DataBindingUtil to inflate the
 * layout. The bind overloads attach to a root that is already inflated. The subclass fills the
 * view fields in constructor order and implements setViewModel.
 */
package com.video.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.pets.R;
import com.video.pets.togethersee.viewmodel.PlayListViewModel;
import com.video.pets.view.CatchExceptionViewPager;
import com.video.pets.view.MySlidingTabLayout;
import com.zallevik.tigerobo.tigerobobaselib.view.ShapeView;

/**
 * View references of R.layout.fragment_add_play and its viewModel variable.
 */
public abstract class FragmentAddPlayBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreeJoinRoomTv;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final MySlidingTabLayout slidingTabLayout;

  @NonNull
  public final ShapeView svAddVideo;

  @NonNull
  public final CatchExceptionViewPager viewPager;

  @Bindable
  protected PlayListViewModel mViewModel;

  /**
   * Views come in the alphabetical order of their fields; the subclass passes them in this
   * order.
   */
  protected FragmentAddPlayBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView agreeJoinRoomTv, AppCompatImageView imgBack,
      MySlidingTabLayout slidingTabLayout, ShapeView svAddVideo,
      CatchExceptionViewPager viewPager) {
    // The base constructor runs first, so the final view fields below are still unset while it
    // executes.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeJoinRoomTv = agreeJoinRoomTv;
    this.imgBack = imgBack;
    this.slidingTabLayout = slidingTabLayout;
    this.svAddVideo = svAddVideo;
    this.viewPager = viewPager;
  }

  /**
   * The concrete subclass stores the model in mViewModel; getViewModel then returns it.
   */
  public abstract void setViewModel(@Nullable PlayListViewModel viewModel);

  @Nullable
  public PlayListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAddPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever default component DataBindingUtil holds, which is null when none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Null parent and false attach: the root comes back standalone.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static FragmentAddPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable DataBindingComponent component) {
    // The layout id, not the type argument, decides which binding class is built.
    return DataBindingUtil.<FragmentAddPlayBinding>inflate(inflater, R.layout.fragment_add_play, parent, attachToParent, component);
  }

  public static FragmentAddPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.fragment_add_play.
   */
  public static FragmentAddPlayBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast holds only for a view whose layout maps to this binding.
    return (FragmentAddPlayBinding)bind(component, view, R.layout.fragment_add_play);
  }
}
