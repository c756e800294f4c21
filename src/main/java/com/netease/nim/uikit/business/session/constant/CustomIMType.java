package com.netease.nim.uikit.business.session.constant;

/**
 * @desc 自定义消息类型
 */

public interface CustomIMType {

    /**
     * Shared name for all custom messages; the ints below tell them apart.
     */
    String CustomIMMessage = "CustomIMMessage";

    int Normal = 1; //普通消息
    int Rtc = 2;  //视频消息
    int ChangeVideo = 3;  //切换视频消息
    int BiXin = 4;  //比心消息
    int inviteSendMessage = 5 ;//群内推荐所有消息


}
