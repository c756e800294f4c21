/*
 * Holds typed references to the 15 views of the activity_balance layout and provides static ways
 * to inflate or bind it. The shorter inflate overloads add either the default DataBindingComponent
 * or a null parent with attachToParent false. They all end in the four-argument form, which passes
 * R.layout.activity_balance to DataBindingUtil.inflate. The bind overloads wrap a view tree
 * already inflated from that layout. A subclass supplies the views through the protected
 * constructor, which assigns each final field once.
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
import com.video.pets.view.MySlidingTabLayout;

public abstract class ActivityBalanceBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null, so it holds the same view for the binding's whole life.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout btnLl;

  @NonNull
  public final TextView cashCount;

  @NonNull
  public final TextView contactCustomer;

  @NonNull
  public final TextView dtbCount;

  @NonNull
  public final LinearLayout dtbLl;

  @NonNull
  public final TextView exchange;

  @NonNull
  public final TextView exchangeCash;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final MySlidingTabLayout slidingTabLayout;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView withdraw;

  /**
   * Parameters follow alphabetical field order, so a subclass must pass the views in exactly this
   * sequence. _localFieldCount goes straight to the base class.
   */
  protected ActivityBalanceBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, LinearLayout btnLl, TextView cashCount,
      TextView contactCustomer, TextView dtbCount, LinearLayout dtbLl, TextView exchange,
      TextView exchangeCash, ImageView imgBack, MySlidingTabLayout slidingTabLayout,
      RelativeLayout titleBar, TextView titleText, ImageView topBg, ViewPager viewPager,
      TextView withdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnLl = btnLl;
    this.cashCount = cashCount;
    this.contactCustomer = contactCustomer;
    this.dtbCount = dtbCount;
    this.dtbLl = dtbLl;
    this.exchange = exchange;
    this.exchangeCash = exchangeCash;
    this.imgBack = imgBack;
    this.slidingTabLayout = slidingTabLayout;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.topBg = topBg;
    this.viewPager = viewPager;
    this.withdraw = withdraw;
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing DataBindingUtil.getDefaultComponent() explicitly.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attaching: the caller must add the returned root to a window or container
    // itself.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable DataBindingComponent component) {
    // All inflate overloads end here. DataBindingUtil builds the binding that matches this layout
    // id.
    return DataBindingUtil.<ActivityBalanceBinding>inflate(inflater, R.layout.activity_balance, parent, attachToParent, component);
  }

  public static ActivityBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBalanceBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Delegates to ViewDataBinding's static bind. The cast relies on the view having been inflated
    // from activity_balance.
    return (ActivityBalanceBinding)bind(component, view, R.layout.activity_balance);
  }
}
