/*
 * Implements the fragment_my binding. A static table gives view ids fixed slots in a bindings
 * array, and the constructor fills 35 slots with mapBindings, hands them to the superclass and
 * schedules a first bind. mDirtyFlags is the shared state: setViewModel ORs in bit 0,
 * invalidateAll writes bit 1, and both then request a rebind. executeBindings takes and clears the
 * flags under the lock, then reads four click commands from the view model and attaches them to
 * the four entry bars.
 */
package com.video.pets.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zallevik.tigerobo.tigerobobaselib.binding.viewadapter.view.ViewAdapter;
import com.video.pets.R;

public class FragmentMyBindingImpl extends FragmentMyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_view, 5);
        sViewsWithIds.put(R.id.profile, 6);
        sViewsWithIds.put(R.id.user_avatar, 7);
        sViewsWithIds.put(R.id.user_name_tv, 8);
        sViewsWithIds.put(R.id.desc_tv, 9);
        sViewsWithIds.put(R.id.login_tv, 10);
        sViewsWithIds.put(R.id.follow_layout, 11);
        sViewsWithIds.put(R.id.follow, 12);
        sViewsWithIds.put(R.id.follow_tips_tv, 13);
        sViewsWithIds.put(R.id.fans_layout, 14);
        sViewsWithIds.put(R.id.fans, 15);
        sViewsWithIds.put(R.id.fans_tips_tv, 16);
        sViewsWithIds.put(R.id.like_layout, 17);
        sViewsWithIds.put(R.id.praise, 18);
        sViewsWithIds.put(R.id.praise_tips_tv, 19);
        sViewsWithIds.put(R.id.together_layout, 20);
        sViewsWithIds.put(R.id.together_like_tv, 21);
        sViewsWithIds.put(R.id.together_like_tips_tv, 22);
        sViewsWithIds.put(R.id.share_layout, 23);
        sViewsWithIds.put(R.id.share_tv, 24);
        sViewsWithIds.put(R.id.recommend_tv, 25);
        sViewsWithIds.put(R.id.want_see_bar, 26);
        sViewsWithIds.put(R.id.upload_bar, 27);
        sViewsWithIds.put(com.allen.library.R.id.line, 28);
        sViewsWithIds.put(R.id.qq_layout, 29);
        sViewsWithIds.put(R.id.icon_avatar_iv, 30);
        sViewsWithIds.put(R.id.become_tv, 31);
        sViewsWithIds.put(R.id.qq_tv, 32);
        sViewsWithIds.put(R.id.copy_tv, 33);
        sViewsWithIds.put(R.id.exp_tv, 34);
    }
    /**
     * Root of the layout, kept here because the abstract class has no field for it.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;

    public FragmentMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is one more than the highest slot in the table, 34; a view added with a new slot
        // needs this size raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so nothing observable is watched and onFieldChange can return
        // false. Each cast index follows the table; for example, becomeTv takes bindings[31]
        // because R.id.become_tv maps to 31.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[31]
            , (com.video.pets.view.CommFuctionEntryBar) bindings[4]
            , (com.zallevik.tigerobo.tigerobobaselib.view.ShapeView) bindings[33]
            , (android.widget.TextView) bindings[9]
            , (com.zallevik.tigerobo.tigerobobaselib.view.ShapeView) bindings[34]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (com.video.pets.view.CommFuctionEntryBar) bindings[3]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[17]
            , (android.view.View) bindings[28]
            , (android.widget.TextView) bindings[10]
            , (com.video.pets.view.CommFuctionEntryBar) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[5]
            , (com.video.pets.view.CommFuctionEntryBar) bindings[2]
            , (com.allen.library.shape.ShapeRelativeLayout) bindings[23]
            , (com.zallevik.tigerobo.tigerobobaselib.view.ShapeView) bindings[24]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (com.video.pets.view.CommFuctionEntryBar) bindings[27]
            , (com.video.pets.view.CircleImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.video.pets.view.CommFuctionEntryBar) bindings[26]
            );
        // These bars and the scroll view were located through their tags, which are cleared once
        // the references are held.
        this.cooperationBar.setTag(null);
        this.helpBar.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.myVideoBar.setTag(null);
        this.settingBar.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view returns it
        // instead of a new one.
        setRootTag(root);
        // Schedules the first bind even if no view model is ever set, so the bars get their
        // commands, null at that point, on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them: 0x2 is the full-refresh bit, and
                // executeBindings treats it like the view model bit because both fall under mask
                // 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters write under, so a flag set by another caller is
        // seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 1, the viewModel variable, is recognised; any other id returns false, which
        // tells the caller nothing was applied. A value of the wrong type fails at the cast.
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.video.pets.my.viewmodel.MyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.video.pets.my.viewmodel.MyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORing in bit 0 keeps any pending full-refresh bit.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(1) informs listeners of property 1, and requestRebind queues
        // executeBindings instead of running it inline.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and resets the flags inside the lock, so a change that arrives while views are
        // being updated sets a fresh flag for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.video.pets.my.viewmodel.MyViewModel viewModel = mViewModel;
        com.zallevik.tigerobo.tigerobobaselib.binding.command.BindingCommand cooperationClickViewModelCooperationClick = null;
        com.zallevik.tigerobo.tigerobobaselib.binding.command.BindingCommand feedBackClickViewModelFeedBackClick = null;
        com.zallevik.tigerobo.tigerobobaselib.binding.command.BindingCommand settingClickViewModelSettingClick = null;
        com.zallevik.tigerobo.tigerobobaselib.binding.command.BindingCommand myVideoClickViewModelMyVideoClick = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the four commands stay null and are still handed to the
                // bars below.
                if (viewModel != null) {
                    // read viewModel.cooperationClick
                    cooperationClickViewModelCooperationClick = viewModel.cooperationClick;
                    // read viewModel.feedBackClick
                    feedBackClickViewModelFeedBackClick = viewModel.feedBackClick;
                    // read viewModel.settingClick
                    settingClickViewModelSettingClick = viewModel.settingClick;
                    // read viewModel.myVideoClick
                    myVideoClickViewModelMyVideoClick = viewModel.myVideoClick;
                }
        }
        // Both flag bits share one mask, so every pass that has any flag set rebinds all four
        // bars; for example, after setViewModel the flags are 0x1, 0x1 & 0x3 is nonzero, and all
        // four calls run.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewAdapter.onClickCommand(this.cooperationBar, cooperationClickViewModelCooperationClick, false);
            ViewAdapter.onClickCommand(this.helpBar, feedBackClickViewModelFeedBackClick, false);
            ViewAdapter.onClickCommand(this.myVideoBar, myVideoClickViewModelMyVideoClick, false);
            ViewAdapter.onClickCommand(this.settingBar, settingClickViewModelSettingClick, false);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
     * any bind; bit 0 marks the view model and bit 1 a full refresh.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
