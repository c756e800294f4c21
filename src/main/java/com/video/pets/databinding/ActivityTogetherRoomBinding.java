/*
 * Declares the typed view fields of the together-room layout and the static factories that create
 * or attach its binding. Each inflate overload ends in DataBindingUtil.inflate with
 * R.layout.activity_together_room. When arguments are left out it fills in the default component,
 * or a null parent with attachToRoot false. Each bind overload wraps a view already inflated from
 * that layout. A generated subclass casts its mapped views and passes them to the constructor,
 * which stores them in final fields for callers to use directly.
 */
package com.video.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zallevik.tigerobo.tigerobobaselib.view.ShapeConstraintLayout;
import com.video.pets.R;
import com.video.pets.view.CatchExceptionViewPager;
import com.video.pets.view.CircleImageView;
import com.video.pets.view.MySlidingTabLayout;
import com.video.pets.view.video.RoomCoverVideo;

public abstract class ActivityTogetherRoomBinding extends ViewDataBinding {

    @NonNull
    public final ImageView blurIv;

    @NonNull
    public final RoomCoverVideo coverVideo;

    @NonNull
    public final FrameLayout flAddContainer;

    @NonNull
    public final RelativeLayout inviteLayout;

    @NonNull
    public final ShapeConstraintLayout inviteShapeConstraintLayout;

    @NonNull
    public final CircleImageView inviteUserAvatarIv;

    @NonNull
    public final TextView inviteUserNameTv;

    @NonNull
    public final View line;

    @NonNull
    public final TextView matchDescTv;

    @NonNull
    public final RelativeLayout matchingLayout;

    @NonNull
    public final RecyclerView recyclerBanner;

    /**
     * A field of its own, stored from a constructor argument and separate from the _root given to
     * ViewDataBinding; the two hold the same view only if the subclass passes it for both.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final MySlidingTabLayout slidingTabLayout;

    @NonNull
    public final ImageView topBackIv;

    @NonNull
    public final View topView;

    @NonNull
    public final CircleImageView userAvatarIv;

    @NonNull
    public final TextView userNameTv;

    @NonNull
    public final CatchExceptionViewPager viewPager;

    /**
     * Eighteen views follow the three ViewDataBinding arguments, and a subclass must pass them in
     * exactly this order; views of the same type, such as the two CircleImageViews or the three
     * RelativeLayouts, would silently land in the wrong fields if swapped.
     */
    protected ActivityTogetherRoomBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView blurIv, RoomCoverVideo coverVideo, FrameLayout flAddContainer, RelativeLayout inviteLayout
        , ShapeConstraintLayout inviteShapeConstraintLayout, CircleImageView inviteUserAvatarIv,
        TextView inviteUserNameTv, View line, TextView matchDescTv, RelativeLayout matchingLayout
        , RecyclerView recyclerBanner, RelativeLayout rootView, MySlidingTabLayout slidingTabLayout
        , ImageView topBackIv, View topView, CircleImageView userAvatarIv, TextView userNameTv
        , CatchExceptionViewPager viewPager) {
        // _localFieldCount tells ViewDataBinding how many observed fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.blurIv = blurIv;
        this.coverVideo = coverVideo;
        this.flAddContainer = flAddContainer;
        this.inviteLayout = inviteLayout;
        this.inviteShapeConstraintLayout = inviteShapeConstraintLayout;
        this.inviteUserAvatarIv = inviteUserAvatarIv;
        this.inviteUserNameTv = inviteUserNameTv;
        this.line = line;
        this.matchDescTv = matchDescTv;
        this.matchingLayout = matchingLayout;
        this.recyclerBanner = recyclerBanner;
        this.rootView = rootView;
        this.slidingTabLayout = slidingTabLayout;
        this.topBackIv = topBackIv;
        this.topView = topView;
        this.userAvatarIv = userAvatarIv;
        this.userNameTv = userNameTv;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityTogetherRoomBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the component registered with DataBindingUtil.setDefaultComponent, if any.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTogetherRoomBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent component) {
        // With attachToRoot true the inflated tree is added to root; with false, root is used only
        // for layout params.
        return (ActivityTogetherRoomBinding) DataBindingUtil.<ActivityTogetherRoomBinding>inflate(inflater, R.layout.activity_together_room, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTogetherRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTogetherRoomBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // No parent is given, so the root is inflated unattached, with no layout params from a
        // container.
        return (ActivityTogetherRoomBinding) DataBindingUtil.<ActivityTogetherRoomBinding>inflate(inflater, R.layout.activity_together_room, null, false, component);
    }

    public static ActivityTogetherRoomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTogetherRoomBinding bind(@NonNull View view,
        @Nullable DataBindingComponent component) {
        // The layout id selects the binding, so view should be the root of activity_together_room.
        return (ActivityTogetherRoomBinding)bind(component, view, R.layout.activity_together_room);
    }
}
