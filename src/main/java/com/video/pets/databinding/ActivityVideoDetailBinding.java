/*
 * Declares public handles to the views of the video-detail layout: cover video player, like
 * animation, heart view, praise, comment and share controls, author info and a recommendation
 * list. It has no view-model variable. Static factories inflate R.layout.activity_video_detail or
 * bind an existing view through DataBindingUtil, using the default DataBindingComponent when none
 * is given. A subclass must locate all twenty-five views and pass them to the constructor in its
 * declared order.
 */
package com.video.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.video.pets.R;
import com.video.pets.view.CommRoundAngleImageView;
import com.video.pets.view.heart.HeartView;
import com.video.pets.view.video.ContentCoverVideo;

public abstract class ActivityVideoDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView blurIv;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ContentCoverVideo coverVideo;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView followStatus;

  @NonNull
  public final HeartView heartView;

  @NonNull
  public final LottieAnimationView likeLav;

  @NonNull
  public final ImageView praiseIv;

  @NonNull
  public final RelativeLayout praiseLayout;

  @NonNull
  public final TextView praiseTv;

  @NonNull
  public final RecyclerView recommendRv;

  @NonNull
  public final TextView recommendTitleTv;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView shareTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView topBackIv;

  @NonNull
  public final ImageView topMoreIv;

  @NonNull
  public final View topView;

  @NonNull
  public final CommRoundAngleImageView userAvaterIv;

  @NonNull
  public final TextView userDescTv;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final View viewLine;

  /**
   * The twenty-five view arguments are assigned one-to-one to the fields of the same name, with no
   * null checks. Callers must keep the parameter order, because several neighbouring arguments
   * share a type, such as the ImageView and TextView runs, so a swap would still compile.
   */
  protected ActivityVideoDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView blurIv, LinearLayout commentLayout, TextView commentTv,
      FrameLayout containerLayout, ContentCoverVideo coverVideo, TextView descTv,
      ImageView followStatus, HeartView heartView, LottieAnimationView likeLav, ImageView praiseIv,
      RelativeLayout praiseLayout, TextView praiseTv, RecyclerView recommendRv,
      TextView recommendTitleTv, RelativeLayout rootView, LinearLayout shareLayout,
      TextView shareTv, TextView titleTv, ImageView topBackIv, ImageView topMoreIv, View topView,
      CommRoundAngleImageView userAvaterIv, TextView userDescTv, TextView userNameTv,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurIv = blurIv;
    this.commentLayout = commentLayout;
    this.commentTv = commentTv;
    this.containerLayout = containerLayout;
    this.coverVideo = coverVideo;
    this.descTv = descTv;
    this.followStatus = followStatus;
    this.heartView = heartView;
    this.likeLav = likeLav;
    this.praiseIv = praiseIv;
    this.praiseLayout = praiseLayout;
    this.praiseTv = praiseTv;
    this.recommendRv = recommendRv;
    this.recommendTitleTv = recommendTitleTv;
    this.rootView = rootView;
    this.shareLayout = shareLayout;
    this.shareTv = shareTv;
    this.titleTv = titleTv;
    this.topBackIv = topBackIv;
    this.topMoreIv = topMoreIv;
    this.topView = topView;
    this.userAvaterIv = userAvaterIv;
    this.userDescTv = userDescTv;
    this.userNameTv = userNameTv;
    this.viewLine = viewLine;
  }

  /**
   * Passes the default DataBindingComponent; attachToRoot decides whether the inflated tree joins
   * root.
   */
  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads that take a parent end here with R.layout.activity_video_detail.
   */
  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_video_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and never attaches, so the root's layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityVideoDetailBinding>inflate(inflater, R.layout.activity_video_detail, null, false, bindingComponent);
  }

  public static ActivityVideoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever ViewDataBinding.bind returns for this layout; this method is not marked
   * NonNull, unlike the inflate methods.
   */
  public static ActivityVideoDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityVideoDetailBinding)bind(bindingComponent, view, R.layout.activity_video_detail);
  }
}
