/*
 * WebSocket client using the RFC 6455 draft. It logs open, close and error events, and keeps a
 * connected flag that is set on open and cleared on close. Incoming text messages are ignored.
 */
package app.websocket;

import android.util.Log;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

public class SimpleWebSocketClient extends WebSocketClient {

    private boolean connected = false;

    public SimpleWebSocketClient(URI serverUri) {
        super(serverUri, new Draft_6455());
    }


    @Override
    public void onOpen(ServerHandshake handshakedata) {
        Log.e("sscoket", "onOpen");
        connected = true;
        // Sends an empty text frame as soon as the handshake succeeds.
        send("");
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        Log.e("sscoket", "onClose");
        connected = false;
    }

    @Override
    public void onError(Exception ex) {
        Log.e("sscoket", "onError--" + ex.getMessage());
    }
}
