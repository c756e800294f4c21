/*
 * Gives typed access to the fifteen id-tagged views of the comment list layout and offers ways to
 * inflate or bind that layout. The subclass constructor hands in every view, and each is kept in a
 * final field, so the fields are fixed once the binding exists. The inflate overloads that take a
 * parent let the caller choose whether to attach, and the others inflate detached. The bind
 * overloads wrap a view already inflated from the same layout. Overloads without a component fall
 * back to DataBindingUtil's default one.
 */
package com.video.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;
import com.video.pets.R;
import com.video.pets.view.CommRoundAngleImageView;

public abstract class ActivityCommentListBinding extends ViewDataBinding {
  @NonNull
  public final CommTitleBarView commTitleBar;

  @NonNull
  public final CommRoundAngleImageView commentAvatarIv;

  @NonNull
  public final LinearLayout commentEmojLayout;

  @NonNull
  public final View commentEmojLine;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final RecyclerView commentRv;

  @NonNull
  public final RecyclerView emojRv;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView randomIv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView searchEt;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView titleTips;

  /**
   * A subclass must pass each view in this parameter order. Swapping two views of the same type,
   * such as commentRv and emojRv, would still compile but would give the fields the wrong views.
   */
  protected ActivityCommentListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CommTitleBarView commTitleBar, CommRoundAngleImageView commentAvatarIv,
      LinearLayout commentEmojLayout, View commentEmojLine, LinearLayout commentLayout,
      RecyclerView commentRv, RecyclerView emojRv, ImageView emptyIv, LinearLayout emptyLayout,
      View line, ImageView randomIv, SmartRefreshLayout refreshLayout, TextView searchEt,
      LinearLayout searchLayout, TextView titleTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commTitleBar = commTitleBar;
    this.commentAvatarIv = commentAvatarIv;
    this.commentEmojLayout = commentEmojLayout;
    this.commentEmojLine = commentEmojLine;
    this.commentLayout = commentLayout;
    this.commentRv = commentRv;
    this.emojRv = emojRv;
    this.emptyIv = emptyIv;
    this.emptyLayout = emptyLayout;
    this.line = line;
    this.randomIv = randomIv;
    this.refreshLayout = refreshLayout;
    this.searchEt = searchEt;
    this.searchLayout = searchLayout;
    this.titleTips = titleTips;
  }

  @NonNull
  public static ActivityCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // DataBindingUtil returns the binding class registered for R.layout.activity_comment_list,
    // which is why the result can be cast to this type. attachToRoot only has an effect when root
    // is not null.
    return (ActivityCommentListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_comment_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passing a null parent and false returns the new tree unattached, so the caller must add its
    // root to a parent itself.
    return (ActivityCommentListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_comment_list, null, false, component);
  }

  public static ActivityCommentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCommentListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Uses ViewDataBinding's static bind with the layout id, for a view already inflated from
    // activity_comment_list.
    return (ActivityCommentListBinding)bind(component, view, R.layout.activity_comment_list);
  }
}
