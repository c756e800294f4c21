package com.video.pets.togethersee.utils;

/**
 * Integer codes compared against the code field of incoming socket messages, so each value must
 * match the server. Only some are routed by WebSocketUtil. The rest reach listeners only through
 * the raw onMessage callback.
 */
public class CommScoketType {

  public static final int PING_PROTO = 10015;//心跳
  public static final int PONG_PROTO = 10016;//心跳回应
  public static final int SYST_PROTO = 10020;//系统下发 信息
  public static final int EROR_PROTO = 10021;//错误信息
  public static final int MESS_PROTO = 10022;//聊天室下发信息
  public static final int AUTH_SUCC_PROTO =10030;//身份验证通过
  public static final int AUTH_FAIL_PROTO =10031;//身份验证失败
  public static final int AUTH_PROTO =10032;//身份验证
  public static final int MATCH_SUCC_PROTO =10040;//匹配成功
  public static final int MATCH_FAIL_PROTO =10041;//匹配失败
  public static final int MATCH_MATCHING_PROTO =10042;//匹配中状态
  public static final int MATCH_CANCLE_PROTO =10043;//取消匹配


  public static final int ENTER_CHAT_ROOM =10050;//进入聊天室并建立聊天室功能通道
  public static final int EXIT_CHAT_ROOM =10051;//退出聊天室
  public static final int RECONNECT_CHAT_ROOM =10052;//重新进入聊天室
  public static final int RECONNECT_FAILED =10053;//重进聊天室失败
  public static final int RECONNECT_SUCCESS =10054;//重进聊天室成功



  /**
   * The 2000x room-state codes sit apart from the 100xx protocol codes. Keep new values out of
   * both ranges to avoid clashes.
   */
  public static final int CHAT_ROOM_CLOSED =20006;//聊天室关闭
  public static final int CHAT_ROOM_FULL =20007;//聊天室已满
  public static final int CHAT_ROOM_NEW_USER_ENTER =20008;//新用户进入聊天室


  //邀请命令
  public static final int INVITATION_ENTER_ROOM = 20001;//邀请 用户进入聊天室
  public static final int INVITATION_EXIT_ROOM = 20002;//离开聊天室


}
