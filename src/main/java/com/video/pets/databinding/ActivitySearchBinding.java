/*
 * Gives the search screen typed references to its eleven views, including the search EditText and
 * four RecyclerViews for history, hot searches, hot videos and autocomplete, and a holder for a
 * SearchViewModel. Instances come from an inflate overload, which passes the layout id to
 * DataBindingUtil, or from bind on an already inflated view. The subclass fills the fields in its
 * constructor and implements setViewModel; getViewModel reads back what it stored.
 */
package com.video.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.video.pets.R;
import com.video.pets.search.viewModel.SearchViewModel;

/**
 * Typed views of R.layout.activity_search as SearchActivity reads them.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so it names the same view for the
   * binding's whole life.
   */
  @NonNull
  public final ImageView clearHistory;

  @NonNull
  public final ImageView clearIv;

  @NonNull
  public final RecyclerView historySearchRv;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final RecyclerView hotSearchRv;

  @NonNull
  public final RecyclerView hotVideoRv;

  @NonNull
  public final TextView jumpHomeTv;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView search;

  @NonNull
  public final RecyclerView searchAutoCompleteRv;

  /**
   * Though declared last here, this view holds slot 1 in the subclass's id table.
   */
  @NonNull
  public final EditText searchEt;

  /**
   * Null until setViewModel is called; the subclass's setter writes it directly.
   */
  @Bindable
  protected SearchViewModel mViewModel;

  /**
   * Views follow in alphabetical field order; the Impl passes its slots in this order.
   */
  protected ActivitySearchBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView clearHistory, ImageView clearIv, RecyclerView historySearchRv,
      TextView historyTitle, RecyclerView hotSearchRv, RecyclerView hotVideoRv, TextView jumpHomeTv,
      TextView more, TextView search, RecyclerView searchAutoCompleteRv, EditText searchEt) {
    // The subclass passes 0, so the base class tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clearHistory = clearHistory;
    this.clearIv = clearIv;
    this.historySearchRv = historySearchRv;
    this.historyTitle = historyTitle;
    this.hotSearchRv = hotSearchRv;
    this.hotVideoRv = hotVideoRv;
    this.jumpHomeTv = jumpHomeTv;
    this.more = more;
    this.search = search;
    this.searchAutoCompleteRv = searchAutoCompleteRv;
    this.searchEt = searchEt;
  }

  /**
   * The subclass stores the value and schedules no rebind.
   */
  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the layout is added to root, but the binding still refers to the
    // layout's own root view.
    return DataBindingUtil.<ActivitySearchBinding>inflate(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so the caller attaches the returned root view.
    return DataBindingUtil.<ActivitySearchBinding>inflate(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    // Same as the two-argument bind, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.activity_search.
   */
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Delegates to ViewDataBinding.bind with this layout's id and casts the result to this type.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
