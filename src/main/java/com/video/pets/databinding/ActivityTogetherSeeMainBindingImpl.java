/*
 * Fills the together-see main bindings from an inflated view tree. The static table maps ten view
 * ids to slots 1 through 10, mapBindings gathers an 11-slot array from the root, and the private
 * constructor casts the slots into the superclass parameters. The root RelativeLayout has no
 * public field, so it is kept privately in mboundView0. The dirty flag only signals a pending
 * rebind, which executeBindings clears.
 */
package com.video.pets.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.video.pets.R;

public class ActivityTogetherSeeMainBindingImpl extends ActivityTogetherSeeMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * All bits stay set until invalidateAll, called in the constructor, replaces them with 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 1);
        sViewsWithIds.put(R.id.back_iv, 2);
        sViewsWithIds.put(R.id.match_invite_layout, 3);
        sViewsWithIds.put(R.id.match_layout, 4);
        sViewsWithIds.put(R.id.together_see_match_rv, 5);
        sViewsWithIds.put(R.id.invite_layout, 6);
        sViewsWithIds.put(R.id.together_see_invite_iv, 7);
        sViewsWithIds.put(R.id.refresh_layout, 8);
        sViewsWithIds.put(R.id.together_room_rv, 9);
        sViewsWithIds.put(R.id.fl_add_container, 10);
    }

    public ActivityTogetherSeeMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots means ten tagged views plus the root at index 0; this count must rise along
        // with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityTogetherSeeMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positions follow the superclass parameter order. For example, back_iv is slot 2, so
        // bindings[2] becomes backIv.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[10]
            , (com.zallevik.tigerobo.tigerobobaselib.view.ShapeConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (com.zallevik.tigerobo.tigerobobaselib.view.ShapeConstraintLayout) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings pass resets the flag
            // to 0.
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
        // No observable fields are tracked, because the local field count given to super is 0.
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
}
