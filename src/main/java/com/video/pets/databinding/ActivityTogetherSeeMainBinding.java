/*
 * Declares the typed view handles for the together-see main layout and the static entry points
 * that create them. The inflate overloads fill in the default DataBindingComponent when none is
 * given and pass the layout resource to DataBindingUtil, which builds the concrete binding
 * instance. The bind overloads do the same for a view that already exists. The fields are final
 * and set once by the protected constructor, so a subclass must supply every view when it is
 * constructed.
 */
package com.video.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityTogetherSeeMainBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backIv;
    @NonNull
    public final android.widget.FrameLayout flAddContainer;
    @NonNull
    public final com.zallevik.tigerobo.tigerobobaselib.view.ShapeConstraintLayout inviteLayout;
    @NonNull
    public final android.widget.LinearLayout matchInviteLayout;
    @NonNull
    public final com.zallevik.tigerobo.tigerobobaselib.view.ShapeConstraintLayout matchLayout;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView titleTv;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView togetherRoomRv;
    @NonNull
    public final android.widget.ImageView togetherSeeInviteIv;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView togetherSeeMatchRv;
    /**
     * _localFieldCount is forwarded to ViewDataBinding, which uses it for its observable-field
     * listeners. Arguments are matched by position only, and several share a type: two
     * ShapeConstraintLayouts, two RecyclerViews and two ImageViews. A swapped pair would therefore
     * still compile but bind the wrong views.
     */
    protected ActivityTogetherSeeMainBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backIv
        , android.widget.FrameLayout flAddContainer
        , com.zallevik.tigerobo.tigerobobaselib.view.ShapeConstraintLayout inviteLayout
        , android.widget.LinearLayout matchInviteLayout
        , com.zallevik.tigerobo.tigerobobaselib.view.ShapeConstraintLayout matchLayout
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , android.widget.TextView titleTv
        , androidx.recyclerview.widget.RecyclerView togetherRoomRv
        , android.widget.ImageView togetherSeeInviteIv
        , androidx.recyclerview.widget.RecyclerView togetherSeeMatchRv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIv = backIv;
        this.flAddContainer = flAddContainer;
        this.inviteLayout = inviteLayout;
        this.matchInviteLayout = matchInviteLayout;
        this.matchLayout = matchLayout;
        this.refreshLayout = refreshLayout;
        this.titleTv = titleTv;
        this.togetherRoomRv = togetherRoomRv;
        this.togetherSeeInviteIv = togetherSeeInviteIv;
        this.togetherSeeMatchRv = togetherSeeMatchRv;
    }

    @NonNull
    public static ActivityTogetherSeeMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default component kept by DataBindingUtil, which is null when none was
        // installed.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTogetherSeeMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // parent may be null, and attachToParent only has an effect when a parent is given.
        return androidx.databinding.DataBindingUtil.<ActivityTogetherSeeMainBinding>inflate(inflater, com.video.pets.R.layout.activity_together_see_main, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static ActivityTogetherSeeMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTogetherSeeMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Passes a null parent and false attach, so the root view comes back detached and without
        // parent layout params.
        return androidx.databinding.DataBindingUtil.<ActivityTogetherSeeMainBinding>inflate(inflater, com.video.pets.R.layout.activity_together_see_main, null, false, bindingComponent);
    }
    public static ActivityTogetherSeeMainBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTogetherSeeMainBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The cast holds only when view was inflated from activity_together_see_main, because the
        // layout id tells DataBindingUtil which binding class to build.
        return (ActivityTogetherSeeMainBinding)bind(bindingComponent, view, com.video.pets.R.layout.activity_together_see_main);
    }
}
