/*
 * Concrete binding for activity_action_detail that finds its 21 id-bearing views in one walk of
 * the inflated tree and hands them to the abstract parent. The static table maps each view id to a
 * slot in an Object array. The public constructor has mapBindings fill that array, and the private
 * constructor casts each slot into a parent field and keeps slot 0 as the root. The layout
 * declares no variables, so the dirty-flag methods only track whether a rebind is pending:
 * invalidateAll raises the flag, hasPendingBindings reads it and executeBindings clears it.
 */
package com.video.pets.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.video.pets.R;

public class ActivityActionDetailBindingImpl extends ActivityActionDetailBinding {

    /**
     * No included layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is the array index read by the private constructor. For example, R.id.back
        // maps to 17, so bindings[17] is passed as the back view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.profile, 2);
        sViewsWithIds.put(R.id.top_bg_detail, 3);
        sViewsWithIds.put(R.id.mask_view, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.video_iv, 6);
        sViewsWithIds.put(R.id.pets_avater, 7);
        sViewsWithIds.put(R.id.pets_desc, 8);
        sViewsWithIds.put(R.id.like_iv, 9);
        sViewsWithIds.put(R.id.pets_food, 10);
        sViewsWithIds.put(R.id.pets_tips, 11);
        sViewsWithIds.put(R.id.sliding_tabLayout, 12);
        sViewsWithIds.put(R.id.change_iv, 13);
        sViewsWithIds.put(R.id.viewPager, 14);
        sViewsWithIds.put(R.id.top_layout, 15);
        sViewsWithIds.put(R.id.top_contrl_layout, 16);
        sViewsWithIds.put(R.id.back, 17);
        sViewsWithIds.put(R.id.title, 18);
        sViewsWithIds.put(R.id.user_info_layout, 19);
        sViewsWithIds.put(R.id.user_avatar, 20);
        sViewsWithIds.put(R.id.user_name, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityActionDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array length: slot 0 for the root plus slots 1 to 21 from the id table, so a
        // table entry of 22 or more would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityActionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because the layout observes nothing. The casts follow the parent's
        // alphabetical parameter order, while each index comes from the id table, which is why the
        // indexes jump around.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.video.pets.view.MySlidingTabLayout) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.video.pets.view.CommRoundAngleImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[14]
            );
        // Slot 0 holds the root view, a RelativeLayout in this layout.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that inflation put on the root, then setRootTag stores this binding on
        // the root so later lookups of that view find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at once, so a first executeBindings pass is scheduled even
        // though there is nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit. Any nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock as the writes. For example, the result is true
            // right after construction (flags 0x1) and false once executeBindings has reset the
            // flags to 0.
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
        // Nothing is observed, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags under the lock. With no variables there is nothing to apply,
        // and the reset is what makes hasPendingBindings return false afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
