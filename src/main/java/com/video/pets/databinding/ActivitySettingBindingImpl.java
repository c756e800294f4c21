/*
 * Connects seven clickable rows of the settings screen to commands taken from SettingViewModel.
 * The constructor fills a nine-slot array: the root, six CommFuctionEntryBar rows, one TextView
 * and the title bar. It then forces a first bind. Setting the view model stores it, raises dirty
 * bit 0x1, notifies property listeners and schedules a pass. That pass, executeBindings, reads the
 * seven commands from the model, or uses null for all of them when the model is null, and hands
 * each to ViewAdapter.onClickCommand together with its row. The setter and the pass share only the
 * dirty flags, which are guarded by the binding's lock.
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
 * Binds each tagged row of R.layout.activity_setting to its SettingViewModel click command.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title bar is found by id, and it goes to slot 8, after the tagged rows in slots
        // 1 to 7. With the root in slot 0, the array needs 9 entries.
        sViewsWithIds.put(R.id.comm_title_bar, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.video.pets.view.CommFuctionEntryBar mboundView1;
    @NonNull
    private final com.video.pets.view.CommFuctionEntryBar mboundView2;
    @NonNull
    private final com.video.pets.view.CommFuctionEntryBar mboundView3;
    @NonNull
    private final com.video.pets.view.CommFuctionEntryBar mboundView4;
    @NonNull
    private final com.video.pets.view.CommFuctionEntryBar mboundView5;
    @NonNull
    private final com.video.pets.view.CommFuctionEntryBar mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView) bindings[8]
            );
        // Fields are final and set only here, so executeBindings can use them without null checks
        // once construction has finished.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag that marked a row for lookup is cleared after the row is captured, leaving the
        // views' tags free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.video.pets.view.CommFuctionEntryBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.video.pets.view.CommFuctionEntryBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.video.pets.view.CommFuctionEntryBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.video.pets.view.CommFuctionEntryBar) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.video.pets.view.CommFuctionEntryBar) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.video.pets.view.CommFuctionEntryBar) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // This pass runs even if no view model is ever set, so every row is bound once, with null
        // commands.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the rebind-everything bit. It passes the 0x3 mask in executeBindings, for
                // example 0x2 & 0x3 = 0x2, so every row is rebound with no view model set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit, either 0x1 from the setter or 0x2 from invalidateAll, means a pass
            // is still due.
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
            // A value that is not a SettingViewModel fails this cast with ClassCastException, and
            // null passes through as a cleared model.
            setViewModel((com.video.pets.my.viewmodel.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.video.pets.my.viewmodel.SettingViewModel ViewModel) {
        // The order is store, then flag, then notify, then schedule, so any pass triggered
        // afterwards already sees the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2. Right after construction the flags go from 0x2 to 0x3, and
            // the single pass covers both.
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id that setVariable accepts. Callbacks added through
        // addOnPropertyChangedCallback hear of the change.
        notifyPropertyChanged(1);
        // requestRebind only schedules executeBindings, so several setter calls before the next
        // frame collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A setViewModel call that lands after this clear sets 0x1 again and schedules its own
            // pass, so no change is dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once lets all seven command reads use the same model, even if the
        // setter replaces it during the pass.
        com.video.pets.my.viewmodel.SettingViewModel viewModel = mViewModel;
        com.zallevik.tigerobo.tigerobobaselib.binding.command.BindingCommand viewModelUserInfoClick = null;
        com.zallevik.tigerobo.tigerobobaselib.binding.command.BindingCommand viewModelManagerInterestRecommendClick = null;
        com.zallevik.tigerobo.tigerobobaselib.binding.command.BindingCommand viewModelDeleteCacheClick = null;
        com.zallevik.tigerobo.tigerobobaselib.binding.command.BindingCommand viewModelFeedBackClick = null;
        com.zallevik.tigerobo.tigerobobaselib.binding.command.BindingCommand viewModelProtocolClick = null;
        com.zallevik.tigerobo.tigerobobaselib.binding.command.BindingCommand viewModelProtocolPrivateClick = null;
        com.zallevik.tigerobo.tigerobobaselib.binding.command.BindingCommand viewModelLoginOutClick = null;

        // The mask covers both the viewModel bit and the rebind-everything bit. When the flags are
        // 0, no row is touched. After only a setter call, 0x1 & 0x3 = 0x1 and the rows are
        // rebound.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model every command stays null and the adapter ignores it.
                if (viewModel != null) {
                    viewModelUserInfoClick = viewModel.userInfoClick;
                    viewModelManagerInterestRecommendClick = viewModel.managerInterestRecommendClick;
                    viewModelDeleteCacheClick = viewModel.deleteCacheClick;
                    viewModelFeedBackClick = viewModel.feedBackClick;
                    viewModelProtocolClick = viewModel.protocolClick;
                    viewModelProtocolPrivateClick = viewModel.protocolPrivateClick;
                    viewModelLoginOutClick = viewModel.loginOutClick;
                }
            // Every row gets a call even when its command is null, so a model that was replaced or
            // cleared also replaces the row's earlier command.
            com.zallevik.tigerobo.tigerobobaselib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelUserInfoClick, false);
            com.zallevik.tigerobo.tigerobobaselib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelManagerInterestRecommendClick, false);
            com.zallevik.tigerobo.tigerobobaselib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelDeleteCacheClick, false);
            com.zallevik.tigerobo.tigerobobaselib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelFeedBackClick, false);
            com.zallevik.tigerobo.tigerobobaselib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelProtocolClick, false);
            com.zallevik.tigerobo.tigerobobaselib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelProtocolPrivateClick, false);
            com.zallevik.tigerobo.tigerobobaselib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelLoginOutClick, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
