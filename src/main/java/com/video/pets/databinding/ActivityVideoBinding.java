/*
 * Declares public handles to the views of the video layout: back and more buttons, comment and
 * share texts, a DanmakuView and a recommendation list. It has no view-model variable. Static
 * factories inflate R.layout.activity_video or bind an existing view through DataBindingUtil,
 * choosing the default component when none is given.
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

import master.flame.danmaku.ui.widget.DanmakuView;

public abstract class ActivityVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView bottomCommentTv;

  @NonNull
  public final TextView bottomShareTv;

  @NonNull
  public final DanmakuView danmukuView;

  @NonNull
  public final ImageView more;

  @NonNull
  public final RecyclerView recommendRv;

  /**
   * Stores the six views exactly as the subclass passes them, with no null check.
   */
  protected ActivityVideoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView bottomCommentTv, TextView bottomShareTv, DanmakuView danmukuView,
      ImageView more, RecyclerView recommendRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bottomCommentTv = bottomCommentTv;
    this.bottomShareTv = bottomShareTv;
    this.danmukuView = danmukuView;
    this.more = more;
    this.recommendRv = recommendRv;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload with a parent delegates here; attachToRoot decides whether the new tree
   * is added to root.
   */
  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_video, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout parameters are not resolved
   * against a container.
   */
  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityVideoBinding>inflate(inflater, R.layout.activity_video, null, false, bindingComponent);
  }

  public static ActivityVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for this layout; the method is not marked NonNull,
   * unlike inflate.
   */
  public static ActivityVideoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityVideoBinding)bind(bindingComponent, view, R.layout.activity_video);
  }
}
