/*
 * Binds one MovieBean to a play-list row: a rounded cover image, a choose icon, a ShapeView badge,
 * the description text and the nickname followed by a share string. Setting the bean, directly or
 * through setVariable with id 2, sets dirty bit 0x1 and asks for a rebind, while invalidateAll
 * sets bit 0x2. executeBindings takes and clears the flags under the object's lock, reads the
 * bean's fields once, and writes to the views whenever either bit is present. A status of 2 swaps
 * which of the choose icon and the badge is shown.
 */
package com.video.pets.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.video.pets.R;

public class ItemPlayListBindingImpl extends ItemPlayListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.zallevik.tigerobo.tigerobobaselib.view.ShapeView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemPlayListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six view slots, indexes 0 to 5, are collected from the root, with no included layouts
        // and no extra view ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPlayListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are registered, which is why onFieldChange has
        // nothing to handle; slots 5 and 1 go to the superclass in the order its constructor
        // expects.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Tags used to find views while mapping are cleared once each view has been captured.
        this.imgChoose.setTag(null);
        this.imgVideoCover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.zallevik.tigerobo.tigerobobaselib.view.ShapeView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Forces a first bind even before a bean is set; with a null bean, status stays 0, so the
        // choose icon is visible, the badge is gone and the share text is just the share string.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so this replaces the all-ones value the field starts
                // with.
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
        // Any id other than 2 is rejected with false and changes nothing.
        boolean variableSet = true;
        // 2: id of the "bean" variable
        if (2 == variableId) {
            setBean((com.video.pets.togethersee.model.MovieBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.video.pets.togethersee.model.MovieBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // The lock matches the one in executeBindings, so a bean set during a bind leaves its
            // bit for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing the flags together means changes made after this point
        // start a fresh rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.video.pets.togethersee.model.MovieBean bean = mBean;
        // These defaults are what the views receive when the bean is null.
        int beanStatus = 0;
        java.lang.String beanPicUrl = null;
        com.video.pets.main.model.VideoUserInfoBean beanUserInfoModel = null;
        int mBeanStatus2BeanStatus0002Visible = 0;
        int mBeanStatus2BeanStatus0002Visible1 = 0;
        java.lang.String mBeanDescription = null;
        java.lang.String beanUserInfoModelGetNickName = null;
        java.lang.String beanUserInfoModelGetNickNameMboundView4AndroidStringShare = null;
        boolean beanStatus2 = false;

        // 0x3 covers both the bean bit and the invalidate-all bit.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.description
                    mBeanDescription = bean.getDescription();
                    // read bean.picUrl
                    beanPicUrl = bean.getPicUrl();
                    // read bean.status
                    beanStatus = bean.getStatus();
                    // read bean.userInfoModel
                    beanUserInfoModel = bean.getUserInfoModel();
                }


                // read bean.status == 2
                beanStatus2 = (beanStatus) == (2);
            if((dirtyFlags & 0x3L) != 0) {
                if(beanStatus2) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
                // read bean.userInfoModel != null
                if (beanUserInfoModel != null) {
                    // read bean.userInfoModel.nickName
                    beanUserInfoModelGetNickName = beanUserInfoModel.getNickName();
                }


            // read bean.status == 2 ? View.GONE : View.VISIBLE
            mBeanStatus2BeanStatus0002Visible1 = ((beanStatus2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read bean.status == 2 ? View.VISIBLE : View.GONE
            mBeanStatus2BeanStatus0002Visible = ((beanStatus2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read (bean.userInfoModel.nickName) + (mboundView4.getResources().getString(R.string.share))
                beanUserInfoModelGetNickNameMboundView4AndroidStringShare = (beanUserInfoModelGetNickName != null ? beanUserInfoModelGetNickName : "") + (mboundView4.getResources().getString(R.string.share));
        }

        // Example: status 2 and nickname "Tom" give a hidden choose icon, a visible badge and
        // "Tom" plus the share string; a null nickname leaves only the share string.
        if ((dirtyFlags & 0x3L) != 0) {

            this.imgChoose.setVisibility(mBeanStatus2BeanStatus0002Visible1);
            // A null bean passes a null URL to the image loader.
            com.video.pets.utils.ImageLoaderUtils.displayRoundCrop(this.imgVideoCover, beanPicUrl, 4);
            this.mboundView2.setVisibility(mBeanStatus2BeanStatus0002Visible);
            // Reports the badge's new visibility to the analytics agent as well as setting it.
            VdsAgent.onSetViewVisibility(this.mboundView2, mBeanStatus2BeanStatus0002Visible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mBeanDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, beanUserInfoModelGetNickNameMboundView4AndroidStringShare);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
