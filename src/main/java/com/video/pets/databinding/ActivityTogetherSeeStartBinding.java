/*
 * Declares typed handles for the nineteen views of the together-see start layout and the static
 * factories that create or attach them. The inflate overloads hand the layout resource and a
 * DataBindingComponent to DataBindingUtil, which builds the concrete binding; the default
 * component is used when none is passed. The bind overloads wrap an already inflated view the same
 * way. Every field is final and assigned once in the protected constructor, so the full set of
 * views must be known when the binding is built.
 */
package com.video.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityTogetherSeeStartBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Each field is non-null after construction and stays tied to the same view for the life of
     * the binding.
     */
    @NonNull
    public final android.widget.ImageView backIv;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView likeRv;
    @NonNull
    public final android.widget.TextView likeTv;
    @NonNull
    public final android.widget.TextView matchCancelTv;
    @NonNull
    public final android.widget.TextView matchDescTv;
    @NonNull
    public final android.widget.RelativeLayout matchLayout;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView matchLottieAnimationView;
    @NonNull
    public final android.widget.RelativeLayout optionsLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerBanner;
    @NonNull
    public final com.zallevik.tigerobo.tigerobobaselib.view.ShapeConstraintLayout selectLayout;
    @NonNull
    public final android.widget.ScrollView srcollView;
    @NonNull
    public final android.widget.ImageView starIv;
    @NonNull
    public final com.zallevik.tigerobo.tigerobobaselib.view.ShapeView startSv;
    @NonNull
    public final android.widget.TextView titleTv;
    @NonNull
    public final android.widget.TextView upDownTv;
    @NonNull
    public final com.video.pets.view.CircleImageView userAvatarIv;
    @NonNull
    public final android.widget.TextView userNameTv;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView wantRv;
    @NonNull
    public final android.widget.TextView wantTv;
    /**
     * Arguments are assigned by position. The parameter list holds seven TextViews, three
     * RecyclerViews, two RelativeLayouts and two ImageViews, so swapping two of the same type
     * compiles yet wires the wrong view. The subclass must pass them in exactly this order, and
     * _localFieldCount goes on to ViewDataBinding.
     */
    protected ActivityTogetherSeeStartBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backIv
        , androidx.recyclerview.widget.RecyclerView likeRv
        , android.widget.TextView likeTv
        , android.widget.TextView matchCancelTv
        , android.widget.TextView matchDescTv
        , android.widget.RelativeLayout matchLayout
        , com.airbnb.lottie.LottieAnimationView matchLottieAnimationView
        , android.widget.RelativeLayout optionsLayout
        , androidx.recyclerview.widget.RecyclerView recyclerBanner
        , com.zallevik.tigerobo.tigerobobaselib.view.ShapeConstraintLayout selectLayout
        , android.widget.ScrollView srcollView
        , android.widget.ImageView starIv
        , com.zallevik.tigerobo.tigerobobaselib.view.ShapeView startSv
        , android.widget.TextView titleTv
        , android.widget.TextView upDownTv
        , com.video.pets.view.CircleImageView userAvatarIv
        , android.widget.TextView userNameTv
        , androidx.recyclerview.widget.RecyclerView wantRv
        , android.widget.TextView wantTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIv = backIv;
        this.likeRv = likeRv;
        this.likeTv = likeTv;
        this.matchCancelTv = matchCancelTv;
        this.matchDescTv = matchDescTv;
        this.matchLayout = matchLayout;
        this.matchLottieAnimationView = matchLottieAnimationView;
        this.optionsLayout = optionsLayout;
        this.recyclerBanner = recyclerBanner;
        this.selectLayout = selectLayout;
        this.srcollView = srcollView;
        this.starIv = starIv;
        this.startSv = startSv;
        this.titleTv = titleTv;
        this.upDownTv = upDownTv;
        this.userAvatarIv = userAvatarIv;
        this.userNameTv = userNameTv;
        this.wantRv = wantRv;
        this.wantTv = wantTv;
    }

    @NonNull
    public static ActivityTogetherSeeStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Fills in the default DataBindingComponent, which is null unless one was installed
        // through DataBindingUtil.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTogetherSeeStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // activity_together_see_start is the layout whose tags DataBindingUtil reads to choose the
        // concrete binding. parent may be null, and then attachToParent has no effect.
        return androidx.databinding.DataBindingUtil.<ActivityTogetherSeeStartBinding>inflate(inflater, com.video.pets.R.layout.activity_together_see_start, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static ActivityTogetherSeeStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTogetherSeeStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent and attach set to false, so the caller must add
        // the root view to a hierarchy itself.
        return androidx.databinding.DataBindingUtil.<ActivityTogetherSeeStartBinding>inflate(inflater, com.video.pets.R.layout.activity_together_see_start, null, false, bindingComponent);
    }
    public static ActivityTogetherSeeStartBinding bind(@NonNull View view) {
        // Delegates with the default component, matching the component choice of the short inflate
        // overloads.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTogetherSeeStartBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes view was inflated from activity_together_see_start, because that layout
        // id selects which binding class DataBindingUtil constructs.
        return (ActivityTogetherSeeStartBinding)bind(bindingComponent, view, com.video.pets.R.layout.activity_together_see_start);
    }
}
