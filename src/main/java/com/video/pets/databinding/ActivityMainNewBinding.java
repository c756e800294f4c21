/*
 * Holds non-null references to the views of the activity_main_new layout and offers two ways to
 * obtain them: inflating the layout or binding a view already inflated from it. A subclass
 * constructor supplies every view, and each is kept in a final field for the life of the binding.
 * Each inflate and bind overload ends in DataBindingUtil.inflate or ViewDataBinding.bind with
 * R.layout.activity_main_new and casts the result to this type. Overloads without a
 * DataBindingComponent fill in DataBindingUtil.getDefaultComponent().
 */
package com.video.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.pets.R;
import com.video.pets.view.CatchExceptionViewPager;
import com.video.pets.view.MySlidingTabLayout;
import com.video.pets.view.OvalImageView;

public abstract class ActivityMainNewBinding extends ViewDataBinding {
  /**
   * The fields are public and final, so callers reach views directly, and a binding's set of views
   * never changes after construction.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView content;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView longVideoPicIv;

  @NonNull
  public final TextView longVideoPraiseTv;

  @NonNull
  public final TextView longVideoSeeTv;

  @NonNull
  public final TextView longVideoTitleTv;

  @NonNull
  public final ImageView qrCodeIv;

  @NonNull
  public final TextView qrCodeTv;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final ScrollView shareContainerLayout;

  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final MySlidingTabLayout slidingTabLayout;

  @NonNull
  public final ImageView smallVideoPicIv;

  @NonNull
  public final TextView smallVideoTitleTv;

  @NonNull
  public final OvalImageView userAvatar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final CatchExceptionViewPager viewPager;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. The views that
   * follow come in the same order as the field declarations, and each field is assigned exactly
   * once.
   */
  protected ActivityMainNewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      View bgView, View bottomView, TextView content, RelativeLayout contentLayout, View line,
      ImageView longVideoPicIv, TextView longVideoPraiseTv, TextView longVideoSeeTv,
      TextView longVideoTitleTv, ImageView qrCodeIv, TextView qrCodeTv, ImageView searchIv,
      ScrollView shareContainerLayout, RelativeLayout shareLayout,
      MySlidingTabLayout slidingTabLayout, ImageView smallVideoPicIv, TextView smallVideoTitleTv,
      OvalImageView userAvatar, TextView userName, CatchExceptionViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.bottomView = bottomView;
    this.content = content;
    this.contentLayout = contentLayout;
    this.line = line;
    this.longVideoPicIv = longVideoPicIv;
    this.longVideoPraiseTv = longVideoPraiseTv;
    this.longVideoSeeTv = longVideoSeeTv;
    this.longVideoTitleTv = longVideoTitleTv;
    this.qrCodeIv = qrCodeIv;
    this.qrCodeTv = qrCodeTv;
    this.searchIv = searchIv;
    this.shareContainerLayout = shareContainerLayout;
    this.shareLayout = shareLayout;
    this.slidingTabLayout = slidingTabLayout;
    this.smallVideoPicIv = smallVideoPicIv;
    this.smallVideoTitleTv = smallVideoTitleTv;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Following LayoutInflater rules, root supplies the layout parameters and becomes the parent
    // only when attachToRoot is true. root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The resource ID R.layout.activity_main_new is what ties this class to its layout, and the
    // binding DataBindingUtil returns is cast to this type.
    return (ActivityMainNewBinding)DataBindingUtil.inflate(inflater, R.layout.activity_main_new, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component. The two-argument form then inflates with no parent and
    // attachToRoot false, so the caller must add the root view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityMainNewBinding)DataBindingUtil.inflate(inflater, R.layout.activity_main_new, null, false, bindingComponent);
  }

  /**
   * Binds a view that already holds the inflated layout, using the default component.
   */
  public static ActivityMainNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainNewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Looks up the binding for this view under R.layout.activity_main_new through
    // ViewDataBinding.bind and casts it to this type.
    return (ActivityMainNewBinding)bind(bindingComponent, view, R.layout.activity_main_new);
  }
}
