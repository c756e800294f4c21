/*
 * Concrete binding for activity_login that finds its views once, then keeps five clickable text
 * views tied to the commands of the current LoginViewModel. The constructor maps the inflated tree
 * into an 18-slot array, hands the slots to the parent's fields, clears the marker tags and flags
 * a full rebind. setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object's lock, reads the commands
 * from the view model and passes each one to ViewAdapter.onClickCommand for its view.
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

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    /**
     * Null because the layout includes no other bound layouts, so only plain view ids need
     * mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id without expressions to its slot in the bindings array. Slot 0 holds
        // the root, and slots 1 to 5 are filled from the marker tags of the views that carry click
        // expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_header, 6);
        sViewsWithIds.put(R.id.tv_plus, 7);
        sViewsWithIds.put(R.id.tv_district, 8);
        sViewsWithIds.put(R.id.et_phone, 9);
        sViewsWithIds.put(R.id.img_delete, 10);
        sViewsWithIds.put(R.id.line, 11);
        sViewsWithIds.put(R.id.et_verification, 12);
        sViewsWithIds.put(R.id.tv_verification, 13);
        sViewsWithIds.put(R.id.line_ver, 14);
        sViewsWithIds.put(R.id.login, 15);
        sViewsWithIds.put(R.id.tv_read, 16);
        sViewsWithIds.put(R.id.or, 17);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 18 is one more than the highest index used, 17, so every mapped view
        // has a place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the parent constructor expects at that position. A slot number
     * that disagrees with the map above would put the wrong view in a field or fail the cast.
     */
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.video.pets.view.PhoneTextView) bindings[9]
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and the five expression views carried marker tags used only to find them. These
        // are cleared once mapped, and setRootTag then stores this binding on the root so a later
        // bind on the same view can find it.
        this.rootLayout.setTag(null);
        this.privateProtocol.setTag(null);
        this.qqLogin.setTag(null);
        this.tvPasswordLogin.setTag(null);
        this.tvProtocol.setTag(null);
        this.wechatLogin.setTag(null);
        setRootTag(root);
        // Queues the first pass, so the click handlers are attached even if no view model is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs the field, replacing the initial all-ones value with bit 1
        // alone. The 0x3 mask in executeBindings still picks that bit up.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, because
            // invalidateAll leaves 0x2 set.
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
            setViewModel((com.video.pets.login.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.video.pets.login.viewmodel.LoginViewModel ViewModel) {
        // The field is written before bit 0 is set under the lock, so executeBindings, which reads
        // the field after taking that lock, sees this value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 1, then requestRebind schedules executeBindings
        // instead of running it at once.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked; the constructor passed a local
        // field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under one lock means a setViewModel that arrives during
        // this pass sets a fresh bit and triggers another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.video.pets.login.viewmodel.LoginViewModel viewModel = mViewModel;
        // Bit 0 marks a new view model and bit 1 a full invalidation. For example, after
        // construction and setViewModel the flags are 0x2 | 0x1 = 0x3, and 0x3 & 0x3 is nonzero,
        // so all five views are rebound. With flags at 0 nothing runs.
        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel.passwordLoginJump
            com.zallevik.tigerobo.tigerobobaselib.binding.command.BindingCommand viewModelPasswordLoginJump = null;
            // read viewModel.protocolClick
            com.zallevik.tigerobo.tigerobobaselib.binding.command.BindingCommand viewModelProtocolClick = null;
            // read viewModel.qqLogin
            com.zallevik.tigerobo.tigerobobaselib.binding.command.BindingCommand viewModelQqLogin = null;
            // read viewModel.protocolPrivateClick
            com.zallevik.tigerobo.tigerobobaselib.binding.command.BindingCommand viewModelProtocolPrivateClick = null;
            // read viewModel.wechatLogin
            com.zallevik.tigerobo.tigerobobaselib.binding.command.BindingCommand viewModelWechatLogin = null;

            if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model every command stays null, and null is what each view
                // receives.
                if (viewModel != null) {
                    // read viewModel.passwordLoginJump
                    viewModelPasswordLoginJump = viewModel.passwordLoginJump;
                    // read viewModel.protocolClick
                    viewModelProtocolClick = viewModel.protocolClick;
                    // read viewModel.qqLogin
                    viewModelQqLogin = viewModel.qqLogin;
                    // read viewModel.protocolPrivateClick
                    viewModelProtocolPrivateClick = viewModel.protocolPrivateClick;
                    // read viewModel.wechatLogin
                    viewModelWechatLogin = viewModel.wechatLogin;
                }


            }
            if ((dirtyFlags & 0x3L) != 0) {

                // All five views are rebound together whichever bit was set, since both bits share
                // the same mask.
                com.zallevik.tigerobo.tigerobobaselib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.privateProtocol, viewModelProtocolPrivateClick, false);
                com.zallevik.tigerobo.tigerobobaselib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.qqLogin, viewModelQqLogin, false);
                com.zallevik.tigerobo.tigerobobaselib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvPasswordLogin, viewModelPasswordLoginJump, false);
                com.zallevik.tigerobo.tigerobobaselib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvProtocol, viewModelProtocolClick, false);
                com.zallevik.tigerobo.tigerobobaselib.binding.viewadapter.view.ViewAdapter.onClickCommand(this.wechatLogin, viewModelWechatLogin, false);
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
