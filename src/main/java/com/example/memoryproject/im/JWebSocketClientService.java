/*
 * Bound or started Android service that owns one chat WebSocket client and turns its events into
 * app-local broadcasts. Each start command either re-announces an open connection or makes a new
 * client when none exists or the last one closed. Other screens bind through
 * JWebSocketClientBinder to reach sendMsg, and listen for ACTION_OPEN and ACTION_MESSAGE to react.
 */
package com.example.memoryproject.im;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

/**
 * 保持聊天 WebSocket：连上后发 ACTION_OPEN，收到的每条消息以 ACTION_MESSAGE 广播（extra "message"）
 */
public class JWebSocketClientService extends Service {

    public static final String WS_URL = "ws://api.service.example:8282";
    public static final String ACTION_OPEN = "com.nwyp.tianqi.open.content";
    public static final String ACTION_MESSAGE = "com.nwyp.tianqi.content";

    public JWebSocketClient client;
    private final JWebSocketClientBinder binder = new JWebSocketClientBinder();

    /**
     * Local binder: hands bound callers this same service instance, so they share the one client
     * field.
     */
    public class JWebSocketClientBinder extends Binder {
        public JWebSocketClientService getService() {
            return JWebSocketClientService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // An already open socket is only announced again, so a caller that starts the service late
        // still learns it is connected; a socket still connecting or closing matches neither
        // branch and is left alone, so no second client is made.
        if (client != null && client.isOpen()) {
            broadcast(ACTION_OPEN, null);
        } else if (client == null || client.isClosed()) {
            connect();
        }
        // START_STICKY asks Android to recreate the service after it is killed, which runs this
        // method again and reconnects.
        return START_STICKY;
    }

    private void connect() {
        // Anonymous subclass keeps the parent's logging through super before broadcasting.
        client = new JWebSocketClient(URI.create(WS_URL)) {
            @Override
            public void onOpen(ServerHandshake handshakedata) {
                super.onOpen(handshakedata);
                broadcast(ACTION_OPEN, null);
            }

            @Override
            public void onMessage(String message) {
                super.onMessage(message);
                broadcast(ACTION_MESSAGE, message);
            }
        };
        client.connect();
    }

    private void broadcast(String action, String message) {
        Intent intent = new Intent(action);
        // Limits delivery to receivers inside this app.
        intent.setPackage(getPackageName());
        if (message != null) {
            intent.putExtra("message", message);
        }
        sendBroadcast(intent);
    }

    public void sendMsg(String msg) {
        // When the socket is not open the message is dropped without notice.
        if (client != null && client.isOpen()) {
            client.send(msg);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (client != null) {
            client.close();
        }
    }
}
