/*
 * Binds R.layout.fragment_explore. mapBindings fills a fifteen-slot array, with the FlexScrollView
 * root in slot 0 and fourteen views found by id in slots 1 to 14, and each one is cast into the
 * base constructor. The root stays as the public flexScrollView field, so no separate root field
 * is kept. One dirty flag under the object's lock ties invalidateAll, hasPendingBindings and
 * executeBindings together, and the viewModel variable is stored but drives no view.
 */
package com.video.pets.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.video.pets.BR;
import com.video.pets.R;

/**
 * View references of R.layout.fragment_explore and its viewModel variable.
 */
public class FragmentExploreBindingImpl extends FragmentExploreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views below are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run section by section (selected, topic, star), then the question image and the
        // bottom text. Each number must equal the bindings[] index that the constructor casts for
        // that view.
        sViewsWithIds.put(R.id.selected_layout, 1);
        sViewsWithIds.put(R.id.selected_title_tv, 2);
        sViewsWithIds.put(R.id.selected_tv, 3);
        sViewsWithIds.put(R.id.selected_rv, 4);
        sViewsWithIds.put(R.id.topic_layout, 5);
        sViewsWithIds.put(R.id.topic_title_tv, 6);
        sViewsWithIds.put(R.id.topic_more_tv, 7);
        sViewsWithIds.put(R.id.topic_rv, 8);
        sViewsWithIds.put(R.id.star_layout, 9);
        sViewsWithIds.put(R.id.star_title_tv, 10);
        sViewsWithIds.put(R.id.star_more_tv, 11);
        sViewsWithIds.put(R.id.star_rv, 12);
        sViewsWithIds.put(R.id.question_iv, 13);
        sViewsWithIds.put(R.id.bottom_tv, 14);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentExploreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen is the root plus fourteen ids; this count has to stay one above the highest
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentExploreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor's fields, so bottomTv from slot 14 goes
        // first and the root from slot 0 second. For example, selected_title_tv, put at 2 above,
        // comes back as bindings[2] for selectedTitleTv.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (com.video.pets.view.FlexScrollView) bindings[0]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // The root serves as a field here, so its binding tag is cleared through that field before
        // setRootTag attaches this binding to the root.
        this.flexScrollView.setTag(null);
        setRootTag(root);
        // listeners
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
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id leaves the object untouched and returns
        // false, so the caller can tell the variable is not part of this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.video.pets.main.viewmodel.FinderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.video.pets.main.viewmodel.FinderViewModel ViewModel) {
        // No expression of the layout reads it, so it is only kept.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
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
