/*
 * Connects the activity_mission_center layout's views to the ActivityMissionCenterBinding fields.
 * A table gives each view ID a slot, mapBindings fills a 21-slot array from the view tree, and the
 * constructor passes the slots up cast to their widget types. It keeps the root RelativeLayout
 * from slot 0 for itself. With no variables or observable fields, rebinding only sets, reports and
 * clears one dirty bit, each under the lock on this object.
 */
package com.video.pets.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.video.pets.R;

public class ActivityMissionCenterBindingImpl extends ActivityMissionCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 20 go to the listed IDs and slot 0 goes to the root, so mapBindings is asked
        // for 21 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.exchange_cash, 2);
        sViewsWithIds.put(R.id.dtb_ll, 3);
        sViewsWithIds.put(R.id.cash_count_ll, 4);
        sViewsWithIds.put(R.id.cash_count, 5);
        sViewsWithIds.put(R.id.dtb_count_ll, 6);
        sViewsWithIds.put(R.id.dtb_count, 7);
        sViewsWithIds.put(R.id.invitationPeople, 8);
        sViewsWithIds.put(R.id.invitationCount, 9);
        sViewsWithIds.put(R.id.daily_sign_card, 10);
        sViewsWithIds.put(R.id.sign_txt, 11);
        sViewsWithIds.put(R.id.sign_dtb, 12);
        sViewsWithIds.put(R.id.sign_recyclerView, 13);
        sViewsWithIds.put(R.id.task_ll, 14);
        sViewsWithIds.put(R.id.title_bar, 15);
        sViewsWithIds.put(R.id.img_back, 16);
        sViewsWithIds.put(R.id.title_text, 17);
        sViewsWithIds.put(R.id.contact_customer, 18);
        sViewsWithIds.put(R.id.sign_rl, 19);
        sViewsWithIds.put(R.id.sign_reward, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMissionCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes is null because the layout has no included layouts, and mapBindings returns
        // the slot array that the private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityMissionCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: bindings[5], the cash_count slot, comes
        // first, and bindings[17], the title_text slot, comes last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (com.video.pets.view.FpShadowLayout) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            );
        // Slot 0 holds the root RelativeLayout. Its scan tag is cleared, setRootTag records this
        // binding on the root, and invalidateAll then schedules the first rebind.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 alone marks the layout dirty because no variables exist.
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

    /**
     * Nothing is stored, and the result is true for any ID and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields exist, so a field change never requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and resets the flags under the lock. Example: 0x1 becomes 0, so hasPendingBindings
     * then returns false. No expressions follow.
     */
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
