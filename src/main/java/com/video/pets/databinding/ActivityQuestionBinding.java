/*
 * Exposes fourteen views of R.layout.activity_question as final typed fields, namely three
 * RecyclerViews, an EditText, five TextViews, two ImageViews, two LinearLayouts and a ProgressBar,
 * and stores a QuestionViewModel through a setter the Impl subclass supplies. The constructor
 * receives the views in alphabetical field order and assigns each one once. The inflate overloads
 * create the tree, the bind overloads wrap one inflated elsewhere, and the short forms fill in
 * DataBindingUtil.getDefaultComponent() before delegating. All of them return a binding whose
 * fields point into the same inflated hierarchy.
 */
package com.video.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.video.pets.R;
import com.video.pets.main.viewmodel.QuestionViewModel;

/**
 * Typed views of R.layout.activity_question as QuestionActivity reads them.
 */
public abstract class ActivityQuestionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView ageRv;

  @NonNull
  public final TextView boyTv;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final TextView girlTv;

  @NonNull
  public final RecyclerView jobRv;

  @NonNull
  public final TextView jumpTv;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final ImageView stepOneEnterIv;

  @NonNull
  public final LinearLayout stepOneLayout;

  @NonNull
  public final ImageView stepTwoEnterIv;

  @NonNull
  public final LinearLayout stepTwoLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ProgressBar topProgressbar;

  /**
   * Stays null until the subclass setViewModel stores a value; getViewModel returns it as is.
   */
  @Bindable
  protected QuestionViewModel mViewModel;

  /**
   * Views follow in alphabetical field order; the Impl passes its slots in this order.
   */
  protected ActivityQuestionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView ageRv, TextView boyTv, EditText contentEt,
      RecyclerView contentRv, TextView girlTv, RecyclerView jobRv, TextView jumpTv,
      TextView progressTv, ImageView stepOneEnterIv, LinearLayout stepOneLayout,
      ImageView stepTwoEnterIv, LinearLayout stepTwoLayout, TextView titleTv,
      ProgressBar topProgressbar) {
    // _localFieldCount sets how many observable fields the base class watches; it comes from the
    // Impl.
    super(_bindingComponent, _root, _localFieldCount);
    // The argument list is alphabetical, so an Impl slot must be placed by field name, not by its
    // position in the layout.
    this.ageRv = ageRv;
    this.boyTv = boyTv;
    this.contentEt = contentEt;
    this.contentRv = contentRv;
    this.girlTv = girlTv;
    this.jobRv = jobRv;
    this.jumpTv = jumpTv;
    this.progressTv = progressTv;
    this.stepOneEnterIv = stepOneEnterIv;
    this.stepOneLayout = stepOneLayout;
    this.stepTwoEnterIv = stepTwoEnterIv;
    this.stepTwoLayout = stepTwoLayout;
    this.titleTv = titleTv;
    // Each field is final, so the view it references cannot be swapped after construction.
    this.topProgressbar = topProgressbar;
  }

  public abstract void setViewModel(@Nullable QuestionViewModel viewModel);

  @Nullable
  public QuestionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root may be null only with attachToRoot false; with true the inflated tree is added to root.
    return DataBindingUtil.<ActivityQuestionBinding>inflate(inflater, R.layout.activity_question, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the returned root has no container layout parameters until the caller
    // attaches it.
    return DataBindingUtil.<ActivityQuestionBinding>inflate(inflater, R.layout.activity_question, null, false, component);
  }

  public static ActivityQuestionBinding bind(@NonNull View view) {
    // Forwards with the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.activity_question.
   */
  public static ActivityQuestionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Calls the ViewDataBinding helper with this layout id and casts the general result to this
    // binding type.
    return (ActivityQuestionBinding)bind(component, view, R.layout.activity_question);
  }
}
