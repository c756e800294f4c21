/*
 * Holds one process-wide WebSocket connection and routes each incoming JSON frame to up to two
 * listeners, inWebSocketMessage and roomWebSocketMessage. initWebSocket builds an anonymous
 * CommWebSocketClient, stores it in a static field and blocks until the connect attempt ends;
 * connect() repeats that with the last url. Incoming frames are parsed as CommSocketMessageBean,
 * pings are answered with a pong, other codes are dispatched to typed callbacks, and then the raw
 * text goes to each non-null listener. sendMessage writes only while the socket is open, and
 * closeConnect closes and clears the static client.
 */
package com.video.pets.togethersee.utils;

import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;

import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.json.JSONToBeanHandler;

import java.net.URI;

import org.java_websocket.handshake.ServerHandshake;

/**
 * Both listeners are plain fields read from the client's callbacks; passing null to a setter
 * detaches that listener, because every dispatch checks for null.
 */
public class WebSocketUtil {
    /**
     * Static and shared: initWebSocket overwrites it without touching the previous client, and
     * closeConnect sets it back to null.
     */
    private static CommWebSocketClient commWebSocketClient;
    /**
     * Saved by initWebSocket so connect() can rebuild the client; while it is null or empty,
     * connect() does nothing.
     */
    private String url;
    /**
     * Public static flag; within this class it is only cleared by closeConnect and logged in
     * onClose.
     */
    public static boolean reconnectChatRoom;
    /**
     * Receives open, close, match and reconnect results and every raw message, but none of the
     * room-only codes.
     */
    private InWebSocketMessage inWebSocketMessage;
    private InWebSocketMessage roomWebSocketMessage;
    private CountDownTimer countDownTimer;

    private WebSocketUtil() {

    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, and JVM class
     * initialization makes that happen once.
     */
    public static WebSocketUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void setRoomWebSocketMessage(InWebSocketMessage webSocketMessage) {
        this.roomWebSocketMessage = webSocketMessage;
    }

    public void setWEbSocketMessage(InWebSocketMessage webSocketMessage) {
        this.inWebSocketMessage = webSocketMessage;
    }


    private static class SingletonHolder {
        private static WebSocketUtil INSTANCE = new WebSocketUtil();
    }

    /**
     * Each call creates a fresh client for url. connectBlocking makes the caller wait until the
     * handshake succeeds or fails, and an exception there is only logged.
     */
    public void initWebSocket(String url) {
        this.url = url;
        URI uri = URI.create(url);
        commWebSocketClient = new CommWebSocketClient(uri) {
            @Override
            public void onMessage(String message) {
                KLog.e("CommWebSocketClient", message);
                try {
                    // A frame that fails to parse lands in the catch below, and its raw text is
                    // still forwarded afterwards.
                    CommSocketMessageBean socketMessageBean = JSONToBeanHandler.fromJsonString(message, CommSocketMessageBean.class);
                    if (socketMessageBean != null) {
                        // Codes with no case here, such as AUTH_FAIL_PROTO, EROR_PROTO or
                        // MATCH_MATCHING_PROTO, produce no typed callback, only onMessage.
                        switch (socketMessageBean.getCode()) {
                            case CommScoketType.PING_PROTO://心跳
                                // Heartbeat reply: a bean holding only PONG_PROTO, sent through
                                // sendMessage, so it is dropped if the socket is no longer open.
                                sendMessage(JSONToBeanHandler.toJsonString(new CommSocketMessageBean(CommScoketType.PONG_PROTO)));
                                break;
                            case CommScoketType.SYST_PROTO://系统消息 信息
                                KLog.e("SYST_PROTO ");
                                if (roomWebSocketMessage != null && socketMessageBean != null) {
                                    roomWebSocketMessage.onSystemMessage(socketMessageBean.getMsg());
                                }
                                break;
                            case CommScoketType.MESS_PROTO://聊天室下发信息onMessageTransmission
                                if (roomWebSocketMessage != null && socketMessageBean != null) {
                                    roomWebSocketMessage.onMessageTransmission(socketMessageBean.getData());
                                }
                                break;
                            case CommScoketType.AUTH_SUCC_PROTO://身份验证通过
                                if (roomWebSocketMessage != null) {
                                    roomWebSocketMessage.onAuthSucc();
                                }
                                break;
                            case CommScoketType.MATCH_SUCC_PROTO://匹配成功
                                // Without a data object there is no roomId, so neither listener
                                // gets onMatchSucc, though both still get the raw message.
                                if (socketMessageBean.getData() != null) {
                                    if (inWebSocketMessage != null) {
                                        inWebSocketMessage.onMatchSucc(socketMessageBean.getData().getRoomId());
                                    }
                                    if (roomWebSocketMessage != null) {
                                        roomWebSocketMessage.onMatchSucc(socketMessageBean.getData().getRoomId());
                                    }
                                }
                                break;
                            case CommScoketType.MATCH_FAIL_PROTO://匹配失败
                                if (inWebSocketMessage != null) {
                                    inWebSocketMessage.onMatchFail();
                                }
                                if (roomWebSocketMessage != null) {
                                    roomWebSocketMessage.onMatchFail();
                                }
                                break;
                            case CommScoketType.ENTER_CHAT_ROOM://进入聊天室
                                if (roomWebSocketMessage != null) {
                                    roomWebSocketMessage.onEnterChatRoom();
                                }

                                break;
                            case CommScoketType.RECONNECT_FAILED://重进聊天室失败
                                KLog.e("roomWebSocketMessage " + roomWebSocketMessage);
                                if (inWebSocketMessage != null) {
                                    inWebSocketMessage.onReconnectFailed();
                                }
                                if (roomWebSocketMessage != null) {
                                    roomWebSocketMessage.onReconnectFailed();
                                }
                                break;
                            case CommScoketType.RECONNECT_SUCCESS://重新进入聊天室 成功
                                // Same rule as match success: a reconnect success without data is
                                // reported only through onMessage.
                                if (socketMessageBean.getData() != null) {
                                    if (inWebSocketMessage != null) {
                                        inWebSocketMessage.onReconnectSuccess(socketMessageBean.getData().getRoomId());
                                    }
                                    if (roomWebSocketMessage != null) {
                                        roomWebSocketMessage.onReconnectSuccess(socketMessageBean.getData().getRoomId());
                                    }
                                }
                                break;
                            case CommScoketType.EXIT_CHAT_ROOM://退出聊天室
                                if (roomWebSocketMessage != null) {
                                    roomWebSocketMessage.onExitChatRoom(socketMessageBean.getData().getRoomId());
                                }
                                break;
                            case CommScoketType.CHAT_ROOM_CLOSED://侦听状态改变-房间已关闭
                                if (roomWebSocketMessage != null) {
                                    roomWebSocketMessage.onChatRoomClosed();
                                }
                                break;
                            case CommScoketType.CHAT_ROOM_FULL://房间已满
                                if (roomWebSocketMessage != null) {
                                    roomWebSocketMessage.onChatRoomFull();
                                }
                                break;
                            case CommScoketType.CHAT_ROOM_NEW_USER_ENTER:
                                if (roomWebSocketMessage != null) {
                                    roomWebSocketMessage.onChatRoomNewUserEnter(socketMessageBean.getData().getUserId());
                                }
                                break;
                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    KLog.e(e.toString());
                }
                // Runs after the try block, so every frame, parsed or not, reaches each attached
                // listener's onMessage after any typed callback.
                if (inWebSocketMessage != null) {
                    inWebSocketMessage.onMessage(message);
                }
                if (roomWebSocketMessage != null) {
                    roomWebSocketMessage.onMessage(message);
                }
            }

            @Override
            public void onOpen(ServerHandshake serverHandshake) {
                super.onOpen(serverHandshake);

                // The room listener is notified before the general one, the reverse of the order
                // used in the message dispatch.
                if (roomWebSocketMessage != null) {
                    roomWebSocketMessage.onOpen();
                }
                if (inWebSocketMessage != null) {
                    inWebSocketMessage.onOpen();
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                KLog.e("onError " + e.toString());
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                super.onClose(code, reason, remote);
                KLog.e("onClose code" + code + " reason " + reason + " remote " + remote);
                // A close is reported to both listeners as onError, so a normal close and a
                // dropped link look the same to them; the socket-level onError above only logs.
                if (roomWebSocketMessage != null) {
                    roomWebSocketMessage.onError();

                }
                if (inWebSocketMessage != null) {
                    inWebSocketMessage.onError();
                }
                KLog.e("onClose reconnectChatRoom "+reconnectChatRoom);
            }
        };
        try {

            commWebSocketClient.connectBlocking();
        } catch (Exception e) {
            KLog.e("Exception " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Builds a new client from the stored url and does not reuse or close the previous client
     * object.
     */
    public void connect() {
        if (!TextUtils.isEmpty(url)) {
            initWebSocket(url);
        }
    }

    public void sendMessage(String message) {
        KLog.e("sendMessage " + message);
        // Messages are dropped silently when no client exists or it is not open, for example
        // before initWebSocket or after closeConnect.
        if (commWebSocketClient != null && commWebSocketClient.isOpen()) {
            commWebSocketClient.send(message);
        }
    }

    public static void closeConnect() {
        try {
            // The flag is cleared before closing, so it is false even if close() throws.
            WebSocketUtil.reconnectChatRoom=false;
            if (commWebSocketClient != null) {
                commWebSocketClient.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block clears the static reference even when close throws, so later
            // sendMessage calls do nothing until initWebSocket runs again.
            commWebSocketClient = null;
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that first creates the singleton.
     */
    private Handler timerHandler = new Handler();
    Runnable myTimerRun = new Runnable() {
        //每隔 5 秒重新投递自身
        @Override
        public void run() {
            // Once posted, the runnable reschedules itself every 5000 ms and does nothing else; it
            // stops only when removed from timerHandler.
            timerHandler.postDelayed(this, 5000);
        }
    };


}
