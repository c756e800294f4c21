/*
 * Binds the video detail screen's 36 view slots to typed fields, with no data expressions at all.
 * The static table gives each view id a fixed slot, mapBindings fills an array of that size from
 * the root view, and the private constructor hands those slots to the parent class as typed
 * fields. After construction the binding only tracks one dirty bit. invalidateAll sets it,
 * hasPendingBindings reports it, and executeBindings clears it, because the layout binds no
 * variables.
 */
package com.video.pets.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.video.pets.R;

public class FragmentVideoDetailBindingImpl extends FragmentVideoDetailBinding {

    /**
     * Null because the layout has no included layouts that carry bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view id a slot from 1 to 35. Slot 0 is left for the root layout, which
        // mapBindings finds without an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_view, 1);
        sViewsWithIds.put(R.id.top_bg_view, 2);
        sViewsWithIds.put(R.id.video_detail_info_tv, 3);
        sViewsWithIds.put(R.id.video_detail_name_tv, 4);
        sViewsWithIds.put(R.id.detail_up_down_tv, 5);
        sViewsWithIds.put(R.id.content_layout, 6);
        sViewsWithIds.put(R.id.video_pic_iv, 7);
        sViewsWithIds.put(R.id.video_name_tv, 8);
        sViewsWithIds.put(R.id.other_name_tips_tv, 9);
        sViewsWithIds.put(R.id.other_name_tv, 10);
        sViewsWithIds.put(R.id.publish_time_tips_tv, 11);
        sViewsWithIds.put(R.id.publish_time_tv, 12);
        sViewsWithIds.put(R.id.video_duration_tips_tv, 13);
        sViewsWithIds.put(R.id.video_duration__tv, 14);
        // This slot is keyed by an id from a different package's R class, so the view in the
        // layout must use that same id to land in slot 15.
        sViewsWithIds.put(com.allen.library.R.id.line, 15);
        sViewsWithIds.put(R.id.director_tips_tv, 16);
        sViewsWithIds.put(R.id.director_rv, 17);
        sViewsWithIds.put(R.id.scriptwriter_tips_tv, 18);
        sViewsWithIds.put(R.id.scriptwriter_rv, 19);
        sViewsWithIds.put(R.id.type_tips_tv, 20);
        sViewsWithIds.put(R.id.type_tv, 21);
        sViewsWithIds.put(R.id.act_tips_tv, 22);
        sViewsWithIds.put(R.id.act_rv, 23);
        sViewsWithIds.put(R.id.want_tv, 24);
        sViewsWithIds.put(R.id.ranking_layout, 25);
        sViewsWithIds.put(R.id.douban_raking_tips_tv, 26);
        sViewsWithIds.put(R.id.douban_raking_tv, 27);
        sViewsWithIds.put(R.id.douban_rb, 28);
        sViewsWithIds.put(R.id.line_ver, 29);
        sViewsWithIds.put(R.id.imdb_raking_tips_tv, 30);
        sViewsWithIds.put(R.id.imdb_raking_tv, 31);
        sViewsWithIds.put(R.id.imdb_rb, 32);
        sViewsWithIds.put(R.id.video_title_desc_tv, 33);
        sViewsWithIds.put(R.id.video_desc_tv, 34);
        sViewsWithIds.put(R.id.video_desc_iv, 35);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public FragmentVideoDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 36 is one more than the highest slot (35), so every slot in the table fits in
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentVideoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the order of the parent constructor's parameters, not in slot
        // order; for example slot 23 comes first and slot 24 comes last. The 0 is the count of
        // observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.RatingBar) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.RatingBar) bindings[32]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[29]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.zallevik.tigerobo.tigerobobaselib.view.ShapeConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (com.zallevik.tigerobo.tigerobobaselib.view.ShapeView) bindings[21]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[33]
            , (com.zallevik.tigerobo.tigerobobaselib.view.ShapeView) bindings[24]
            );
        // Slot 0 is the root FrameLayout; it is kept only in this private field.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Leaves the binding with a pending rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, per the mapping at the end of the class. The assignment
                // also replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use to write the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored. The method returns true for
        // every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields there is nothing to match, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock. With no expressions to evaluate, clearing
        // them is the whole rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
