/*
 * Declares typed references to fifteen views of R.layout.activity_video_publish and a
 * VideoViewModel variable, with factories that inflate the layout or bind an existing root. The
 * inflate overloads all end in the four-argument one that passes the layout id to DataBindingUtil.
 * Both bind overloads use ViewDataBinding.bind with that id. A subclass passes the views through
 * the protected constructor and implements setViewModel.
 */
package com.video.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.video.pets.upload.viewmodel.VideoViewModel;

/**
 * View references of R.layout.activity_video_publish and its viewModel variable.
 */
public abstract class ActivityVideoPublishBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  /**
   * This is a plain RelativeLayout here, while the comm_title_bar id in the wechat unbinding
   * layout is a CommTitleBarView.
   */
  @NonNull
  public final RelativeLayout commTitleBar;

  /**
   * No bound expression reads or writes this field, so its text reaches the view model only
   * through code that reads it.
   */
  @NonNull
  public final EditText contentEt;

  @NonNull
  public final LinearLayout llTopic;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView locationChoose;

  @NonNull
  public final RecyclerView photoRecyclerview;

  @NonNull
  public final TextView publish;

  @NonNull
  public final ImageView selectPhoto;

  @NonNull
  public final ImageView selectVideo;

  @NonNull
  public final TextView topic;

  @NonNull
  public final ImageView topicDel;

  @NonNull
  public final TextView topicTxt;

  @NonNull
  public final ImageView videoDel;

  @NonNull
  public final ImageView videoThumb;

  @Bindable
  protected VideoViewModel mViewModel;

  /**
   * Views come in the alphabetical order of their fields; the subclass passes them in this
   * order.
   */
  protected ActivityVideoPublishBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView back, RelativeLayout commTitleBar, EditText contentEt,
      LinearLayout llTopic, TextView location, TextView locationChoose,
      RecyclerView photoRecyclerview, TextView publish, ImageView selectPhoto,
      ImageView selectVideo, TextView topic, ImageView topicDel, TextView topicTxt,
      ImageView videoDel, ImageView videoThumb) {
    // _localFieldCount is the number of observable fields watched, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.commTitleBar = commTitleBar;
    this.contentEt = contentEt;
    this.llTopic = llTopic;
    this.location = location;
    this.locationChoose = locationChoose;
    this.photoRecyclerview = photoRecyclerview;
    this.publish = publish;
    this.selectPhoto = selectPhoto;
    this.selectVideo = selectVideo;
    this.topic = topic;
    this.topicDel = topicDel;
    this.topicTxt = topicTxt;
    this.videoDel = videoDel;
    this.videoThumb = videoThumb;
  }

  public abstract void setViewModel(@Nullable VideoViewModel viewModel);

  @Nullable
  public VideoViewModel getViewModel() {
    // Returns the last stored view model, or null.
    return mViewModel;
  }

  @NonNull
  public static ActivityVideoPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent forces attachToParent to false, so the caller must place the returned root.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ActivityVideoPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable DataBindingComponent component) {
    // Every inflate overload ends here; DataBindingUtil chooses the class mapped to this layout
    // id.
    return DataBindingUtil.<ActivityVideoPublishBinding>inflate(inflater, R.layout.activity_video_publish, parent, attachToParent, component);
  }

  public static ActivityVideoPublishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.activity_video_publish.
   */
  public static ActivityVideoPublishBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Maps the existing tree under the view; nothing is inflated.
    return (ActivityVideoPublishBinding)bind(component, view, R.layout.activity_video_publish);
  }
}
