/*
 * Gives typed, non-null access to the views of the activity_mission_center layout, together with
 * static methods that produce the binding. A subclass constructor passes in every view, and each
 * is stored once in a final field. The inflate overloads inflate R.layout.activity_mission_center
 * through DataBindingUtil, and the bind overloads attach to a view already inflated from it
 * through ViewDataBinding.bind. Each casts the resulting binding to this type, and forms without a
 * DataBindingComponent supply DataBindingUtil.getDefaultComponent().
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.video.pets.R;
import com.video.pets.view.FpShadowLayout;

public abstract class ActivityMissionCenterBinding extends ViewDataBinding {
  @NonNull
  public final TextView cashCount;

  @NonNull
  public final LinearLayout cashCountLl;

  @NonNull
  public final TextView contactCustomer;

  /**
   * Typed as the app's FpShadowLayout, so the view under this ID in the layout must be of that
   * class for the subclass cast to succeed.
   */
  @NonNull
  public final FpShadowLayout dailySignCard;

  @NonNull
  public final TextView dtbCount;

  @NonNull
  public final LinearLayout dtbCountLl;

  @NonNull
  public final LinearLayout dtbLl;

  @NonNull
  public final TextView exchangeCash;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView invitationCount;

  @NonNull
  public final LinearLayout invitationPeople;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView signDtb;

  /**
   * Only the reference is held here. No adapter or layout manager is set in this class, so callers
   * supply them before any items can appear.
   */
  @NonNull
  public final RecyclerView signRecyclerView;

  @NonNull
  public final TextView signReward;

  @NonNull
  public final RelativeLayout signRl;

  @NonNull
  public final TextView signTxt;

  @NonNull
  public final LinearLayout taskLl;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView titleText;

  /**
   * _localFieldCount sizes ViewDataBinding's tracking of observable fields. The views follow in
   * field declaration order, and each field is assigned once.
   */
  protected ActivityMissionCenterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView cashCount, LinearLayout cashCountLl, TextView contactCustomer,
      FpShadowLayout dailySignCard, TextView dtbCount, LinearLayout dtbCountLl, LinearLayout dtbLl,
      TextView exchangeCash, ImageView imgBack, TextView invitationCount,
      LinearLayout invitationPeople, NestedScrollView scrollView, TextView signDtb,
      RecyclerView signRecyclerView, TextView signReward, RelativeLayout signRl, TextView signTxt,
      LinearLayout taskLl, RelativeLayout titleBar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cashCount = cashCount;
    this.cashCountLl = cashCountLl;
    this.contactCustomer = contactCustomer;
    this.dailySignCard = dailySignCard;
    this.dtbCount = dtbCount;
    this.dtbCountLl = dtbCountLl;
    this.dtbLl = dtbLl;
    this.exchangeCash = exchangeCash;
    this.imgBack = imgBack;
    this.invitationCount = invitationCount;
    this.invitationPeople = invitationPeople;
    this.scrollView = scrollView;
    this.signDtb = signDtb;
    this.signRecyclerView = signRecyclerView;
    this.signReward = signReward;
    this.signRl = signRl;
    this.signTxt = signTxt;
    this.taskLl = taskLl;
    this.titleBar = titleBar;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivityMissionCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. Following LayoutInflater rules, root, which may be
    // null, supplies layout parameters and becomes the parent only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMissionCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The resource ID R.layout.activity_mission_center selects the layout, and the binding
    // DataBindingUtil creates is cast to this type.
    return (ActivityMissionCenterBinding)DataBindingUtil.inflate(inflater, R.layout.activity_mission_center, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMissionCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMissionCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the returned root view is detached
    // and the caller must place it.
    return (ActivityMissionCenterBinding)DataBindingUtil.inflate(inflater, R.layout.activity_mission_center, null, false, bindingComponent);
  }

  public static ActivityMissionCenterBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMissionCenterBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Resolves the binding for this view under R.layout.activity_mission_center through
    // ViewDataBinding.bind and casts it to this type.
    return (ActivityMissionCenterBinding)bind(bindingComponent, view, R.layout.activity_mission_center);
  }
}
