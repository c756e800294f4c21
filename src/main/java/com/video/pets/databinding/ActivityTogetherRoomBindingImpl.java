/*
 * Connects the together-room layout to typed view fields. A static table gives each view id an
 * array slot, mapBindings fills an 18-slot array from the root, and the private constructor casts
 * each slot into the matching superclass parameter. No observable fields are registered, so the
 * dirty flag only records whether a rebind request is still pending; executeBindings clears it.
 */
package com.video.pets.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.video.pets.R;

public class ActivityTogetherRoomBindingImpl extends ActivityTogetherRoomBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, so the binding counts as pending until invalidateAll narrows it to
     * 0x1. Every read and write of it holds this object's lock.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // Slot 0 belongs to the root view, so ids take slots 1 to 17. The count passed to
        // mapBindings must stay one above the highest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.cover_video, 2);
        sViewsWithIds.put(R.id.blur_iv, 3);
        sViewsWithIds.put(R.id.top_back_iv, 4);
        sViewsWithIds.put(R.id.sliding_tabLayout, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
        sViewsWithIds.put(R.id.fl_add_container, 7);
        sViewsWithIds.put(R.id.matching_layout, 8);
        sViewsWithIds.put(R.id.recycler_banner, 9);
        sViewsWithIds.put(R.id.match_desc_tv, 10);
        // This slot is keyed by an id from com.allen.library's R class, not the app's own R.
        sViewsWithIds.put(com.allen.library.R.id.line, 11);
        sViewsWithIds.put(R.id.user_avatar_iv, 12);
        sViewsWithIds.put(R.id.user_name_tv, 13);
        sViewsWithIds.put(R.id.invite_layout, 14);
        sViewsWithIds.put(R.id.invite_user_avatar_iv, 15);
        sViewsWithIds.put(R.id.invite_user_name_tv, 16);
        sViewsWithIds.put(R.id.invite_shape_constraint_layout, 17);
    }

    public ActivityTogetherRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Casts pair slots with superclass parameters by position. For example, blur_iv is slot 3, so
     * bindings[3] becomes the first ImageView, and slot 0, the root, is passed as the
     * RelativeLayout.
     */
    private ActivityTogetherRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.video.pets.view.video.RoomCoverVideo) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.zallevik.tigerobo.tigerobobaselib.view.ShapeConstraintLayout) bindings[17]
            , (com.video.pets.view.CircleImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.video.pets.view.MySlidingTabLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[1]
            , (com.video.pets.view.CircleImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.video.pets.view.CatchExceptionViewPager) bindings[6]
            );
        this.rootView.setTag(null);
        // Stores this binding as the root's tag, so later lookups on that view return it.
        setRootTag(root);
        invalidateAll();
    }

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
        // Returns false because no observable fields are registered; the local field count passed
        // to super is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
