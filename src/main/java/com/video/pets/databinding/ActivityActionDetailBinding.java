/*
 * Holds typed references to the views of the activity_action_detail layout and provides static
 * ways to create them. Each shorter inflate overload fills in either the default
 * DataBindingComponent from DataBindingUtil or a null parent with attachToParent false. They all
 * end in the four-argument inflate, which passes R.layout.activity_action_detail to
 * DataBindingUtil.inflate. The bind overloads start from an existing view tree and cast the
 * base-class result to this type. The class only stores the views: a subclass supplies them
 * through the protected constructor, which assigns each final field once.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.video.pets.R;
import com.video.pets.view.CommRoundAngleImageView;
import com.video.pets.view.MySlidingTabLayout;

public abstract class ActivityActionDetailBinding extends ViewDataBinding {
  /**
   * Every view field is final and marked non-null, so once the binding exists callers can read it
   * without a null check, and it keeps the same view for the binding's whole life.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView changeIv;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView likeIv;

  @NonNull
  public final View maskView;

  @NonNull
  public final ImageView petsAvater;

  @NonNull
  public final TextView petsDesc;

  @NonNull
  public final TextView petsFood;

  @NonNull
  public final TextView petsTips;

  @NonNull
  public final RelativeLayout profile;

  @NonNull
  public final MySlidingTabLayout slidingTabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topBgDetail;

  @NonNull
  public final RelativeLayout topContrlLayout;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final CommRoundAngleImageView userAvatar;

  @NonNull
  public final LinearLayout userInfoLayout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView videoIv;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Takes the views in alphabetical field order, not their order in the layout, so a subclass must
   * pass each view in the matching position. _localFieldCount goes straight to the base class,
   * which tracks that many observable fields.
   */
  protected ActivityActionDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ImageView back, ImageView changeIv,
      TextView content, ImageView likeIv, View maskView, ImageView petsAvater, TextView petsDesc,
      TextView petsFood, TextView petsTips, RelativeLayout profile,
      MySlidingTabLayout slidingTabLayout, TextView title, ImageView topBgDetail,
      RelativeLayout topContrlLayout, RelativeLayout topLayout, CommRoundAngleImageView userAvatar,
      LinearLayout userInfoLayout, TextView userName, ImageView videoIv, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.changeIv = changeIv;
    this.content = content;
    this.likeIv = likeIv;
    this.maskView = maskView;
    this.petsAvater = petsAvater;
    this.petsDesc = petsDesc;
    this.petsFood = petsFood;
    this.petsTips = petsTips;
    this.profile = profile;
    this.slidingTabLayout = slidingTabLayout;
    this.title = title;
    this.topBgDetail = topBgDetail;
    this.topContrlLayout = topContrlLayout;
    this.topLayout = topLayout;
    this.userAvatar = userAvatar;
    this.userInfoLayout = userInfoLayout;
    this.userName = userName;
    this.videoIv = videoIv;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityActionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the two-argument overload with DataBindingUtil.getDefaultComponent()
    // yourself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityActionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToParent false means the root's layout params are not resolved
    // against any parent, and the caller must add the returned root view itself.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ActivityActionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityActionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable DataBindingComponent component) {
    // Every inflate overload ends here. DataBindingUtil inflates the layout and builds the binding
    // matched to it, and the type argument gives it this class's type.
    return DataBindingUtil.<ActivityActionDetailBinding>inflate(inflater, R.layout.activity_action_detail, parent, attachToParent, component);
  }

  public static ActivityActionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityActionDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Delegates to ViewDataBinding's static bind with the layout id, which returns the binding for
    // a view already inflated from that layout. The cast holds only if the view came from
    // activity_action_detail.
    return (ActivityActionDetailBinding)bind(component, view, R.layout.activity_action_detail);
  }
}
