package com.video.pets.coinearn.model;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;

/**
 * Response wrapper: code and message come from BaseBean, the payload is in data.
 */
public class InvitationInfo extends BaseBean {

    private InvitationBean data;

    public InvitationBean getData() {
        return data;
    }

    /**
     * Who invited the user, with which code, when, and the reward.
     */
    public static class InvitationBean {

        private String inviteCode;
        private String inviteUserNickName;
        private String stepReward;
        private String createTime;

        public String getInviteCode() {
            return inviteCode;
        }

        public String getInviteUserNickName() {
            return inviteUserNickName;
        }

        public String getStepReward() {
            return stepReward;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
