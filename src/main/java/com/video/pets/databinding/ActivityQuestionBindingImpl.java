/*
 * Connects the question screen's fourteen id'd views and its root LinearLayout to typed fields,
 * and tracks whether a rebind is pending. The public constructor walks the inflated root once
 * through mapBindings, using the id-to-slot table from the static block. The private constructor
 * then casts each slot and hands the views to the superclass. Dirty bits in mDirtyFlags are set by
 * invalidateAll, reported by hasPendingBindings and cleared by executeBindings, all under the
 * instance lock. setVariable routes variable id 1 to setViewModel and rejects any other id.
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
 * Holds the viewModel variable; no expression of the layout reads it, so executeBindings
 * has nothing to apply.
 */
public class ActivityQuestionBindingImpl extends ActivityQuestionBinding {

    /**
     * Null because the layout has no include entries for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so
        // these slots start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 1);
        sViewsWithIds.put(R.id.jump_tv, 2);
        sViewsWithIds.put(R.id.top_progressbar, 3);
        sViewsWithIds.put(R.id.progress_tv, 4);
        sViewsWithIds.put(R.id.step_one_layout, 5);
        sViewsWithIds.put(R.id.boy_tv, 6);
        sViewsWithIds.put(R.id.girl_tv, 7);
        sViewsWithIds.put(R.id.age_rv, 8);
        sViewsWithIds.put(R.id.job_rv, 9);
        sViewsWithIds.put(R.id.step_one_enter_iv, 10);
        sViewsWithIds.put(R.id.step_two_layout, 11);
        sViewsWithIds.put(R.id.content_rv, 12);
        sViewsWithIds.put(R.id.content_et, 13);
        sViewsWithIds.put(R.id.step_two_enter_iv, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size: root slot 0 plus the 14 ids in sViewsWithIds, so it must stay one
        // more than the highest slot, 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the order of their id names, age_rv first and top_progressbar last,
        // not in slot order; bindings[8] leads because age_rv got slot 8. A view of another type
        // in the layout makes its cast throw ClassCastException. The 0 means no observable fields
        // are watched.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag held the marker that mapBindings read; it is cleared before setRootTag
        // stores this binding on the root.
        this.mboundView0.setTag(null);
        // Storing the binding on the root lets DataBindingUtil.getBinding on the same view return
        // this instance.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2 and asks for the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1 of the mapping below, the bit for a full rebind rather than for
                // one variable.
                mDirtyFlags = 0x2L;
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
        // 1 is the id of the viewModel variable (BR.viewModel)
        if (1 == variableId) {
            // A non-QuestionViewModel object throws ClassCastException here; null is accepted and
            // stored.
            setViewModel((com.video.pets.main.viewmodel.QuestionViewModel) variable);
        }
        else {
            // False tells the caller this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.video.pets.main.viewmodel.QuestionViewModel ViewModel) {
        // No expression of this layout reads the view model, so nothing is rebound.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (0 local fields), so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock is the whole effect: hasPendingBindings reports
            // false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
