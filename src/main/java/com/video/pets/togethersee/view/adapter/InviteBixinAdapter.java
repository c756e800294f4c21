package com.video.pets.togethersee.view.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.pets.R;
import com.video.pets.my.model.BixinItem;
import com.video.pets.utils.ImageLoaderUtils;

public class InviteBixinAdapter extends BaseQuickAdapter<BixinItem, BaseViewHolder> {

    public InviteBixinAdapter() {
        super(R.layout.adapter_invite_bixin);
    }

    @Override
    protected void convert(BaseViewHolder holder, BixinItem item) {
        // A null or empty avatar loads the default avatar, so a recycled row keeps no earlier
        // picture. The nickname is always set.
        if (!TextUtils.isEmpty(item.getAvatar())) {
            ImageLoaderUtils.displayImage(item.getAvatar(), holder.getView(R.id.user_avatar_iv));
        } else {
            ImageLoaderUtils.displayImage(R.mipmap.default_avatar, holder.getView(R.id.user_avatar_iv));
        }
        holder.setText(R.id.user_name_tv, item.getNickName());
    }
}
