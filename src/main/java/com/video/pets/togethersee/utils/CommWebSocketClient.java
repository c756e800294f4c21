/*
 * WebSocket client over org.java_websocket whose four lifecycle callbacks only write log lines
 * through KLog. It keeps no state and dispatches nothing, so any real handling comes from
 * subclasses such as the anonymous one built in WebSocketUtil, which call super before their own
 * work.
 */
package com.video.pets.togethersee.utils;

import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class CommWebSocketClient extends WebSocketClient {


  public CommWebSocketClient(URI serverUri) {
    super(serverUri);
  }

  @Override
  public void onOpen(ServerHandshake serverHandshake) {
    KLog.e("JWebSocketClient", "onOpen()");
  }

  @Override
  public void onMessage(String message) {
    KLog.e("JWebSocketClient", "onMessage()");
  }

  @Override
  public void onClose(int code, String reason, boolean remote) {
    // remote is the library's flag telling whether the peer started the close; reason may be
    // empty.
    KLog.e("JWebSocketClient", "onClose() reason " + reason + " remote " + remote);
  }

  @Override
  public void onError(Exception e) {
    KLog.e("JWebSocketClient", "onError() " + e.toString());

  }
}
