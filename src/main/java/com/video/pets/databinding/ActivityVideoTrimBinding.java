/*
 * Declares typed references to five views of R.layout.activity_video_trim (a title bar, a duration
 * label, start and end seek bars and a thumbnail) with no variables. Inflate overloads that take a
 * parent chain to the four-argument one. The two without a parent reach the component overload,
 * which calls DataBindingUtil itself with a null parent and false. Both bind overloads use
 * ViewDataBinding.bind with the same layout id.
 */
package com.video.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.pets.R;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;

/**
 * Typed views of R.layout.activity_video_trim as VideoTrimActivity reads them.
 */
public abstract class ActivityVideoTrimBinding extends ViewDataBinding {
  @NonNull
  public final CommTitleBarView commTitleBar;

  @NonNull
  public final TextView durationTv;

  /**
   * endSb and startSb are separate SeekBars, and nothing here ties one's progress to the other.
   */
  @NonNull
  public final SeekBar endSb;

  @NonNull
  public final SeekBar startSb;

  @NonNull
  public final ImageView videoThumb;

  /**
   * Views follow in alphabetical field order; the Impl passes its slots in this order.
   */
  protected ActivityVideoTrimBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CommTitleBarView commTitleBar, TextView durationTv, SeekBar endSb, SeekBar startSb, ImageView videoThumb) {
    // _localFieldCount is the number of observable fields watched, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.commTitleBar = commTitleBar;
    this.durationTv = durationTv;
    this.endSb = endSb;
    this.startSb = startSb;
    this.videoThumb = videoThumb;
  }

  @NonNull
  public static ActivityVideoTrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoTrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // DataBindingUtil picks the class mapped to this layout id, and the result is typed as this
    // class.
    return DataBindingUtil.<ActivityVideoTrimBinding>inflate(inflater, R.layout.activity_video_trim, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoTrimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoTrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // This is the same call as the four-argument overload with no parent, so the root comes back
    // unattached.
    return DataBindingUtil.<ActivityVideoTrimBinding>inflate(inflater, R.layout.activity_video_trim, null, false, component);
  }

  public static ActivityVideoTrimBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.activity_video_trim.
   */
  public static ActivityVideoTrimBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Maps the existing tree under the view without inflating.
    return (ActivityVideoTrimBinding)bind(component, view, R.layout.activity_video_trim);
  }
}
