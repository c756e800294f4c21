/*
 * Binds the pet information edit screen by locating its twenty-two id-tagged views, with a
 * NestedScrollView as root, and passing them, cast, to the parent's fields. No values are set on
 * any view; executeBindings only clears the dirty flag. The flag starts with every bit set, and
 * invalidateAll narrows it to one bit and requests a rebind. hasPendingBindings reports true until
 * executeBindings has run.
 */
package com.video.pets.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.video.pets.R;

public class ActivityEditPetsInfoBindingImpl extends ActivityEditPetsInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids take slots 1 to 22 and slot 0 is the root, which is why mapBindings is given a size
        // of 23.
        sViewsWithIds.put(R.id.comm_title_bar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.pets_info_layout, 3);
        sViewsWithIds.put(R.id.pets_name_et, 4);
        sViewsWithIds.put(com.allen.library.R.id.line, 5);
        sViewsWithIds.put(R.id.pets_desc_et, 6);
        sViewsWithIds.put(R.id.pets_type_tips, 7);
        sViewsWithIds.put(R.id.pets_type_et, 8);
        sViewsWithIds.put(R.id.pets_birthday_tips, 9);
        sViewsWithIds.put(R.id.pets_birthday_et, 10);
        sViewsWithIds.put(R.id.sex_tips, 11);
        sViewsWithIds.put(R.id.man_iv, 12);
        sViewsWithIds.put(R.id.girl_iv, 13);
        sViewsWithIds.put(R.id.sterilization_tips, 14);
        sViewsWithIds.put(R.id.sterilizationed_status, 15);
        sViewsWithIds.put(R.id.sterilization_status, 16);
        sViewsWithIds.put(R.id.pets_categoty_tips, 17);
        sViewsWithIds.put(R.id.pets_categoty_tv, 18);
        sViewsWithIds.put(R.id.pets_categoty_rv, 19);
        sViewsWithIds.put(R.id.complete_tv, 20);
        sViewsWithIds.put(R.id.pets_avater, 21);
        sViewsWithIds.put(R.id.edit_iv, 22);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityEditPetsInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityEditPetsInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, so the slot numbers jump. completeTv
        // comes from slot 20 and editIv from slot 22, while petsInfoLayout, a ShadowContainer,
        // comes from slot 3.
        super(bindingComponent, root, 0
            , (com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (com.video.pets.view.CommRoundAngleImageView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.EditText) bindings[6]
            , (com.video.pets.view.ShadowContainer) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the NestedScrollView root. It is not an id-mapped view, so it is held in this
        // class rather than in the parent.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the dirty flag is set only after every field is assigned, and the rebind
        // it requests runs against a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the single flag this binding uses; any nonzero value makes
                // hasPendingBindings return true.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the 0 passed to super), so no field change ever needs a rebind
        // and this returns false.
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
