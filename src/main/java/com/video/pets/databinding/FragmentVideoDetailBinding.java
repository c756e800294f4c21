package com.video.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.video.pets.R;
import com.zallevik.tigerobo.tigerobobaselib.view.ShapeConstraintLayout;
import com.zallevik.tigerobo.tigerobobaselib.view.ShapeView;

/**
 * View references of R.layout.fragment_video_detail.
 */
public abstract class FragmentVideoDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView actRv;

  @NonNull
  public final TextView actTipsTv;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView detailUpDownTv;

  @NonNull
  public final RecyclerView directorRv;

  @NonNull
  public final TextView directorTipsTv;

  @NonNull
  public final TextView doubanRakingTipsTv;

  @NonNull
  public final TextView doubanRakingTv;

  @NonNull
  public final RatingBar doubanRb;

  @NonNull
  public final TextView imdbRakingTipsTv;

  @NonNull
  public final TextView imdbRakingTv;

  @NonNull
  public final RatingBar imdbRb;

  @NonNull
  public final View line;

  @NonNull
  public final View lineVer;

  @NonNull
  public final TextView otherNameTipsTv;

  @NonNull
  public final TextView otherNameTv;

  @NonNull
  public final TextView publishTimeTipsTv;

  @NonNull
  public final TextView publishTimeTv;

  @NonNull
  public final ShapeConstraintLayout rankingLayout;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView scriptwriterRv;

  @NonNull
  public final TextView scriptwriterTipsTv;

  @NonNull
  public final View topBgView;

  @NonNull
  public final TextView typeTipsTv;

  @NonNull
  public final ShapeView typeTv;

  @NonNull
  public final ImageView videoDescIv;

  @NonNull
  public final TextView videoDescTv;

  @NonNull
  public final TextView videoDetailInfoTv;

  @NonNull
  public final TextView videoDetailNameTv;

  @NonNull
  public final TextView videoDurationTipsTv;

  @NonNull
  public final TextView videoDurationTv;

  @NonNull
  public final TextView videoNameTv;

  @NonNull
  public final ImageView videoPicIv;

  @NonNull
  public final TextView videoTitleDescTv;

  @NonNull
  public final ShapeView wantTv;

  /**
   * Views come in the alphabetical order of their fields; the subclass passes them in this
   * order.
   */
  protected FragmentVideoDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView actRv, TextView actTipsTv, ConstraintLayout contentLayout,
      TextView detailUpDownTv, RecyclerView directorRv, TextView directorTipsTv,
      TextView doubanRakingTipsTv, TextView doubanRakingTv, RatingBar doubanRb,
      TextView imdbRakingTipsTv, TextView imdbRakingTv, RatingBar imdbRb, View line, View lineVer,
      TextView otherNameTipsTv, TextView otherNameTv, TextView publishTimeTipsTv,
      TextView publishTimeTv, ShapeConstraintLayout rankingLayout, ConstraintLayout rootView,
      RecyclerView scriptwriterRv, TextView scriptwriterTipsTv, View topBgView, TextView typeTipsTv,
      ShapeView typeTv, ImageView videoDescIv, TextView videoDescTv, TextView videoDetailInfoTv,
      TextView videoDetailNameTv, TextView videoDurationTipsTv, TextView videoDurationTv,
      TextView videoNameTv, ImageView videoPicIv, TextView videoTitleDescTv, ShapeView wantTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actRv = actRv;
    this.actTipsTv = actTipsTv;
    this.contentLayout = contentLayout;
    this.detailUpDownTv = detailUpDownTv;
    this.directorRv = directorRv;
    this.directorTipsTv = directorTipsTv;
    this.doubanRakingTipsTv = doubanRakingTipsTv;
    this.doubanRakingTv = doubanRakingTv;
    this.doubanRb = doubanRb;
    this.imdbRakingTipsTv = imdbRakingTipsTv;
    this.imdbRakingTv = imdbRakingTv;
    this.imdbRb = imdbRb;
    this.line = line;
    this.lineVer = lineVer;
    this.otherNameTipsTv = otherNameTipsTv;
    this.otherNameTv = otherNameTv;
    this.publishTimeTipsTv = publishTimeTipsTv;
    this.publishTimeTv = publishTimeTv;
    this.rankingLayout = rankingLayout;
    this.rootView = rootView;
    this.scriptwriterRv = scriptwriterRv;
    this.scriptwriterTipsTv = scriptwriterTipsTv;
    this.topBgView = topBgView;
    this.typeTipsTv = typeTipsTv;
    this.typeTv = typeTv;
    this.videoDescIv = videoDescIv;
    this.videoDescTv = videoDescTv;
    this.videoDetailInfoTv = videoDetailInfoTv;
    this.videoDetailNameTv = videoDetailNameTv;
    this.videoDurationTipsTv = videoDurationTipsTv;
    this.videoDurationTv = videoDurationTv;
    this.videoNameTv = videoNameTv;
    this.videoPicIv = videoPicIv;
    this.videoTitleDescTv = videoTitleDescTv;
    this.wantTv = wantTv;
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentVideoDetailBinding>inflate(inflater, R.layout.fragment_video_detail, parent, attachToParent, component);
  }

  public static FragmentVideoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.fragment_video_detail.
   */
  public static FragmentVideoDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (FragmentVideoDetailBinding)bind(component, view, R.layout.fragment_video_detail);
  }
}
