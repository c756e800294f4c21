package com.video.pets.togethersee.utils;

/**
 * Records how the user reached a room. 0 means none of the specific routes.
 */
public interface RoomJoinType {
    int JoinTypeDefault=0;//默认类型
    int JoinTypeRoomList=1;//通过roomList
    int JoinTypeLink=2;//通过link
    int JoinTypeFriend=3;//邀请好友加入
}
