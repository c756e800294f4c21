/*
 * Holds the twenty-two id-tagged views of the pet information edit layout as final typed fields
 * and exposes inflate and bind entry points for that layout. The views include two EditTexts, a
 * RecyclerView, a ShadowContainer and a CommRoundAngleImageView. The fields are set only by the
 * protected constructor, which a subclass calls with views it has found in the inflated tree. The
 * inflate overloads differ in whether a parent is given and attached, and in which
 * DataBindingComponent is used. Those without a component use DataBindingUtil's default.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;
import com.video.pets.R;
import com.video.pets.view.CommRoundAngleImageView;
import com.video.pets.view.ShadowContainer;

public abstract class ActivityEditPetsInfoBinding extends ViewDataBinding {
  @NonNull
  public final CommTitleBarView commTitleBar;

  @NonNull
  public final TextView completeTv;

  @NonNull
  public final ImageView editIv;

  @NonNull
  public final ImageView girlIv;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView manIv;

  @NonNull
  public final CommRoundAngleImageView petsAvater;

  @NonNull
  public final TextView petsBirthdayEt;

  @NonNull
  public final TextView petsBirthdayTips;

  @NonNull
  public final RecyclerView petsCategotyRv;

  @NonNull
  public final TextView petsCategotyTips;

  @NonNull
  public final TextView petsCategotyTv;

  /**
   * petsDescEt is declared as an EditText, while petsBirthdayEt and petsTypeEt above are plain
   * TextViews despite their suffix. Code that needs EditText methods can therefore use only
   * petsDescEt and petsNameEt.
   */
  @NonNull
  public final EditText petsDescEt;

  @NonNull
  public final ShadowContainer petsInfoLayout;

  @NonNull
  public final EditText petsNameEt;

  @NonNull
  public final TextView petsTypeEt;

  @NonNull
  public final TextView petsTypeTips;

  @NonNull
  public final TextView sexTips;

  @NonNull
  public final TextView sterilizationStatus;

  @NonNull
  public final TextView sterilizationTips;

  @NonNull
  public final TextView sterilizationedStatus;

  @NonNull
  public final TextView title;

  /**
   * Many parameters share the TextView type. A caller that swaps two of them, such as
   * sterilizationStatus and sterilizationedStatus, still compiles but wires the wrong views.
   */
  protected ActivityEditPetsInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CommTitleBarView commTitleBar, TextView completeTv, ImageView editIv, ImageView girlIv,
      View line, ImageView manIv, CommRoundAngleImageView petsAvater, TextView petsBirthdayEt,
      TextView petsBirthdayTips, RecyclerView petsCategotyRv, TextView petsCategotyTips,
      TextView petsCategotyTv, EditText petsDescEt, ShadowContainer petsInfoLayout,
      EditText petsNameEt, TextView petsTypeEt, TextView petsTypeTips, TextView sexTips,
      TextView sterilizationStatus, TextView sterilizationTips, TextView sterilizationedStatus,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commTitleBar = commTitleBar;
    this.completeTv = completeTv;
    this.editIv = editIv;
    this.girlIv = girlIv;
    this.line = line;
    this.manIv = manIv;
    this.petsAvater = petsAvater;
    this.petsBirthdayEt = petsBirthdayEt;
    this.petsBirthdayTips = petsBirthdayTips;
    this.petsCategotyRv = petsCategotyRv;
    this.petsCategotyTips = petsCategotyTips;
    this.petsCategotyTv = petsCategotyTv;
    this.petsDescEt = petsDescEt;
    this.petsInfoLayout = petsInfoLayout;
    this.petsNameEt = petsNameEt;
    this.petsTypeEt = petsTypeEt;
    this.petsTypeTips = petsTypeTips;
    this.sexTips = sexTips;
    this.sterilizationStatus = sterilizationStatus;
    this.sterilizationTips = sterilizationTips;
    this.sterilizationedStatus = sterilizationedStatus;
    this.title = title;
  }

  @NonNull
  public static ActivityEditPetsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditPetsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because DataBindingUtil returns the binding class registered for
    // R.layout.activity_edit_pets_info. If root is null, attachToRoot has no effect.
    return (ActivityEditPetsInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_edit_pets_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditPetsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditPetsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root and the caller must add the root view itself.
    return (ActivityEditPetsInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_edit_pets_info, null, false, component);
  }

  public static ActivityEditPetsInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEditPetsInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // For a view already inflated from activity_edit_pets_info; the layout id tells
    // ViewDataBinding which binding to create for it.
    return (ActivityEditPetsInfoBinding)bind(component, view, R.layout.activity_edit_pets_info);
  }
}
