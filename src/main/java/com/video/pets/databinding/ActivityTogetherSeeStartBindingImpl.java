/*
 * Builds the together-see start bindings from an inflated tree. The static table numbers nineteen
 * view ids 1 through 19, and mapBindings collects them, with the root at slot 0, into a 20-slot
 * array. The private constructor then casts each slot to its superclass parameter. The root
 * RelativeLayout is kept privately in mboundView0 because the superclass has no field for it. A
 * single dirty bit records whether a rebind request is still outstanding, and executeBindings
 * clears it.
 */
package com.video.pets.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.video.pets.R;

public class ActivityTogetherSeeStartBindingImpl extends ActivityTogetherSeeStartBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Initialized to all ones, so hasPendingBindings is true even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // Slot numbers are indexes into the array that mapBindings returns. They must stay unique
        // and below the size passed to it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 1);
        sViewsWithIds.put(R.id.back_iv, 2);
        sViewsWithIds.put(R.id.options_layout, 3);
        sViewsWithIds.put(R.id.srcoll_view, 4);
        sViewsWithIds.put(R.id.select_layout, 5);
        sViewsWithIds.put(R.id.want_tv, 6);
        sViewsWithIds.put(R.id.up_down_tv, 7);
        sViewsWithIds.put(R.id.want_rv, 8);
        sViewsWithIds.put(R.id.like_tv, 9);
        sViewsWithIds.put(R.id.like_rv, 10);
        sViewsWithIds.put(R.id.user_avatar_iv, 11);
        sViewsWithIds.put(R.id.user_name_tv, 12);
        sViewsWithIds.put(R.id.start_sv, 13);
        sViewsWithIds.put(R.id.match_layout, 14);
        sViewsWithIds.put(R.id.match_lottie_animation_view, 15);
        sViewsWithIds.put(R.id.star_iv, 16);
        sViewsWithIds.put(R.id.recycler_banner, 17);
        sViewsWithIds.put(R.id.match_desc_tv, 18);
        sViewsWithIds.put(R.id.match_cancel_tv, 19);
    }

    public ActivityTogetherSeeStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the nineteen tagged views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityTogetherSeeStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the superclass constructor. For example, match_cancel_tv is slot
        // 19, so bindings[19] is passed fourth as matchCancelTv, and srcoll_view at slot 4 becomes
        // srcollView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.zallevik.tigerobo.tigerobobaselib.view.ShapeConstraintLayout) bindings[5]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (com.zallevik.tigerobo.tigerobobaselib.view.ShapeView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.video.pets.view.CircleImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears whatever tag the root carried before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit and asks ViewDataBinding to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting to 0 is what makes hasPendingBindings return false after a rebind pass.
            mDirtyFlags = 0;
        }
    }
}
