/*
 * Connects the activity_main_new layout's views to the ActivityMainNewBinding fields. A table
 * gives each view ID a slot, mapBindings fills a 21-slot array from the view tree, and the
 * constructor passes the slots up cast to their widget types. It keeps the root ConstraintLayout
 * from slot 0 itself. With no variables or observable fields, rebinding only moves one dirty bit:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each under the
 * lock on this object.
 */
package com.video.pets.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.video.pets.R;

public class ActivityMainNewBindingImpl extends ActivityMainNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 20 go to the listed IDs and slot 0 goes to the root, which gives the count of
        // 21 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.sliding_tabLayout, 2);
        sViewsWithIds.put(R.id.search_iv, 3);
        sViewsWithIds.put(R.id.share_container_layout, 4);
        sViewsWithIds.put(R.id.share_layout, 5);
        sViewsWithIds.put(R.id.bg_view, 6);
        sViewsWithIds.put(R.id.user_avatar, 7);
        sViewsWithIds.put(R.id.user_name, 8);
        sViewsWithIds.put(R.id.content, 9);
        sViewsWithIds.put(R.id.content_layout, 10);
        sViewsWithIds.put(R.id.long_video_pic_iv, 11);
        sViewsWithIds.put(R.id.long_video_title_tv, 12);
        sViewsWithIds.put(R.id.long_video_see_tv, 13);
        sViewsWithIds.put(R.id.long_video_praise_tv, 14);
        sViewsWithIds.put(R.id.small_video_pic_iv, 15);
        sViewsWithIds.put(R.id.small_video_title_tv, 16);
        // This ID is taken from com.allen.library's R class, so the view carrying that library ID
        // fills slot 17.
        sViewsWithIds.put(com.allen.library.R.id.line, 17);
        sViewsWithIds.put(R.id.qr_code_tv, 18);
        sViewsWithIds.put(R.id.qr_code_iv, 19);
        sViewsWithIds.put(R.id.bottom_view, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMainNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityMainNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order rather than slot order. bindings[6], the
        // bg_view slot, feeds bgView first, and bindings[1], the viewPager slot, comes last.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.view.View) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.video.pets.view.MySlidingTabLayout) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.video.pets.view.OvalImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.video.pets.view.CatchExceptionViewPager) bindings[1]
            );
        // Slot 0 is missing from the table and holds the root ConstraintLayout. Its scan tag is
        // cleared before setRootTag records this binding on the root and invalidateAll schedules
        // the first rebind.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 stands for the whole layout, since no variables exist.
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

    /**
     * Nothing is stored, and true comes back for every ID and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock, after which hasPendingBindings returns false. No
     * expressions remain to apply.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
