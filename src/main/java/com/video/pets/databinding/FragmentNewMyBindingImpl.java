/*
 * Finds the views of R.layout.fragment_new_my, hands them to its base class and keeps a
 * MyViewModel passed in through setVariable or setViewModel. mapBindings fills twenty-two slots,
 * the root CoordinatorLayout in 0 and twenty-one views found by id. The constructor passes them in
 * the base constructor's order, which differs from slot order. With no expressions in the layout,
 * invalidateAll only sets one dirty bit and schedules a pass, executeBindings clears that bit, and
 * hasPendingBindings reports whether it is still set.
 */
package com.video.pets.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.video.pets.BR;
import com.video.pets.R;

/**
 * View references of R.layout.fragment_new_my.
 */
public class FragmentNewMyBindingImpl extends FragmentNewMyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views below are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers only index the array mapBindings fills; the constructor must read each
        // id from the slot assigned here.
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.profile, 2);
        sViewsWithIds.put(R.id.top_bg_detail, 3);
        sViewsWithIds.put(R.id.user_avatar, 4);
        sViewsWithIds.put(R.id.user_name_tv, 5);
        sViewsWithIds.put(R.id.desc_tv, 6);
        sViewsWithIds.put(R.id.follow_layout, 7);
        sViewsWithIds.put(R.id.follow, 8);
        sViewsWithIds.put(R.id.fans_layout, 9);
        sViewsWithIds.put(R.id.fans, 10);
        sViewsWithIds.put(R.id.like_layout, 11);
        sViewsWithIds.put(R.id.praise, 12);
        sViewsWithIds.put(R.id.refresh_layout, 13);
        sViewsWithIds.put(R.id.publish_rv, 14);
        sViewsWithIds.put(R.id.top_layout, 15);
        sViewsWithIds.put(R.id.top_contrl_layout, 16);
        sViewsWithIds.put(R.id.back, 17);
        sViewsWithIds.put(R.id.top_user_avatar, 18);
        sViewsWithIds.put(R.id.top_user_name, 19);
        sViewsWithIds.put(R.id.title, 20);
        sViewsWithIds.put(R.id.follow_status, 21);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentNewMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the root in 0 plus the twenty-one ids mapped above in 1 to 21; the constructor
        // reads each slot exactly once.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentNewMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the reordering: slot 17, R.id.back, is the second argument as an ImageView,
        // slot 0, the root, is the fourteenth as a CoordinatorLayout, and slot 21,
        // R.id.follow_status, is the eighth as an ImageView; each cast must match the view the
        // layout declares under that id or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[13]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.video.pets.view.CommRoundAngleImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (com.video.pets.view.CircleImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // rootView is set by the base constructor; its plain tag from the layout is cleared now
        // that mapBindings has used it.
        this.rootView.setTag(null);
        // Records this binding on the root so the view can lead back to it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is the only flag this layout needs, as there are no expressions to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for the next frame rather than running it at once, so repeated
        // calls before then cost one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means invalidateAll ran and the scheduled pass has not yet cleared the
            // flags.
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
            // Any other type makes this cast throw ClassCastException; null is accepted and clears
            // the model.
            setViewModel((com.video.pets.my.viewmodel.MyViewModel) variable);
        }
        else {
            // false tells the caller this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.video.pets.my.viewmodel.MyViewModel ViewModel) {
        // No expression of the layout reads it, so it is only kept.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, because the local field count passed to the base is 0, so
        // there is no case to handle and false requests no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing in one locked step keeps a bit set by a concurrent invalidateAll
            // from being lost.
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
