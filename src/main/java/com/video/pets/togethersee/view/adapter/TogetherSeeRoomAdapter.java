/*
 * Binds each room entry to a list row: the room resource's description and picture, plus the
 * host's avatar, nickname with a sex icon, and label, then marks the row's container as clickable.
 */
package com.video.pets.togethersee.view.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallevik.tigerobo.tigerobobaselib.utils.StringUtils;
import com.video.pets.R;
import com.video.pets.togethersee.RoomBean;
import com.video.pets.utils.ImageLoaderUtils;

public class TogetherSeeRoomAdapter extends BaseQuickAdapter<RoomBean, BaseViewHolder> {

    public TogetherSeeRoomAdapter() {
        super(R.layout.adapter_together_see_room_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomBean item) {
        // All fields are set only when the room has a resource model; the click registration at
        // the end runs either way.
        if (item.getRoomResourceModel() != null) {
            helper.setText(R.id.title_tv, item.getRoomResourceModel().getDescription());
            ImageLoaderUtils.displayImage(item.getRoomResourceModel().getPicUrl(),
                    helper.getView(R.id.video_iv), 8);

            // A blank avatar falls back to the default image.
            if (StringUtils.isNotBlank(item.getRoomUserInfoModel().getAvatar())){
                ImageLoaderUtils.displayImage(item.getRoomUserInfoModel().getAvatar(),
                        helper.getView(R.id.user_avatar_iv));
            } else {
                helper.setImageResource(R.id.user_avatar_iv,R.mipmap.default_avatar);
            }
            // The icon sits at the start of the nickname: a sex of "1" gives the boy icon, and any
            // other value, null included, gives the girl icon.
            helper.setText(R.id.user_name_tv, item.getRoomUserInfoModel().getNickName());
            ((TextView) helper.getView(R.id.user_name_tv)).setCompoundDrawablesRelativeWithIntrinsicBounds(
                    "1".equals(item.getRoomUserInfoModel().getSex()) ? R.mipmap.together_room_boy_iocn : R.mipmap.together_room_girl_icon,
                    0, 0, 0);

            helper.setText(R.id.desc_tv, item.getRoomUserInfoModel().getLabel());
        }
        // Taps on this view reach the adapter's child-click listener rather than the item-click
        // listener.
        helper.addOnClickListener(R.id.together_see_sv);
    }

}
