/*
 * Concrete binding for activity_login_password that finds its views once and keeps three clickable
 * text views tied to the commands of the current LoginPasswordViewModel. Construction fills a
 * 14-slot array from the inflated tree, passes the slots to the parent's fields, clears the marker
 * tags and flags a full rebind. setViewModel and invalidateAll set bits in mDirtyFlags and request
 * a rebind. executeBindings takes and clears those bits under the lock, then attaches the
 * forgetPassword, protocolPrivateClick and protocolClick commands to their views.
 */
package com.video.pets.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.video.pets.R;

public class ActivityLoginPasswordBindingImpl extends ActivityLoginPasswordBinding {

    /**
     * No included layouts, so only plain view ids are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 4 to 13 come from view ids. Slot 0 is the root, and slots 1 to 3 are found through
        // the marker tags on the three views with click expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_header, 4);
        sViewsWithIds.put(R.id.tv_plus, 5);
        sViewsWithIds.put(R.id.tv_district, 6);
        sViewsWithIds.put(R.id.et_phone, 7);
        sViewsWithIds.put(R.id.img_delete, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.password, 10);
        sViewsWithIds.put(R.id.line2, 11);
        sViewsWithIds.put(R.id.phone_login, 12);
        sViewsWithIds.put(R.id.tv_read, 13);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivityLoginPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots cover indices 0 through 13, the highest used here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityLoginPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers must agree with the map above; a mismatch would put the wrong view into
        // a field or fail the cast.
        super(bindingComponent, root, 0
            , (com.video.pets.view.PhoneTextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            );
        // Marker tags on the three expression views and the root served only to locate them, so
        // they are cleared. setRootTag then records this binding on the root view for later
        // lookups.
        this.forgetPassword.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.privateProtocol.setTag(null);
        this.tvProtocol.setTag(null);
        setRootTag(root);
        // Flags a full pass so the click commands get attached, even as nulls, without waiting for
        // a view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the starting all-ones value with bit 1 alone, which the 0x3 mask in
                // executeBindings still matches.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings clears the 0x2 left by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.video.pets.login.viewmodel.LoginPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.video.pets.login.viewmodel.LoginPasswordViewModel ViewModel) {
        // Written before bit 0 is set under the lock, so the rebind that reads the field after
        // taking the lock sees it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Listeners of property id 1 are told first; requestRebind then defers executeBindings
        // rather than running it here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the local field count given to the parent
        // was 0, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the reset share one lock, so a bit set during this pass survives into the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.video.pets.login.viewmodel.LoginPasswordViewModel viewModel = mViewModel;
        // For example, flags of 0x2 from the constructor give 0x2 & 0x3 = 0x2, which is nonzero,
        // so the three views are bound even before any view model exists.
        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel.protocolClick
            com.zallevik.tigerobo.tigerobobaselib.binding.command.BindingCommand viewModelProtocolClick = null;
            // read viewModel.protocolPrivateClick
            com.zallevik.tigerobo.tigerobobaselib.binding.command.BindingCommand viewModelProtocolPrivateClick = null;
            // read viewModel.forgetPassword
            com.zallevik.tigerobo.tigerobobaselib.binding.command.BindingCommand viewModelForgetPassword = null;

            if ((dirtyFlags & 0x3L) != 0) {
                // If the view model is null, all three commands stay null and null is passed for
                // each view.
                if (viewModel != null) {
                    // read viewModel.protocolClick
                    viewModelProtocolClick = viewModel.protocolClick;
                    // read viewModel.protocolPrivateClick
                    viewModelProtocolPrivateClick = viewModel.protocolPrivateClick;
                    // read viewModel.forgetPassword
                    viewModelForgetPassword = viewModel.forgetPassword;
                }


            }
            if ((dirtyFlags & 0x3L) != 0) {

                // All three views are rebound whenever either bit is set, as both fall under the
                // same mask.
                com.zallevik.tigerobo.tigerobobaselib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.forgetPassword, viewModelForgetPassword, false);
                com.zallevik.tigerobo.tigerobobaselib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.privateProtocol, viewModelProtocolPrivateClick, false);
                com.zallevik.tigerobo.tigerobobaselib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvProtocol, viewModelProtocolClick, false);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
