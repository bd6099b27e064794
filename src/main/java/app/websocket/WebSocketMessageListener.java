/*
 * Callback that receives one WebSocket message as a raw string.
 */
package app.websocket;

public interface WebSocketMessageListener {
    /**
     * 接收到消息
     */
    void onMessage(String msg);
}
