/*
 * Attaches the LoginViewModel's protocol, private-protocol and password-login commands to three
 * text views of the verification layout. Slot mapping, dirty bits and the locked take-and-clear in
 * executeBindings work as in the other Impl classes: invalidateAll sets 0x2, setViewModel sets
 * 0x1, and a bind runs its work when either bit is set. Views reached only by id are passed to the
 * superclass without further setup.
 */
package com.video.pets.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.video.pets.R;

public class ActivityVerificationBindingImpl extends ActivityVerificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 are absent because they are privateProtocol, tvPasswordLogin and
        // tvProtocol, the three views that get click commands.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_header, 4);
        sViewsWithIds.put(R.id.et_verification, 5);
        sViewsWithIds.put(R.id.sv_phone_num, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.tv_verification, 8);
        sViewsWithIds.put(R.id.sv_we_chat, 9);
        sViewsWithIds.put(R.id.tv_read, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Eleven slots cover indices 0 to 10, the highest being tv_read at 10.
     */
    public ActivityVerificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor: slot 5, registered as
        // R.id.et_verification, becomes etVerification, and slot 4 becomes layoutHeader.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (com.zallevik.tigerobo.tigerobobaselib.view.ShapeView) bindings[6]
            , (com.zallevik.tigerobo.tigerobobaselib.view.ShapeView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the three command-bearing text views have their tags cleared; views
        // found by id are left untouched.
        this.privateProtocol.setTag(null);
        this.tvPasswordLogin.setTag(null);
        this.tvProtocol.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the flags to 0x2 alone so the next bind runs even when no view model has been set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
     * Accepts only id 1, casting the value to LoginViewModel, so a wrong type throws
     * ClassCastException. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.video.pets.login.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is assigned before bit 0x1 is set under the lock, so the bind triggered by
     * requestRebind reads the new model.
     */
    public void setViewModel(@Nullable com.video.pets.login.viewmodel.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes a snapshot of the flags and zeroes them while holding the lock; bits set by a
     * concurrent setViewModel land in the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zallevik.tigerobo.tigerobobaselib.binding.command.BindingCommand viewModelProtocolPrivateClick = null;
        com.zallevik.tigerobo.tigerobobaselib.binding.command.BindingCommand viewModelPasswordLoginJump = null;
        com.video.pets.login.viewmodel.LoginViewModel viewModel = mViewModel;
        com.zallevik.tigerobo.tigerobobaselib.binding.command.BindingCommand viewModelProtocolClick = null;

        // Example: with flags 0x1 from setViewModel, 0x1 & 0x3 is nonzero, so all three commands
        // are read. A null model leaves each one null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.protocolPrivateClick
                    viewModelProtocolPrivateClick = viewModel.protocolPrivateClick;
                    // read viewModel.protocolClick
                    viewModelProtocolClick = viewModel.protocolClick;
                    // read viewModel.passwordLoginJump
                    viewModelPasswordLoginJump = viewModel.passwordLoginJump;
                }
        }
        // Each text view is given its own command, so the same condition that read the commands
        // also decides whether any view is updated.
        if ((dirtyFlags & 0x3L) != 0) {

            com.zallevik.tigerobo.tigerobobaselib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.privateProtocol, viewModelProtocolPrivateClick, false);
            com.zallevik.tigerobo.tigerobobaselib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvPasswordLogin, viewModelPasswordLoginJump, false);
            com.zallevik.tigerobo.tigerobobaselib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvProtocol, viewModelProtocolClick, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
