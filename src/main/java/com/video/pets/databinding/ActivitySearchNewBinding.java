/*
 * Wraps R.layout.activity_search_new in a typed binding that holds eight view references: the
 * search field and its clear and submit controls, a history list with its clear button, and a
 * results container holding a tab strip and a ViewPager. It also keeps a nullable SearchViewModel
 * that the subclass stores through setViewModel. Every inflate and bind overload goes to
 * DataBindingUtil or the inherited bind with this layout id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.video.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.video.pets.R;
import com.video.pets.search.viewModel.SearchViewModel;
import com.video.pets.view.MySlidingTabLayout;

/**
 * Typed views of R.layout.activity_search_new as SearchNewActivity reads them.
 */
public abstract class ActivitySearchNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clearHistory;

  @NonNull
  public final ImageView clearIv;

  @NonNull
  public final RecyclerView historySearchRv;

  @NonNull
  public final TextView search;

  @NonNull
  public final LinearLayout searchContentLayout;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final MySlidingTabLayout slidingTabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stays null until setViewModel runs; getViewModel returns it unchanged.
   */
  @Bindable
  protected SearchViewModel mViewModel;

  /**
   * Views follow in alphabetical field order; the Impl passes its slots in this order.
   */
  protected ActivitySearchNewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView clearHistory, ImageView clearIv, RecyclerView historySearchRv,
      TextView search, LinearLayout searchContentLayout, EditText searchEt,
      MySlidingTabLayout slidingTabLayout, ViewPager viewPager) {
    // The Impl passes 0 for _localFieldCount because no observable fields are watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.clearHistory = clearHistory;
    this.clearIv = clearIv;
    this.historySearchRv = historySearchRv;
    this.search = search;
    this.searchContentLayout = searchContentLayout;
    this.searchEt = searchEt;
    this.slidingTabLayout = slidingTabLayout;
    this.viewPager = viewPager;
  }

  /**
   * The subclass implements this by assigning mViewModel; null clears it.
   */
  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySearchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; only the four-argument overload lets a caller pass a
    // different one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the new tree is added under root; with root set and attachToRoot
    // false, root only supplies layout parameters.
    return DataBindingUtil.<ActivitySearchNewBinding>inflate(inflater, R.layout.activity_search_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view has no container layout parameters until it is
    // added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivitySearchNewBinding>inflate(inflater, R.layout.activity_search_new, null, false, component);
  }

  public static ActivitySearchNewBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.activity_search_new.
   */
  public static ActivitySearchNewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast relies on the view coming from this layout, because the layout id decides which
    // binding class the inherited bind builds.
    return (ActivitySearchNewBinding)bind(component, view, R.layout.activity_search_new);
  }
}
