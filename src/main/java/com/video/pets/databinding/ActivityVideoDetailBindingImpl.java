/*
 * Holds typed references to the root and twenty-four id views of R.layout.activity_video_detail,
 * with no variables and no bound expressions. The public constructor maps the view tree into a
 * 25-slot array, and the private one hands each slot to the parent in the parent's field order.
 * invalidateAll sets one dirty bit and executeBindings only clears it, so a rebind leaves every
 * view as inflated.
 */
package com.video.pets.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.video.pets.R;

/**
 * View references of R.layout.activity_video_detail.
 */
public class ActivityVideoDetailBindingImpl extends ActivityVideoDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views below are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is the index the private constructor reads back, so cover_video at 2 is the
        // slot cast to ContentCoverVideo. Renumbering here needs the same change there.
        sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.cover_video, 2);
        sViewsWithIds.put(R.id.blur_iv, 3);
        sViewsWithIds.put(R.id.heart_view, 4);
        sViewsWithIds.put(R.id.top_back_iv, 5);
        sViewsWithIds.put(R.id.top_more_iv, 6);
        sViewsWithIds.put(R.id.title_tv, 7);
        sViewsWithIds.put(R.id.desc_tv, 8);
        sViewsWithIds.put(R.id.user_avater_iv, 9);
        sViewsWithIds.put(R.id.user_name_tv, 10);
        sViewsWithIds.put(R.id.user_desc_tv, 11);
        sViewsWithIds.put(R.id.follow_status, 12);
        sViewsWithIds.put(R.id.praise_layout, 13);
        sViewsWithIds.put(R.id.praise_iv, 14);
        sViewsWithIds.put(R.id.like_lav, 15);
        sViewsWithIds.put(R.id.praise_tv, 16);
        sViewsWithIds.put(R.id.comment_layout, 17);
        sViewsWithIds.put(R.id.comment_tv, 18);
        sViewsWithIds.put(R.id.share_layout, 19);
        sViewsWithIds.put(R.id.share_tv, 20);
        sViewsWithIds.put(R.id.view_line, 21);
        sViewsWithIds.put(R.id.container_layout, 22);
        sViewsWithIds.put(R.id.recommend_title_tv, 23);
        sViewsWithIds.put(R.id.recommend_rv, 24);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityVideoDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: the root at 0 and the ids numbered 1 to 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityVideoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order. The ImageView from slot 3
        // comes first, and the root RelativeLayout from slot 0 is fifteenth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.FrameLayout) bindings[22]
            , (com.video.pets.view.video.ContentCoverVideo) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (com.video.pets.view.heart.HeartView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[1]
            , (com.video.pets.view.CommRoundAngleImageView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[21]
            );
        // The root goes to the parent as a field, so there is no mboundView0. Its tag is cleared
        // through rootView before setRootTag keeps this binding on it.
        this.rootView.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; hasPendingBindings reports true until executeBindings
                // clears it.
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
        // The layout declares no variables, so the id and value are ignored and true is returned
        // for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields passed to the base class, no field change ever asks for a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and zeroed under the lock; with no expressions, nothing else uses
            // them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
