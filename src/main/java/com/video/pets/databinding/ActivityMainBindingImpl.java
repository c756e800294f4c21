/*
 * Binds the views of the main activity layout into one object. A fixed table gives each view ID a
 * slot, and the constructor collects the views into a 30-slot array through mapBindings. It then
 * passes each slot, cast to its widget type, up to ActivityMainBinding. The layout has no
 * variables or observable fields, so rebinding only moves a dirty bit: invalidateAll sets it and
 * requests a rebind, hasPendingBindings reports it, and executeBindings clears it, each under the
 * lock on this object.
 */
package com.video.pets.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.video.pets.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view ID to its slot in the bindings array. Slots run from 1 to 29 and slot 0
        // is left for the root, which is why mapBindings is asked for 30 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line_bottom, 1);
        sViewsWithIds.put(R.id.bottom_layout, 2);
        sViewsWithIds.put(R.id.home, 3);
        sViewsWithIds.put(R.id.action, 4);
        sViewsWithIds.put(R.id.message, 5);
        sViewsWithIds.put(R.id.has_message, 6);
        sViewsWithIds.put(R.id.my, 7);
        sViewsWithIds.put(R.id.vp, 8);
        sViewsWithIds.put(R.id.share_container_layout, 9);
        sViewsWithIds.put(R.id.share_layout, 10);
        sViewsWithIds.put(R.id.bg_view, 11);
        sViewsWithIds.put(R.id.user_avatar, 12);
        sViewsWithIds.put(R.id.user_name, 13);
        sViewsWithIds.put(R.id.content, 14);
        sViewsWithIds.put(R.id.content_layout, 15);
        sViewsWithIds.put(R.id.long_video_pic_iv, 16);
        sViewsWithIds.put(R.id.long_video_title_tv, 17);
        sViewsWithIds.put(R.id.long_video_see_tv, 18);
        sViewsWithIds.put(R.id.long_video_praise_tv, 19);
        sViewsWithIds.put(R.id.small_video_pic_iv, 20);
        sViewsWithIds.put(R.id.small_video_title_tv, 21);
        // This ID comes from the com.allen.library R class rather than the app's own, so the view
        // carrying that library ID is the one placed in slot 22.
        sViewsWithIds.put(com.allen.library.R.id.line, 22);
        sViewsWithIds.put(R.id.qr_code_tv, 23);
        sViewsWithIds.put(R.id.qr_code_iv, 24);
        sViewsWithIds.put(R.id.bottom_view, 25);
        sViewsWithIds.put(R.id.bubble_layout, 26);
        sViewsWithIds.put(R.id.togeter_see_layout, 27);
        sViewsWithIds.put(R.id.ruchang_lav, 28);
        sViewsWithIds.put(R.id.xunhuan_lav, 29);
    }

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills the array that the private
        // constructor reads by index. sIncludes is null because the table lists no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. The first is
        // slot 4, which the table gives to R.id.action, and slot 0, the root RelativeLayout, comes
        // twentieth. The leading 0 is the number of observable local fields, which is none here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[25]
            , (com.video.pets.view.BubbleLayout) bindings[26]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[22]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.airbnb.lottie.LottieAnimationView) bindings[28]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.FrameLayout) bindings[27]
            , (com.video.pets.view.OvalImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.video.pets.view.CustomViewPager) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[29]
            );
        // Clears the root tag that the view-tree scan relied on. setRootTag then records this
        // binding on the root view, and invalidateAll marks it dirty so the first rebind is
        // scheduled.
        this.getRoot().setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used because there are no variables. Setting it keeps
                // hasPendingBindings true until executeBindings runs.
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
     * No variables are declared, so nothing is stored, and true is returned for any ID and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, so a field change never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and resets the dirty bits under the lock, so an invalidateAll that races with it
     * either lands before the read or leaves its bit set for the next pass. Example: 0x1 becomes
     * 0, and hasPendingBindings then returns false. There are no expressions to apply afterward.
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
