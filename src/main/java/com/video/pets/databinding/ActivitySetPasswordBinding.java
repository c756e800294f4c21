/*
 * Wraps R.layout.activity_set_password in a typed binding with six view references: two password
 * fields, each with a delete icon, a header and a text view. It also keeps a nullable
 * SetPasswordViewModel that the subclass stores through setViewModel. Every inflate and bind
 * overload goes to DataBindingUtil or the inherited bind with this layout id. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.video.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.pets.R;
import com.video.pets.login.viewmodel.SetPasswordViewModel;

/**
 * Typed views of R.layout.activity_set_password as SetPasswordActivity reads them.
 */
public abstract class ActivitySetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgDeleteTwo;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText passwordConfirm;

  @NonNull
  public final TextView phoneLogin;

  /**
   * Null until setViewModel is called; getViewModel returns it unchanged.
   */
  @Bindable
  protected SetPasswordViewModel mViewModel;

  /**
   * Views follow in alphabetical field order; the Impl passes its slots in this order.
   */
  protected ActivitySetPasswordBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgDelete, ImageView imgDeleteTwo,
      RelativeLayout layoutHeader, EditText password, EditText passwordConfirm,
      TextView phoneLogin) {
    // _localFieldCount is the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDelete = imgDelete;
    this.imgDeleteTwo = imgDeleteTwo;
    this.layoutHeader = layoutHeader;
    this.password = password;
    this.passwordConfirm = passwordConfirm;
    this.phoneLogin = phoneLogin;
  }

  /**
   * The subclass implements this and decides how storing the value affects rebinding; null clears
   * the value.
   */
  public abstract void setViewModel(@Nullable SetPasswordViewModel viewModel);

  @Nullable
  public SetPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; only the four-argument overload accepts a different one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the tree is added under root; with root set and attachToRoot false,
    // root only supplies layout parameters.
    return DataBindingUtil.<ActivitySetPasswordBinding>inflate(inflater, R.layout.activity_set_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivitySetPasswordBinding>inflate(inflater, R.layout.activity_set_password, null, false, component);
  }

  public static ActivitySetPasswordBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.activity_set_password.
   */
  public static ActivitySetPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast relies on the view being inflated from this layout, because the layout id decides
    // which binding class the inherited bind creates.
    return (ActivitySetPasswordBinding)bind(component, view, R.layout.activity_set_password);
  }
}
