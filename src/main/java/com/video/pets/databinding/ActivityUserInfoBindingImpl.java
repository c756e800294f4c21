/*
 * Connects the clickable views of the user-info layout to commands held by a SettingViewModel. The
 * constructor places the inflated views into a slot array, passes most of them to the superclass,
 * keeps the root and one image view itself, and marks the binding dirty. setViewModel stores the
 * model and sets dirty bit 0x1. executeBindings later takes and clears the dirty bits under the
 * object's lock and, when bit 0x1 or 0x2 is set, attaches the model's photo, phone, WeChat and QQ
 * commands to their views.
 */
package com.video.pets.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.video.pets.R;

public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots in the bindings array. Slots 0 to 5 are absent here because
        // they hold the root and the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.comm_title_bar, 6);
        sViewsWithIds.put(R.id.user_name, 7);
        sViewsWithIds.put(R.id.sign, 8);
        sViewsWithIds.put(R.id.sex, 9);
        sViewsWithIds.put(R.id.birthday, 10);
        sViewsWithIds.put(R.id.district, 11);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    /**
     * The slot array has 12 entries because the highest slot used, the district view at 11, needs
     * indices 0 to 11.
     */
    public ActivityUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast and passed in the order the superclass constructor declares them, so each
        // slot number must match the id registered above. For example, slot 6 is the title bar
        // registered as R.id.comm_title_bar.
        super(bindingComponent, root, 0
            , (com.video.pets.view.CommFuctionEntryBar) bindings[3]
            , (com.video.pets.view.CommFuctionEntryBar) bindings[4]
            , (com.video.pets.view.CommFuctionEntryBar) bindings[10]
            , (com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView) bindings[6]
            , (com.video.pets.view.CommFuctionEntryBar) bindings[11]
            , (com.video.pets.view.CommFuctionEntryBar) bindings[5]
            , (com.video.pets.view.CommFuctionEntryBar) bindings[9]
            , (com.video.pets.view.CommFuctionEntryBar) bindings[8]
            , (com.video.pets.view.OvalImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags of the slot 0 to 5 views once they have been placed in the array.
        this.bindPhone.setTag(null);
        this.bindWeixin.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.qq.setTag(null);
        this.userAvatar.setTag(null);
        // invalidateAll runs only after every view field is assigned, so the rebind it schedules
        // finds all views in place.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with just 0x2, the bit that forces a full bind even when no view model
     * was ever set, and then schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock the writers use. Any set bit means a bind is still
     * pending, including the all-ones starting value.
     */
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
     * Only variable id 1 is accepted, and its value is cast to SettingViewModel, so a value of
     * another type throws ClassCastException. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.video.pets.my.viewmodel.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model outside the lock, then sets bit 0x1, notifies listeners of property 1 and
     * schedules a rebind. A null model is accepted; the next bind then passes null commands to
     * every clickable view.
     */
    public void setViewModel(@Nullable com.video.pets.my.viewmodel.SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Returns false for every field, since the superclass was given a local field count of 0 and
     * no observable fields are registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags in one locked step, so a change made during the bind sets fresh
     * bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zallevik.tigerobo.tigerobobaselib.binding.command.BindingCommand viewModelPhotoSettingClick = null;
        com.video.pets.my.viewmodel.SettingViewModel viewModel = mViewModel;
        com.zallevik.tigerobo.tigerobobaselib.binding.command.BindingCommand viewModelQqBindClick = null;
        com.zallevik.tigerobo.tigerobobaselib.binding.command.BindingCommand viewModelPhoneBindClick = null;
        com.zallevik.tigerobo.tigerobobaselib.binding.command.BindingCommand viewModelWeChatBindClick = null;

        // Worked case: construction leaves the flags at 0x2, and setViewModel makes them 0x3.
        // Since 0x3 & 0x3 is nonzero, the four commands are read here; with a null model they stay
        // null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.photoSettingClick
                    viewModelPhotoSettingClick = viewModel.photoSettingClick;
                    // read viewModel.weChatBindClick
                    viewModelWeChatBindClick = viewModel.weChatBindClick;
                    // read viewModel.qqBindClick
                    viewModelQqBindClick = viewModel.qqBindClick;
                    // read viewModel.phoneBindClick
                    viewModelPhoneBindClick = viewModel.phoneBindClick;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.zallevik.tigerobo.tigerobobaselib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.bindPhone, viewModelPhoneBindClick, false);
            com.zallevik.tigerobo.tigerobobaselib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.bindWeixin, viewModelWeChatBindClick, false);
            // The same photo-setting command goes both to the image view in slot 2 and to the
            // avatar view, so tapping either one triggers it.
            com.zallevik.tigerobo.tigerobobaselib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelPhotoSettingClick, false);
            com.zallevik.tigerobo.tigerobobaselib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.qq, viewModelQqBindClick, false);
            com.zallevik.tigerobo.tigerobobaselib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.userAvatar, viewModelPhotoSettingClick, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
