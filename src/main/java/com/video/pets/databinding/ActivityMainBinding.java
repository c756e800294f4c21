/*
 * Declares the typed binding for activity_main, a layout with no bound variables. It only holds
 * references to the layout's views, among them two Lottie animation views, a CustomViewPager, an
 * OvalImageView, a BubbleLayout, a ScrollView and several image and text views, so activity code
 * can reach them as typed fields. Every static inflate and bind method passes the activity_main
 * layout id to DataBindingUtil or the base bind and casts the result to this type. There is no
 * view model field and no setter, so nothing in this class schedules a rebind.
 */
package com.video.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.video.pets.R;
import com.video.pets.view.BubbleLayout;
import com.video.pets.view.CustomViewPager;
import com.video.pets.view.OvalImageView;

/**
 * Abstract, so callers get an instance only through the static factories below, which return the
 * concrete subclass for activity_main.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView action;

  @NonNull
  public final View bgView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final View bottomView;

  @NonNull
  public final BubbleLayout bubbleLayout;

  @NonNull
  public final TextView content;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final View hasMessage;

  @NonNull
  public final TextView home;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView lineBottom;

  @NonNull
  public final ImageView longVideoPicIv;

  @NonNull
  public final TextView longVideoPraiseTv;

  @NonNull
  public final TextView longVideoSeeTv;

  @NonNull
  public final TextView longVideoTitleTv;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView my;

  @NonNull
  public final ImageView qrCodeIv;

  @NonNull
  public final TextView qrCodeTv;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView ruchangLav;

  @NonNull
  public final ScrollView shareContainerLayout;

  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final ImageView smallVideoPicIv;

  @NonNull
  public final TextView smallVideoTitleTv;

  @NonNull
  public final FrameLayout togeterSeeLayout;

  @NonNull
  public final OvalImageView userAvatar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final CustomViewPager vp;

  @NonNull
  public final LottieAnimationView xunhuanLav;

  /**
   * Each view is stored in the same-named field in parameter order, so a subclass must pass them
   * in exactly this sequence. _localFieldCount is the number of observable fields the subclass
   * will watch.
   */
  protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView action, View bgView, LinearLayout bottomLayout,
      View bottomView, BubbleLayout bubbleLayout, TextView content, RelativeLayout contentLayout,
      View hasMessage, TextView home, View line, ImageView lineBottom, ImageView longVideoPicIv,
      TextView longVideoPraiseTv, TextView longVideoSeeTv, TextView longVideoTitleTv,
      TextView message, TextView my, ImageView qrCodeIv, TextView qrCodeTv,
      RelativeLayout rootView, LottieAnimationView ruchangLav, ScrollView shareContainerLayout,
      RelativeLayout shareLayout, ImageView smallVideoPicIv, TextView smallVideoTitleTv,
      FrameLayout togeterSeeLayout, OvalImageView userAvatar, TextView userName, CustomViewPager vp,
      LottieAnimationView xunhuanLav) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.bgView = bgView;
    this.bottomLayout = bottomLayout;
    this.bottomView = bottomView;
    this.bubbleLayout = bubbleLayout;
    this.content = content;
    this.contentLayout = contentLayout;
    this.hasMessage = hasMessage;
    this.home = home;
    this.line = line;
    this.lineBottom = lineBottom;
    this.longVideoPicIv = longVideoPicIv;
    this.longVideoPraiseTv = longVideoPraiseTv;
    this.longVideoSeeTv = longVideoSeeTv;
    this.longVideoTitleTv = longVideoTitleTv;
    this.message = message;
    this.my = my;
    this.qrCodeIv = qrCodeIv;
    this.qrCodeTv = qrCodeTv;
    this.rootView = rootView;
    this.ruchangLav = ruchangLav;
    this.shareContainerLayout = shareContainerLayout;
    this.shareLayout = shareLayout;
    this.smallVideoPicIv = smallVideoPicIv;
    this.smallVideoTitleTv = smallVideoTitleTv;
    this.togeterSeeLayout = togeterSeeLayout;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.vp = vp;
    this.xunhuanLav = xunhuanLav;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true the new tree is added to root. When root is null, the layout's
    // root view gets no layout params from a parent.
    return ((ActivityMainBinding)DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, component));
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and false, so the root view comes back unattached and the caller must
    // add it, for example as the activity's content view.
    return ((ActivityMainBinding)DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false, component));
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Uses the default component when binding an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must have been inflated from activity_main; the base bind uses this layout id to
    // choose the binding class.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
