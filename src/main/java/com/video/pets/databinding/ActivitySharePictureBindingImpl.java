/*
 * Builds the share-picture binding from an inflated view tree, with no data variables or observed
 * fields. mapBindings uses sViewsWithIds to find the eighteen views with ids plus the root. The
 * private constructor hands those eighteen views to ActivitySharePictureBinding and keeps the root
 * RelativeLayout here, then resets the tags and marks the binding dirty. executeBindings has
 * nothing to write to the views, so a rebind only clears the pending flags.
 */
package com.video.pets.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.video.pets.R;

public class ActivitySharePictureBindingImpl extends ActivitySharePictureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 of the mapped array belongs to the root, which has no entry here, so the ids
        // start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.share_container_layout, 1);
        sViewsWithIds.put(R.id.share_layout, 2);
        sViewsWithIds.put(R.id.bg_view, 3);
        sViewsWithIds.put(R.id.user_avatar, 4);
        sViewsWithIds.put(R.id.user_name, 5);
        sViewsWithIds.put(R.id.time_tv, 6);
        sViewsWithIds.put(R.id.point, 7);
        sViewsWithIds.put(R.id.location_tv, 8);
        sViewsWithIds.put(R.id.pic_iv, 9);
        sViewsWithIds.put(R.id.content, 10);
        sViewsWithIds.put(R.id.topic_one, 11);
        // Keyed on com.allen.library's line id, so the layout's line view must carry that id.
        sViewsWithIds.put(com.allen.library.R.id.line, 12);
        sViewsWithIds.put(R.id.qr_code_tv, 13);
        sViewsWithIds.put(R.id.qr_code_iv, 14);
        sViewsWithIds.put(R.id.share_brand_iv, 15);
        sViewsWithIds.put(R.id.top_layout, 16);
        sViewsWithIds.put(R.id.back, 17);
        sViewsWithIds.put(R.id.share_rv, 18);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivitySharePictureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the 18 listed ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivitySharePictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass's parameter order: back is slot 17, bgView slot 3, and so on
        // to userName in slot 5. A wrong index here would pass the wrong view or throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (com.video.pets.view.OvalImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // The root is not among the superclass's fields, so it is kept here so that its tag can be
        // cleared.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on root so that it can be retrieved from the view later.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables, nothing is stored, yet every id is reported as set.
        boolean variableSet = true;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
