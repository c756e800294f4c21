/*
 * Exposes the thirteen id'd views of R.layout.fragment_message as final fields, one of them the
 * root LinearLayout as rootView, and carries a MessageViewModel variable. The constructor takes
 * the views in field order and stores each one once. The subclass supplies setViewModel, and
 * getViewModel reads the protected field back. The static inflate overloads fill in a null parent,
 * a false attach flag or the default component, and end in DataBindingUtil.inflate with this
 * layout's id. The bind overloads wrap a root that is already inflated.
 */
package com.video.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.video.pets.R;
import com.video.pets.message.viewmodel.MessageViewModel;

/**
 * View references of R.layout.fragment_message and its viewModel variable.
 */
public abstract class FragmentMessageBinding extends ViewDataBinding {
  /**
   * Every view field is set once in the constructor and never reassigned.
   */
  @NonNull
  public final TextView coinCountTv;

  @NonNull
  public final LinearLayout coinLayout;

  @NonNull
  public final TextView commentCountTv;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final TextView fansCountTv;

  @NonNull
  public final LinearLayout fansLayout;

  @NonNull
  public final TextView likeCountTv;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final RecyclerView recentRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Unlike the other fields, this is the layout's root itself: the subclass passes slot 0 here,
   * the same view the base class was given as its root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView systemCountTv;

  @NonNull
  public final LinearLayout systemLayout;

  /**
   * Holds the last model set; null until setViewModel runs.
   */
  @Bindable
  protected MessageViewModel mViewModel;

  /**
   * Views come in the alphabetical order of their fields; the subclass passes them in this
   * order.
   */
  protected FragmentMessageBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView coinCountTv, LinearLayout coinLayout, TextView commentCountTv,
      LinearLayout commentLayout, TextView fansCountTv, LinearLayout fansLayout,
      TextView likeCountTv, LinearLayout likeLayout, RecyclerView recentRv,
      SmartRefreshLayout refreshLayout, LinearLayout rootView, TextView systemCountTv,
      LinearLayout systemLayout) {
    // The count tells the base class how many observable slots to reserve; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.coinCountTv = coinCountTv;
    this.coinLayout = coinLayout;
    this.commentCountTv = commentCountTv;
    this.commentLayout = commentLayout;
    this.fansCountTv = fansCountTv;
    this.fansLayout = fansLayout;
    this.likeCountTv = likeCountTv;
    this.likeLayout = likeLayout;
    this.recentRv = recentRv;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.systemCountTv = systemCountTv;
    this.systemLayout = systemLayout;
  }

  /**
   * Only declared here, so callers can set the model without knowing the concrete subclass, which
   * stores it.
   */
  public abstract void setViewModel(@Nullable MessageViewModel viewModel);

  @Nullable
  public MessageViewModel getViewModel() {
    // Returns the last model set, or null if none was.
    return mViewModel;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToParent false returns the root detached; the caller must add it to
    // a parent.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Falls back to the default component, null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable DataBindingComponent component) {
    // Builds this layout's binding over the inflated root; with a parent and attachToParent true,
    // the root is also added to that parent.
    return DataBindingUtil.<FragmentMessageBinding>inflate(inflater, R.layout.fragment_message, parent, attachToParent, component);
  }

  public static FragmentMessageBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.fragment_message.
   */
  public static FragmentMessageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id lets the binding mapper pick this layout's class, which makes the cast hold.
    return (FragmentMessageBinding)bind(component, view, R.layout.fragment_message);
  }
}
