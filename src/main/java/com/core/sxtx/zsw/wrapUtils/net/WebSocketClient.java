/*
 * Keeps Java-WebSocket's connection handling and gives each callback one Timber log line. The
 * constructor only passes the URI on, so opening the connection (connect) is left to the caller.
 */
package com.core.sxtx.zsw.wrapUtils.net;

import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

import timber.log.Timber;

/**
 * A websocket client whose callbacks only log, so that callers override just what they need.
 */
public class WebSocketClient extends org.java_websocket.client.WebSocketClient {

    public WebSocketClient(URI serverUri) {
        super(serverUri);
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        Timber.d("websocket open %s", getURI());
    }

    @Override
    public void onMessage(String message) {
        Timber.d("websocket message %s", message);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        // The remote flag, which tells whether the server closed the socket, is not logged.
        Timber.d("websocket closed %s %s", code, reason);
    }

    @Override
    public void onError(Exception ex) {
        Timber.e(ex, "websocket error");
    }
}
