/*
 * Integer error codes for failed room invites, closed rooms and full rooms.
 */
package com.video.pets.togethersee.utils;

public interface RoomExceptionType {
    //邀请异常弹窗
     int INVITE_COMMAND_NOT_RIGHT=10200;
     int ROOM_IS_CLOSED=10201;
     int ROOM_IS_FULL=10202;
}
