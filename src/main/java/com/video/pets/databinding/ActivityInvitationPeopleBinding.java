/*
 * Gives typed access to the seven views of the invitation layout and to one TaskViewModel
 * variable. The static inflate overloads create the tree through DataBindingUtil, and the two that
 * pass R.layout.activity_invitation_people do the work. The bind overloads wrap a tree that is
 * already inflated. A concrete subclass fills the final view fields through the protected
 * constructor. It also implements setViewModel, which writes mViewModel for getViewModel to
 * return.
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

import com.video.pets.R;
import com.video.pets.coinearn.viewModel.TaskViewModel;

/**
 * Typed views of R.layout.activity_invitation_people as InvitationPeopleActivity reads them.
 */
public abstract class ActivityInvitationPeopleBinding extends ViewDataBinding {
  @NonNull
  public final EditText editCode;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView invitationTime;

  @NonNull
  public final TextView invitationTitle;

  @NonNull
  public final ImageView inviteIv;

  @NonNull
  public final TextView submit;

  @Bindable
  protected TaskViewModel mViewModel;

  /**
   * Views follow in alphabetical field order; the Impl passes its slots in this order.
   */
  protected ActivityInvitationPeopleBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText editCode, TextView hint, ImageView imgBack,
      TextView invitationTime, TextView invitationTitle, ImageView inviteIv, TextView submit) {
    // The superclass stores the component, the root and the observed-field count first. The Impl
    // passes 0, so no observable field is watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.editCode = editCode;
    this.hint = hint;
    this.imgBack = imgBack;
    this.invitationTime = invitationTime;
    this.invitationTitle = invitationTitle;
    this.inviteIv = inviteIv;
    this.submit = submit;
  }

  /**
   * The subclass implements this, and setVariable with the viewModel id ends here too.
   */
  public abstract void setViewModel(@Nullable TaskViewModel viewModel);

  @Nullable
  public TaskViewModel getViewModel() {
    // Null until setViewModel stores a view model.
    return mViewModel;
  }

  @NonNull
  public static ActivityInvitationPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInvitationPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters. With true, the tree becomes a
    // child of root.
    return DataBindingUtil.<ActivityInvitationPeopleBinding>inflate(inflater, R.layout.activity_invitation_people, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInvitationPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInvitationPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The tree has no parent, so the caller must attach getRoot() itself, for example with
    // setContentView.
    return DataBindingUtil.<ActivityInvitationPeopleBinding>inflate(inflater, R.layout.activity_invitation_people, null, false, component);
  }

  public static ActivityInvitationPeopleBinding bind(@NonNull View view) {
    // Binds an existing tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.activity_invitation_people.
   */
  public static ActivityInvitationPeopleBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Passing this layout id makes DataBindingUtil build the invitation binding for the view.
    return (ActivityInvitationPeopleBinding)bind(component, view, R.layout.activity_invitation_people);
  }
}
