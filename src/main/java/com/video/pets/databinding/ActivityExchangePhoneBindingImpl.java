/*
 * Wires fourteen views of this layout, found by id, into the typed fields of its superclass and
 * keeps dirty-flag state for the viewModel variable. mapBindings walks the inflated tree into a
 * fifteen-slot array, with sViewsWithIds fixing the slot of each view and slot 0 holding the root
 * LinearLayout. The private constructor then passes the slots on. Flags are set by invalidateAll,
 * read by hasPendingBindings and cleared by executeBindings, each under the instance lock.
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
public class ActivityExchangePhoneBindingImpl extends ActivityExchangePhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 through 14; with slot 0 for the root the array needs 15 entries, the
        // count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.tv_desc, 2);
        sViewsWithIds.put(R.id.step_one, 3);
        sViewsWithIds.put(R.id.add_tips, 4);
        sViewsWithIds.put(R.id.district, 5);
        sViewsWithIds.put(R.id.et_phone, 6);
        sViewsWithIds.put(R.id.img_delete, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.tv_verification, 9);
        sViewsWithIds.put(R.id.step_two, 10);
        sViewsWithIds.put(R.id.sv_phone_num, 11);
        sViewsWithIds.put(R.id.et_verification_code, 12);
        sViewsWithIds.put(R.id.line1, 13);
        sViewsWithIds.put(R.id.tv_verification_again, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityExchangePhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityExchangePhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the superclass constructor declares its views, so slot 4
        // (add_tips) is first and slot 1 (img_back) fifth. Each cast must match the view's class
        // in the layout, such as PhoneTextView for slot 6 and ShapeView for slot 11, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.video.pets.view.PhoneTextView) bindings[6]
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[13]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.zallevik.tigerobo.tigerobobaselib.view.ShapeView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag from inflation; setRootTag then stores this binding on the root
        // for a later bind to find.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the flag mapped to no variable below; the viewModel flag 0x1 is
                // never set because setViewModel does not mark anything dirty.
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
            setViewModel((com.video.pets.my.viewmodel.ExchangePhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.video.pets.my.viewmodel.ExchangePhoneViewModel ViewModel) {
        // No expression of this layout reads the view model, so nothing is rebound.
        this.mViewModel = ViewModel;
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
