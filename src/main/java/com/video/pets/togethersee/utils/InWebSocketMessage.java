package com.video.pets.togethersee.utils;

/**
 * Two listeners can be registered at once in WebSocketUtil. Every raw frame reaches onMessage,
 * even when a typed callback already fired for it.
 */
public interface InWebSocketMessage {

  void onOpen();//连接成功


  /**
   * WebSocketUtil calls this when the socket closes, not when the library reports an error.
   */
  void onError();//连接错误


  void onMessage(String message); //收到通知 message


  void onMatchSucc(long roomId);//匹配成功 --回调 roomId


  void onMatchFail();//匹配失败


  void onEnterChatRoom();//进入聊天室成功


  void onAuthSucc();//身份验证通过


  void onAuthFail();//身份验证失败


  void onReconnectSuccess(long roomId);//重新进入聊天室 成功


  void onReconnectFailed();//重新进入聊天室 失败


  void onMessageTransmission(CommSocketMessageBean.DataBean data);//消息透传


  void onExitChatRoom(long roomId);//退出聊天室


  void onSystemMessage(String msg);//系统消息


  //邀请的消息进房间
  void onChatRoomClosed();

  void onChatRoomFull();

  void onChatRoomNewUserEnter(long userId);


}
