/*
 * Declares typed public handles to the views of the verification layout and a slot for its
 * LoginViewModel. Static factories inflate or bind that layout through DataBindingUtil. A subclass
 * receives the already-located views in the constructor and must implement setViewModel, while
 * getViewModel only returns the stored model.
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

import com.zallevik.tigerobo.tigerobobaselib.view.ShapeView;
import com.video.pets.R;
import com.video.pets.login.viewmodel.LoginViewModel;

public abstract class ActivityVerificationBinding extends ViewDataBinding {
  @NonNull
  public final EditText etVerification;

  @NonNull
  public final View layoutHeader;

  @NonNull
  public final View line;

  @NonNull
  public final TextView privateProtocol;

  @NonNull
  public final ShapeView svPhoneNum;

  @NonNull
  public final ShapeView svWeChat;

  @NonNull
  public final TextView tvPasswordLogin;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvVerification;

  /**
   * ActivityVerificationBindingImpl assigns this in setViewModel; it stays null until a model is
   * set.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Stores each view reference exactly as given, with no null check, even though the fields are
   * marked NonNull.
   */
  protected ActivityVerificationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EditText etVerification, View layoutHeader, View line, TextView privateProtocol,
      ShapeView svPhoneNum, ShapeView svWeChat, TextView tvPasswordLogin, TextView tvProtocol,
      TextView tvRead, TextView tvVerification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etVerification = etVerification;
    this.layoutHeader = layoutHeader;
    this.line = line;
    this.privateProtocol = privateProtocol;
    this.svPhoneNum = svPhoneNum;
    this.svWeChat = svWeChat;
    this.tvPasswordLogin = tvPasswordLogin;
    this.tvProtocol = tvProtocol;
    this.tvRead = tvRead;
    this.tvVerification = tvVerification;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is true the new view tree is added to
   * root, following LayoutInflater's rules.
   */
  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the parentless variant below, and all of them name
   * R.layout.activity_verification.
   */
  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_verification, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and never attaches, so the layout root's layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityVerificationBinding>inflate(inflater, R.layout.activity_verification, null, false, bindingComponent);
  }

  public static ActivityVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever ViewDataBinding.bind returns for this layout; unlike the inflate methods, the
   * result is not marked NonNull.
   */
  public static ActivityVerificationBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityVerificationBinding)bind(bindingComponent, view, R.layout.activity_verification);
  }
}
