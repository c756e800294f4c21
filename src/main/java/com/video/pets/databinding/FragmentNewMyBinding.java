/*
 * Holds final references to the views of the fragment_new_my layout, among them an AppBarLayout, a
 * SmartRefreshLayout and a RecyclerView, plus a bindable MyViewModel slot. setViewModel is
 * abstract, so storing the model and triggering an update fall to a concrete subclass, and
 * getViewModel reads the stored field back. The static inflate overloads resolve through
 * DataBindingUtil with R.layout.fragment_new_my and use the default component when none is given.
 * bind wraps a view that was already inflated from that layout.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.pets.R;
import com.video.pets.my.viewmodel.MyViewModel;
import com.video.pets.view.CircleImageView;
import com.video.pets.view.CommRoundAngleImageView;

public abstract class FragmentNewMyBinding extends ViewDataBinding {
  /**
   * Each view field is final and is set once from the constructor argument of the same name.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView fans;

  @NonNull
  public final LinearLayout fansLayout;

  @NonNull
  public final TextView follow;

  @NonNull
  public final LinearLayout followLayout;

  @NonNull
  public final ImageView followStatus;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final TextView praise;

  @NonNull
  public final RelativeLayout profile;

  @NonNull
  public final RecyclerView publishRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topBgDetail;

  @NonNull
  public final RelativeLayout topContrlLayout;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final CommRoundAngleImageView topUserAvatar;

  @NonNull
  public final TextView topUserName;

  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final TextView userNameTv;

  /**
   * Null until setViewModel is called; it has the same MyViewModel type as the fragment_my
   * binding, so one model class can back either layout.
   */
  @Bindable
  protected MyViewModel mViewModel;

  /**
   * Parameters follow alphabetical field order, appBarLayout first and userNameTv last, and a
   * subclass must pass each located view in the matching position.
   */
  protected FragmentNewMyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ImageView back, TextView descTv, TextView fans,
      LinearLayout fansLayout, TextView follow, LinearLayout followLayout, ImageView followStatus,
      LinearLayout likeLayout, TextView praise, RelativeLayout profile, RecyclerView publishRv,
      SmartRefreshLayout refreshLayout, CoordinatorLayout rootView, TextView title,
      ImageView topBgDetail, RelativeLayout topContrlLayout, RelativeLayout topLayout,
      CommRoundAngleImageView topUserAvatar, TextView topUserName, CircleImageView userAvatar,
      TextView userNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.descTv = descTv;
    this.fans = fans;
    this.fansLayout = fansLayout;
    this.follow = follow;
    this.followLayout = followLayout;
    this.followStatus = followStatus;
    this.likeLayout = likeLayout;
    this.praise = praise;
    this.profile = profile;
    this.publishRv = publishRv;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.title = title;
    this.topBgDetail = topBgDetail;
    this.topContrlLayout = topContrlLayout;
    this.topLayout = topLayout;
    this.topUserAvatar = topUserAvatar;
    this.topUserName = topUserName;
    this.userAvatar = userAvatar;
    this.userNameTv = userNameTv;
  }

  /**
   * getViewModel only reads mViewModel, so an implementation must assign that field here; the
   * parameter may be null.
   */
  public abstract void setViewModel(@Nullable MyViewModel viewModel);

  @Nullable
  public MyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNewMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true, the inflated view is already added to root when the binding is
    // returned; otherwise root only supplies layout parameters.
    return DataBindingUtil.<FragmentNewMyBinding>inflate(inflater, R.layout.fragment_new_my, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentNewMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attach, so the caller adds the returned root itself.
    return DataBindingUtil.<FragmentNewMyBinding>inflate(inflater, R.layout.fragment_new_my, null, false, bindingComponent);
  }

  public static FragmentNewMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNewMyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Finds or builds the binding for the view under R.layout.fragment_new_my; the cast assumes
    // the view came from that layout.
    return (FragmentNewMyBinding)bind(bindingComponent, view, R.layout.fragment_new_my);
  }
}
