/*
 * Fills the five view fields of ActivityVideoTrimBinding from a six-slot array built over the
 * inflated tree and keeps the FrameLayout root. There are no variables or expressions. setVariable
 * accepts any id, onFieldChange never asks for a rebind, and executeBindings only clears the
 * single dirty bit that invalidateAll sets.
 */
package com.video.pets.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.video.pets.R;

/**
 * No variables or expressions: only view references and a single dirty bit.
 */
public class ActivityVideoTrimBindingImpl extends ActivityVideoTrimBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order here matches the parent's alphabetical field order, so the private
        // constructor passes slots 1 to 5 in sequence.
        sViewsWithIds.put(R.id.comm_title_bar, 1);
        sViewsWithIds.put(R.id.duration_tv, 2);
        sViewsWithIds.put(R.id.end_sb, 3);
        sViewsWithIds.put(R.id.start_sb, 4);
        sViewsWithIds.put(R.id.video_thumb, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityVideoTrimBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the ids 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityVideoTrimBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The plain tag is cleared, then setRootTag keeps this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 replaces the all-ones start value, so a first rebind is pending once the
                // constructor returns.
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
            // No variables exist, so the id and value are ignored and true is returned.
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
            // The bits are taken and zeroed under the lock and are not used further.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
