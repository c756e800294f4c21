/*
 * Fills a playlist item from a MovieBean: the cover image, the description, a share line built
 * from the nickname in its user info, a select icon and two status badges. setBean stores the bean
 * and sets dirty bit 0x1, while invalidateAll sets bit 0x2. Either bit makes executeBindings read
 * the bean once, derive every display value, and write them all to the views together. Views are
 * found by their layout tags rather than by id, because the id table is null, and all seven are
 * held in fields.
 */
package com.video.pets.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.video.pets.R;
import com.video.pets.main.model.VideoUserInfoBean;
import com.video.pets.togethersee.model.MovieBean;
import com.video.pets.utils.ImageLoaderUtils;

public class ItemAddPlayListBindingImpl extends ItemAddPlayListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With a null id table, mapBindings places only tagged views, in tag order, into slots 0
        // to 6.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView descriptionView;
    @NonNull
    private final android.widget.TextView shareTextView;
    @NonNull
    private final com.zallevik.tigerobo.tigerobobaselib.view.ShapeView completedBadge;
    @NonNull
    private final com.zallevik.tigerobo.tigerobobaselib.view.ShapeView playingBadge;

    public ItemAddPlayListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, two text views, the two images (slots 3 and 4) and the two
        // badges.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemAddPlayListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        // Clears each tag after mapping, so the tags do not stay on the views.
        this.imgChoose.setTag(null);
        this.imgVideoCover.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionView = (android.widget.TextView) bindings[1];
        this.descriptionView.setTag(null);
        this.shareTextView = (android.widget.TextView) bindings[2];
        this.shareTextView.setTag(null);
        this.completedBadge = (com.zallevik.tigerobo.tigerobobaselib.view.ShapeView) bindings[5];
        this.completedBadge.setTag(null);
        this.playingBadge = (com.zallevik.tigerobo.tigerobobaselib.view.ShapeView) bindings[6];
        this.playingBadge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks invalidate-all and is kept apart from setBean's 0x1. The 0x3 mask in
                // executeBindings reacts to either bit.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the same id that setBean passes to notifyPropertyChanged. Any other id leaves the
        // binding unchanged and returns false.
        if (2 == variableId) {
            setBean((com.video.pets.togethersee.model.MovieBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setBean(@Nullable com.video.pets.togethersee.model.MovieBean Bean) {
        // The field is written outside the lock, but the bit is set inside it. A concurrent
        // executeBindings either sees the bit or leaves it for the next pass.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners first, then schedules the rebind that applies the new bean.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags together, so a setBean made during this pass marks a
        // fresh rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MovieBean bean = mBean;
        String beanDescription = null;
        String beanPlayStatus = null;
        boolean beanIsSelect = false;
        String beanPicUrl = null;
        VideoUserInfoBean beanUserInfoModel = null;
        String beanUserInfoModelNickName = null;
        boolean beanPlayStatusEqual0 = false;
        boolean beanPlayStatusEqual1 = false;
        boolean beanPlayStatusEqual2 = false;
        int imgChooseVisibility = 0;
        int playingBadgeVisibility = 0;
        int completedBadgeVisibility = 0;
        String shareText = null;
        Drawable imgChooseDrawable = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean every value keeps its default. No status matches, so the icon and
            // both badges are GONE, the icon gets the unselected drawable, and the share text is
            // just the share string.
            if (bean != null) {
                beanIsSelect = bean.isSelect();
                beanDescription = bean.getDescription();
                beanPlayStatus = bean.getPlayStatus();
                beanPicUrl = bean.getPicUrl();
                beanUserInfoModel = bean.getUserInfoModel();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (beanIsSelect) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // Resolves the drawable on every pass, choosing sel_circle when the bean is selected
            // and unsel_circle otherwise.
            imgChooseDrawable = beanIsSelect ? getDrawableFromResource(imgChoose, R.drawable.sel_circle) : getDrawableFromResource(imgChoose, R.drawable.unsel_circle);
            // TextUtils.equals accepts null and needs an exact string match. A status of "3" or "
            // 1" matches none of the three, which hides the icon and both badges.
            beanPlayStatusEqual0 = TextUtils.equals(beanPlayStatus, "0");
            beanPlayStatusEqual1 = TextUtils.equals(beanPlayStatus, "1");
            beanPlayStatusEqual2 = TextUtils.equals(beanPlayStatus, "2");
            if ((dirtyFlags & 0x3L) != 0) {
                if (beanPlayStatusEqual0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (beanPlayStatusEqual1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (beanPlayStatusEqual2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // Guards a missing user info so the nickname stays null instead of throwing.
            if (beanUserInfoModel != null) {
                beanUserInfoModelNickName = beanUserInfoModel.getNickName();
            }
            // play status "0" shows the choose icon, "1" and "2" show their badges
            imgChooseVisibility = beanPlayStatusEqual0 ? View.VISIBLE : View.GONE;
            playingBadgeVisibility = beanPlayStatusEqual1 ? View.VISIBLE : View.GONE;
            completedBadgeVisibility = beanPlayStatusEqual2 ? View.VISIBLE : View.GONE;
            // Example: nickname "Ann" gives "Ann" followed by the share string. A null nickname
            // gives the share string alone, because null becomes "".
            shareText = (beanUserInfoModelNickName != null ? beanUserInfoModelNickName : "") + shareTextView.getResources().getString(R.string.share);
        }
        // Every view is written whenever either bit is set; no single view is updated on its own.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imgChoose, imgChooseDrawable);
            this.imgChoose.setVisibility(imgChooseVisibility);
            // Loads the cover through ImageLoaderUtils; beanPicUrl is null here when the bean is
            // null.
            ImageLoaderUtils.displayRoundCrop(this.imgVideoCover, beanPicUrl, 4);
            TextViewBindingAdapter.setText(this.descriptionView, beanDescription);
            TextViewBindingAdapter.setText(this.shareTextView, shareText);
            this.completedBadge.setVisibility(completedBadgeVisibility);
            // Each badge's visibility is applied first and then also passed to
            // VdsAgent.onSetViewVisibility.
            VdsAgent.onSetViewVisibility(this.completedBadge, completedBadgeVisibility);
            this.playingBadge.setVisibility(playingBadgeVisibility);
            VdsAgent.onSetViewVisibility(this.playingBadge, playingBadgeVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
