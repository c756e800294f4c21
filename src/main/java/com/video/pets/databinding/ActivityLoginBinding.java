/*
 * Declares the typed binding for the activity_login layout. Its public final fields expose the
 * layout's views, and a protected slot holds the LoginViewModel that the layout's expressions
 * read. The static inflate and bind methods go through DataBindingUtil or the base bind, which
 * build the concrete subclass for this layout id; the result is cast back to this type.
 * setViewModel is abstract so the subclass can store the value and schedule a rebind, while
 * getViewModel only reads the stored field.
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
import com.video.pets.login.viewmodel.LoginViewModel;
import com.video.pets.view.PhoneTextView;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final PhoneTextView etPhone;

  @NonNull
  public final EditText etVerification;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final View layoutHeader;

  @NonNull
  public final View line;

  @NonNull
  public final View lineVer;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView or;

  @NonNull
  public final TextView privateProtocol;

  @NonNull
  public final TextView qqLogin;

  @NonNull
  public final TextView tvDistrict;

  @NonNull
  public final TextView tvPasswordLogin;

  @NonNull
  public final TextView tvPlus;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvVerification;

  @NonNull
  public final TextView wechatLogin;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Each view argument is stored in the field of the same name, so a subclass must pass its views
   * in exactly this order. _localFieldCount tells the base class how many observable fields the
   * subclass will watch.
   */
  protected ActivityLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, PhoneTextView etPhone, EditText etVerification, ImageView imgDelete,
      View layoutHeader, View line, View lineVer, TextView login, TextView or,
      TextView privateProtocol, TextView qqLogin, TextView tvDistrict,
      TextView tvPasswordLogin, TextView tvPlus, TextView tvProtocol, TextView tvRead,
      TextView tvVerification, TextView wechatLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.etVerification = etVerification;
    this.imgDelete = imgDelete;
    this.layoutHeader = layoutHeader;
    this.line = line;
    this.lineVer = lineVer;
    this.login = login;
    this.or = or;
    this.privateProtocol = privateProtocol;
    this.qqLogin = qqLogin;
    this.tvDistrict = tvDistrict;
    this.tvPasswordLogin = tvPasswordLogin;
    this.tvPlus = tvPlus;
    this.tvProtocol = tvProtocol;
    this.tvRead = tvRead;
    this.tvVerification = tvVerification;
    this.wechatLogin = wechatLogin;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    // Returns null before setViewModel is first called, or after it is called with null.
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component, which stays null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated tree is added to root. With root null, the layout's root
    // view gets no layout params from a parent.
    return ((ActivityLoginBinding)DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, component));
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with a null parent and attachToRoot false, so the returned root view is detached
    // and the caller must place it.
    return ((ActivityLoginBinding)DataBindingUtil.inflate(inflater, R.layout.activity_login, null, false, component));
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Delegates with the default component, in the same way as the three-argument inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoginBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Expects a view inflated from activity_login; the base bind uses that layout id to pick the
    // binding class.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
