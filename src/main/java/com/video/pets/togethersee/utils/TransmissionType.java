package com.video.pets.togethersee.utils;

/**
 * Sub-types of relayed chat-room messages. Request 6 is paired with response 7.
 */
public interface TransmissionType {
    int ChangeVideo=1;//更换视频
    int SystemText =2;//系统文案
    int RefreshPlayList =3;//刷新播放列表
    int AgreeChangeVideo =4;//同意更换视频
    int VideoUrl =5;//视频url
    int ProgressReq =6;//更换进度信息 请求
    int ProgressResq =7;//更换进度信息 响应


}
