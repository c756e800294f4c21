/*
 * Holds final references to the views of the fragment_my layout and a bindable MyViewModel slot,
 * and leaves the variable setter and the update logic to a concrete subclass. Every static inflate
 * overload ends in DataBindingUtil.inflate with R.layout.fragment_my, and the default binding
 * component is filled in when the caller gives none. The bind overloads wrap a view that was
 * already inflated from that layout. The subclass locates each view and passes it to the protected
 * constructor in a fixed parameter order, and the fields never change after that.
 */
package com.video.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.allen.library.shape.ShapeRelativeLayout;
import com.zallevik.tigerobo.tigerobobaselib.view.ShapeView;
import com.video.pets.R;
import com.video.pets.my.viewmodel.MyViewModel;
import com.video.pets.view.CircleImageView;
import com.video.pets.view.CommFuctionEntryBar;

public abstract class FragmentMyBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned once in the constructor from the argument of the same
   * name, so callers read views straight off the binding instead of searching the hierarchy.
   */
  @NonNull
  public final TextView becomeTv;

  @NonNull
  public final CommFuctionEntryBar cooperationBar;

  @NonNull
  public final ShapeView copyTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ShapeView expTv;

  @NonNull
  public final TextView fans;

  @NonNull
  public final LinearLayout fansLayout;

  @NonNull
  public final TextView fansTipsTv;

  @NonNull
  public final TextView follow;

  @NonNull
  public final LinearLayout followLayout;

  @NonNull
  public final TextView followTipsTv;

  @NonNull
  public final CommFuctionEntryBar helpBar;

  @NonNull
  public final ImageView iconAvatarIv;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final View line;

  @NonNull
  public final TextView loginTv;

  @NonNull
  public final CommFuctionEntryBar myVideoBar;

  @NonNull
  public final TextView praise;

  @NonNull
  public final TextView praiseTipsTv;

  @NonNull
  public final RelativeLayout profile;

  @NonNull
  public final RelativeLayout qqLayout;

  @NonNull
  public final TextView qqTv;

  @NonNull
  public final TextView recommendTv;

  /**
   * This rootView is a LinearLayout inside the layout; the binding's own root, returned by
   * getRoot, is the scroll view that the concrete class reads from slot 0.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommFuctionEntryBar settingBar;

  @NonNull
  public final ShapeRelativeLayout shareLayout;

  @NonNull
  public final ShapeView shareTv;

  @NonNull
  public final LinearLayout togetherLayout;

  @NonNull
  public final TextView togetherLikeTipsTv;

  @NonNull
  public final TextView togetherLikeTv;

  @NonNull
  public final CommFuctionEntryBar uploadBar;

  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final CommFuctionEntryBar wantSeeBar;

  /**
   * Stays null until setViewModel runs; the subclass assigns it there and raises property id 1,
   * the id that setVariable maps to this variable.
   */
  @Bindable
  protected MyViewModel mViewModel;

  /**
   * Arguments come in alphabetical field order, not layout order, so a subclass must cast each
   * slot of its bindings array to the parameter in the matching position; _localFieldCount tells
   * the base class how many observable fields it watches.
   */
  protected FragmentMyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView becomeTv, CommFuctionEntryBar cooperationBar, ShapeView copyTv, TextView descTv,
      ShapeView expTv, TextView fans, LinearLayout fansLayout, TextView fansTipsTv, TextView follow,
      LinearLayout followLayout, TextView followTipsTv, CommFuctionEntryBar helpBar,
      ImageView iconAvatarIv, LinearLayout likeLayout, View line, TextView loginTv,
      CommFuctionEntryBar myVideoBar, TextView praise, TextView praiseTipsTv, RelativeLayout profile,
      RelativeLayout qqLayout, TextView qqTv, TextView recommendTv, LinearLayout rootView,
      CommFuctionEntryBar settingBar, ShapeRelativeLayout shareLayout, ShapeView shareTv,
      LinearLayout togetherLayout, TextView togetherLikeTipsTv, TextView togetherLikeTv,
      CommFuctionEntryBar uploadBar, CircleImageView userAvatar, TextView userNameTv,
      CommFuctionEntryBar wantSeeBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.becomeTv = becomeTv;
    this.cooperationBar = cooperationBar;
    this.copyTv = copyTv;
    this.descTv = descTv;
    this.expTv = expTv;
    this.fans = fans;
    this.fansLayout = fansLayout;
    this.fansTipsTv = fansTipsTv;
    this.follow = follow;
    this.followLayout = followLayout;
    this.followTipsTv = followTipsTv;
    this.helpBar = helpBar;
    this.iconAvatarIv = iconAvatarIv;
    this.likeLayout = likeLayout;
    this.line = line;
    this.loginTv = loginTv;
    this.myVideoBar = myVideoBar;
    this.praise = praise;
    this.praiseTipsTv = praiseTipsTv;
    this.profile = profile;
    this.qqLayout = qqLayout;
    this.qqTv = qqTv;
    this.recommendTv = recommendTv;
    this.rootView = rootView;
    this.settingBar = settingBar;
    this.shareLayout = shareLayout;
    this.shareTv = shareTv;
    this.togetherLayout = togetherLayout;
    this.togetherLikeTipsTv = togetherLikeTipsTv;
    this.togetherLikeTv = togetherLikeTv;
    this.uploadBar = uploadBar;
    this.userAvatar = userAvatar;
    this.userNameTv = userNameTv;
    this.wantSeeBar = wantSeeBar;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind; null is accepted, and
   * the bars then receive null commands on the next bind.
   */
  public abstract void setViewModel(@Nullable MyViewModel viewModel);

  @Nullable
  public MyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so adapters registered with
    // DataBindingUtil.setDefaultComponent apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates R.layout.fragment_my and builds the concrete binding for it; root
    // and attachToRoot mean the same as in LayoutInflater.inflate.
    return DataBindingUtil.<FragmentMyBinding>inflate(inflater, R.layout.fragment_my, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent and no attach, the returned root is not in any container, so the caller adds
    // it itself.
    return DataBindingUtil.<FragmentMyBinding>inflate(inflater, R.layout.fragment_my, null, false, bindingComponent);
  }

  public static FragmentMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Finds or creates the binding for the view under the fragment_my layout id; the cast holds
    // only for a view inflated from that layout.
    return (FragmentMyBinding)bind(bindingComponent, view, R.layout.fragment_my);
  }
}
