/*
 * Abstract binding for R.layout.activity_topic_detail that holds five views as final fields and a
 * nullable TopicViewModel slot whose setter the subclass supplies. The inflate overloads form a
 * chain, each filling in one default, until the four-argument form calls DataBindingUtil.inflate
 * with this layout. bind wraps a tree that is already inflated. The fields are set once in the
 * protected constructor and never reassigned.
 */
package com.video.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.video.pets.main.viewmodel.TopicViewModel;

/**
 * View references of R.layout.activity_topic_detail and its viewModel variable.
 */
public abstract class ActivityTopicDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView searchTv;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final RecyclerView videoRv;

  /**
   * Null until the subclass's setViewModel stores a value; getViewModel returns that reference as
   * is.
   */
  @Bindable
  protected TopicViewModel mViewModel;

  /**
   * Views come in the alphabetical order of their fields; the subclass passes them in this
   * order.
   */
  protected ActivityTopicDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView backIv, SmartRefreshLayout refreshLayout, TextView searchTv,
      ImageView shareIv, RecyclerView videoRv) {
    // The subclass passes 0 here, so no observable field is tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.refreshLayout = refreshLayout;
    this.searchTv = searchTv;
    this.shareIv = shareIv;
    this.videoRv = videoRv;
  }

  /**
   * The subclass only stores the value; no rebind is requested.
   */
  public abstract void setViewModel(@Nullable TopicViewModel viewModel);

  @Nullable
  public TopicViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Example chain: inflate(inflater) goes to inflate(inflater, default), then to
    // inflate(inflater, null, false, default), then to DataBindingUtil.inflate.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Null parent and false keep the tree detached, and the root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable DataBindingComponent component) {
    // If attachToParent is true the tree is also added to parent; the binding is returned in both
    // cases.
    return DataBindingUtil.<ActivityTopicDetailBinding>inflate(inflater, R.layout.activity_topic_detail, parent, attachToParent, component);
  }

  public static ActivityTopicDetailBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless the app set one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.activity_topic_detail.
   */
  public static ActivityTopicDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast depends on the layout id matching the layout the view came from.
    return (ActivityTopicDetailBinding)bind(component, view, R.layout.activity_topic_detail);
  }
}
