/*
 * Stores a logged-in user's profile fields in shared preferences under fixed keys, then asks the
 * application to send the device token.
 */
package com.video.pets.comm.utils;

import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.video.pets.login.model.UserBean;
import com.video.pets.app.TigerApplication;

public class UserManager {

    public static void saveUserInfo(UserBean userBean) {
        // A null user skips every store, but sendDeviceToken below still runs.
        if (userBean != null) {

            SPUtils.getInstance().put("user_name", userBean.getNickName());
            SPUtils.getInstance().put("user_avatar", userBean.getAvatar());
            SPUtils.getInstance().put("create_time", userBean.getCreateTime());
            SPUtils.getInstance().put("mobile", userBean.getMobile());
            SPUtils.getInstance().put("wechat", userBean.getWechat());
            SPUtils.getInstance().put("qq", userBean.getQq());
            SPUtils.getInstance().put("user_id", userBean.getUserId());
            // The account id is written twice, under acc_id and under accid, so readers of either
            // key get the same value.
            SPUtils.getInstance().put("acc_id", userBean.getAccId());
            SPUtils.getInstance().put("invite_code", userBean.getInviteCode());
            SPUtils.getInstance().put("accid", userBean.getAccId());
            SPUtils.getInstance().put("sex", userBean.getSex());

        }
        // every login saves its user here, after the token
        TigerApplication.sendDeviceToken();
    }

}
