/*
 * Maps the views of R.layout.activity_video_publish to typed fields and keeps a VideoViewModel
 * variable that no expression reads. A 16-slot array built from the view tree feeds the private
 * constructor. That constructor passes slots to the parent in alphabetical field order, keeps the
 * LinearLayout root and marks the binding dirty. setVariable routes BR.viewModel to setViewModel,
 * and executeBindings clears the dirty bit without changing any view.
 */
package com.video.pets.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.video.pets.BR;
import com.video.pets.R;

/**
 * View references of R.layout.activity_video_publish and its viewModel variable.
 */
public class ActivityVideoPublishBindingImpl extends ActivityVideoPublishBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views below are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers are read back in the private constructor. comm_title_bar at 1 is passed
        // second, after back at 2, because the parent's fields sort back before commTitleBar.
        sViewsWithIds.put(R.id.comm_title_bar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.publish, 3);
        sViewsWithIds.put(R.id.content_et, 4);
        sViewsWithIds.put(R.id.photo_recyclerview, 5);
        sViewsWithIds.put(R.id.video_thumb, 6);
        sViewsWithIds.put(R.id.video_del, 7);
        sViewsWithIds.put(R.id.select_video, 8);
        sViewsWithIds.put(R.id.select_photo, 9);
        sViewsWithIds.put(R.id.topic, 10);
        sViewsWithIds.put(R.id.ll_topic, 11);
        sViewsWithIds.put(R.id.topic_txt, 12);
        sViewsWithIds.put(R.id.topic_del, 13);
        sViewsWithIds.put(R.id.location_choose, 14);
        sViewsWithIds.put(R.id.location, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityVideoPublishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root at 0 and the ids numbered 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityVideoPublishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the parent's parameter type at that position, for instance slot 4
        // as EditText for contentEt. A slot of another type fails the cast here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root's plain tag is cleared, then setRootTag keeps this binding on the root for
        // later lookup.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 replaces the all-ones start value; requestRebind then schedules
                // executeBindings.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.video.pets.upload.viewmodel.VideoViewModel) variable);
        }
        else {
            // Other ids return false, so the caller learns this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.video.pets.upload.viewmodel.VideoViewModel ViewModel) {
        // No expression of the layout reads it, so it is only kept.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields were passed to the base class, so no change ever asks for a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under one lock keeps a bit set meanwhile by invalidateAll from
            // being lost.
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
