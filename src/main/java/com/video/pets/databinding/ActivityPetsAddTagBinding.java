/*
 * Makes the text field, the title bar, two RecyclerViews and the root LinearLayout of
 * R.layout.activity_pets_add_tag available as final typed fields, and stores a
 * PetsCharacterViewModel through the Impl's setter. Unlike the other bindings here, the root
 * itself is a public field, rootView. The inflate overloads create the tree and the bind overloads
 * wrap an existing one. Calls without a component use DataBindingUtil.getDefaultComponent() and
 * forward to the four- or two-argument forms.
 */
package com.video.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.video.pets.R;
import com.video.pets.pets.viewmodel.PetsCharacterViewModel;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;

/**
 * Typed views of R.layout.activity_pets_add_tag as PetsAddTagActivity reads them.
 */
public abstract class ActivityPetsAddTagBinding extends ViewDataBinding {
  @NonNull
  public final EditText addTagEt;

  @NonNull
  public final CommTitleBarView commTitleBar;

  @NonNull
  public final RecyclerView myTagRv;

  /**
   * The layout root itself, taken from slot 0 by the Impl, so it is the same object the binding's
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView tagSelectRv;

  /**
   * Null until the subclass setViewModel stores one; getViewModel returns it unchanged.
   */
  @Bindable
  protected PetsCharacterViewModel mViewModel;

  /**
   * Views follow in alphabetical field order; the Impl passes its slots in this order.
   */
  protected ActivityPetsAddTagBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText addTagEt, CommTitleBarView commTitleBar, RecyclerView myTagRv,
      LinearLayout rootView, RecyclerView tagSelectRv) {
    // Local field count 0 from the Impl means no observable fields are watched.
    super(_bindingComponent, _root, _localFieldCount);
    // Five views are assigned in alphabetical parameter order; the Impl reorders its slots to
    // match.
    this.addTagEt = addTagEt;
    this.commTitleBar = commTitleBar;
    this.myTagRv = myTagRv;
    this.rootView = rootView;
    this.tagSelectRv = tagSelectRv;
  }

  public abstract void setViewModel(@Nullable PetsCharacterViewModel viewModel);

  @Nullable
  public PetsCharacterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPetsAddTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPetsAddTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root may be null only when attachToRoot is false; then the tree is returned without parent
    // layout parameters.
    return DataBindingUtil.<ActivityPetsAddTagBinding>inflate(inflater, R.layout.activity_pets_add_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPetsAddTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPetsAddTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Creates a detached tree whose root has no parent layout parameters.
    return DataBindingUtil.<ActivityPetsAddTagBinding>inflate(inflater, R.layout.activity_pets_add_tag, null, false, component);
  }

  public static ActivityPetsAddTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.activity_pets_add_tag.
   */
  public static ActivityPetsAddTagBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Passes this layout id to the ViewDataBinding helper and casts its result to this binding.
    return (ActivityPetsAddTagBinding)bind(component, view, R.layout.activity_pets_add_tag);
  }
}
