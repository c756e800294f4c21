package com.netease.nim.uikit.business.session.constant;

/**
 * @desc 视频类型
 */

public interface RtcType {

    /**
     * 发起方发送取消
     */
    int Cancel = 2;
    /**
     * 接收方的拒绝
     */
    int Refuse = 3;

    /**
     * 超时
     */
    int TimeOut = 4;

    /**
     * 忙线
     */
    int Busy = 5;
    /**
     * 挂断
     */
    int EndCall = 6;

    /**
     * 拒绝
     */
    int Refuse_Together = 7;


    /**
     * 通话中
     */
    int Calling = 1;

    /**
     * 空闲
     */
    int Idle = 0;

}
