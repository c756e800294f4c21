/*
 * Builds the withdraw layout's binding: mapBindings collects fourteen views by id into a slot
 * array in one walk of the root's tree, and the private constructor reorders them into the
 * parent's parameters. With no binding expressions in the layout, invalidateAll,
 * hasPendingBindings and executeBindings only manage one dirty bit, and setVariable forwards the
 * viewModel id to setViewModel, which just stores it.
 */
package com.video.pets.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.video.pets.BR;
import com.video.pets.R;

/**
 * View references of R.layout.activity_withdraw and its viewModel variable.
 */
public class ActivityWithdrawBindingImpl extends ActivityWithdrawBinding {

    /**
     * No included layouts carry their own bindings, so there is nothing to build beside this one.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views below are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // The number is the slot that mapBindings fills with the view of that id; img_back lands
        // in bindings[1] and is read from there by the private constructor.
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.contact_customer, 2);
        sViewsWithIds.put(R.id.withdraw_notice, 3);
        sViewsWithIds.put(R.id.notice, 4);
        sViewsWithIds.put(R.id.my_cash, 5);
        sViewsWithIds.put(R.id.recyclerview_way, 6);
        sViewsWithIds.put(R.id.withdraw_normal_rl, 7);
        sViewsWithIds.put(R.id.withdraw_normal, 8);
        sViewsWithIds.put(R.id.recyclerview, 9);
        sViewsWithIds.put(R.id.withdraw_fast_rl, 10);
        sViewsWithIds.put(R.id.withdraw_fast, 11);
        sViewsWithIds.put(R.id.recyclerview_fast, 12);
        sViewsWithIds.put(R.id.withdraw_rule, 13);
        sViewsWithIds.put(R.id.withdraw_now, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots are the root at 0 plus the fourteen ids above; the array comes back with each
        // found view in its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields. The slots are passed in the parent's alphabetical
        // order: contactCustomer from slot 2 goes first and imgBack from slot 1 second, while
        // withdrawNow from slot 14 comes before withdrawRule from slot 13.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        // The root is slot 0 and is expected to be a LinearLayout; the cast fails with
        // ClassCastException if the layout's root is another type.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root, so a later bind or getBinding call on that view returns
        // this object instead of a new one.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0, the only flag, which overrides the all-ones initial value and marks
                // the binding as pending.
                mDirtyFlags = 0x1L;
        }
        // Defers the work to the next pending-bindings pass instead of executing it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The base class checks this before calling executeBindings; it stays false after
            // executeBindings until invalidateAll sets the bit again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for BR.viewModel; other ids are rejected with false, and a value of
        // another type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.video.pets.coinearn.viewModel.WithdrawViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.video.pets.coinearn.viewModel.WithdrawViewModel ViewModel) {
        // No expression of the layout reads it, so it is only kept.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no id can match and every change is reported as
        // not handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock so an invalidation made meanwhile is
            // not lost; the value is then unused because the layout binds nothing.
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
