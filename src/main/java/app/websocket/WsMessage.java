/*
 * Shape of one WebSocket message as Gson reads it: a type name, a data string and an item.
 */
package app.websocket;

import com.bravobex.network.websocket.WSItemEntity;

/**
 * 消息格式
 */

public class WsMessage {
    public String type;
    public String data;
    public WSItemEntity item;
}
