/*
 * Binds recent chat contacts from the NetEase IM SDK into adapter_message_together_recent_item.
 * Each row shows a display name, the last message text, its date as yyyy-MM-dd, and text colors
 * chosen by theme. The avatar is registered as a clickable child.
 */
package com.video.pets.message.view.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.zallevik.tigerobo.tigerobobaselib.utils.sign.TimeUtils;
import com.video.pets.R;
import com.video.pets.app.TigerApplication;

public class MessageTogetherRecentAdapter extends BaseQuickAdapter<RecentContact, BaseViewHolder> {


    public MessageTogetherRecentAdapter() {
        super(R.layout.adapter_message_together_recent_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecentContact item) {
        TextView user_name_tv = helper.getView(R.id.user_name_tv);
        TextView content_tv = helper.getView(R.id.content_tv);
        String name = item.getFromNick();
        // In a one-to-one chat whose last message came from an account other than the contact,
        // getFromNick is not the contact's name. The name is therefore looked up from the SDK's
        // user info for the contact, falling back to the contact id when none is found.
        if (item.getSessionType() == SessionTypeEnum.P2P && !item.getContactId().equals(item.getFromAccount())) {
            NimUserInfo info = NIMClient.getService(UserService.class).getUserInfo(item.getContactId());
            name = info != null ? info.getName() : item.getContactId();
        }
        user_name_tv.setText(name);
        content_tv.setText(item.getContent());
        helper.setText(R.id.time_tv, TimeUtils.timeStamp2Date(item.getTime(), "yyyy-MM-dd"));
        helper.addOnClickListener(R.id.avater);
        // Both branches set both colors, so a recycled row always follows the current mode.
        if (TigerApplication.isDarkMode()) {
            user_name_tv.setTextColor(mContext.getResources().getColor(R.color.text_one_night));
            content_tv.setTextColor(mContext.getResources().getColor(R.color.text_one_night));
        } else {
            user_name_tv.setTextColor(mContext.getResources().getColor(R.color.text_one));
            content_tv.setTextColor(mContext.getResources().getColor(R.color.text_one));
        }

    }
}
