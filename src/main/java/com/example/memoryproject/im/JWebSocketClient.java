/*
 * Logs each open, message, close and error event of a WebSocket connection and does nothing more;
 * subclasses add behaviour by overriding and calling super so the log lines stay.
 */
package com.example.memoryproject.im;

import com.orhanobut.logger.Logger;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

/**
 * 聊天长连接；JWebSocketClientService 覆写 onOpen/onMessage 把事件转成广播
 */
public class JWebSocketClient extends WebSocketClient {

    public JWebSocketClient(URI serverUri) {
        super(serverUri);
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        Logger.i("websocket open");
    }

    @Override
    public void onMessage(String message) {
        Logger.i(message);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        Logger.i("websocket close " + code + " " + reason);
    }

    /**
     * Only logs; nothing here closes or reconnects.
     */
    @Override
    public void onError(Exception ex) {
        Logger.e("websocket error " + ex);
    }
}
