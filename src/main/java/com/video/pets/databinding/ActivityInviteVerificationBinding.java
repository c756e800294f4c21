/*
 * Gives typed access to the five views of the invite verification layout and to one TaskViewModel
 * variable. The static inflate overloads create the tree through DataBindingUtil, the shorter
 * forms using the default component. The bind overloads wrap a tree that is already inflated. A
 * concrete subclass fills the final view fields through the protected constructor. It also
 * implements setViewModel, which stores mViewModel for getViewModel.
 */
package com.video.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.pets.R;
import com.video.pets.coinearn.viewModel.TaskViewModel;

/**
 * Typed views of R.layout.activity_invite_verification as InviteVerificationActivity reads them.
 */
public abstract class ActivityInviteVerificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTips;

  @NonNull
  public final EditText inviteCodeEt;

  @NonNull
  public final TextView jumpTv;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final TextView titleTips;

  @Bindable
  protected TaskViewModel mViewModel;

  /**
   * Views follow in alphabetical field order; the Impl passes its slots in this order.
   */
  protected ActivityInviteVerificationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView contentTips, EditText inviteCodeEt, TextView jumpTv,
      TextView sureTv, TextView titleTips) {
    // The superclass records the component, the root and the observed-field count (0 from the
    // Impl) before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTips = contentTips;
    this.inviteCodeEt = inviteCodeEt;
    this.jumpTv = jumpTv;
    this.sureTv = sureTv;
    this.titleTips = titleTips;
  }

  /**
   * The subclass implements this, and setVariable with the viewModel id calls it.
   */
  public abstract void setViewModel(@Nullable TaskViewModel viewModel);

  @Nullable
  public TaskViewModel getViewModel() {
    // Null until setViewModel has stored a view model.
    return mViewModel;
  }

  @NonNull
  public static ActivityInviteVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInviteVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // If attachToRoot is false, root only supplies layout parameters. If it is true, the tree is
    // added under root.
    return DataBindingUtil.<ActivityInviteVerificationBinding>inflate(inflater, R.layout.activity_invite_verification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInviteVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInviteVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent, so the caller must attach getRoot() to a window or container itself.
    return DataBindingUtil.<ActivityInviteVerificationBinding>inflate(inflater, R.layout.activity_invite_verification, null, false, component);
  }

  public static ActivityInviteVerificationBinding bind(@NonNull View view) {
    // Binds a tree that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.activity_invite_verification.
   */
  public static ActivityInviteVerificationBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Passing this layout id makes DataBindingUtil build the invite verification binding.
    return (ActivityInviteVerificationBinding)bind(component, view, R.layout.activity_invite_verification);
  }
}
