/*
 * Parses a WebSocket JSON message and leaves the result in public fields instead of returning it.
 * dispatch maps the type name to a code in messageType, and partItem keeps the item of the latest
 * partSend message. Callers read these fields after dispatch returns true.
 */
package app.websocket;

import com.google.gson.Gson;
import com.bravobex.network.websocket.WSItemEntity;

/**
 * 消息解析分发
 */

public class WsMessageDispatcher {
    private static WsMessageDispatcher instance;
    public Gson gson = new Gson();

    public int messageType;//0: consumedDuction, 1: taskClose, 2: ductionConfirm, 3: taskSuccess, 4: partSend
    public WSItemEntity partItem;

    private WsMessageDispatcher() {

    }

    public static WsMessageDispatcher getInstance() {
        if (instance == null) {
            instance = new WsMessageDispatcher();
        }
        return instance;
    }

    /**
     * An empty string parses to null and returns false. {"type":"taskClose","item":{}} sets
     * messageType to 1 and returns true. An unknown type also returns true but leaves messageType
     * at its previous value, and malformed JSON throws from fromJson.
     */
    public boolean dispatch(String message) {
        WsMessage wsMessage = gson.fromJson(message, WsMessage.class);
        if (wsMessage == null || wsMessage.type == null || wsMessage.item == null) {//数据异常
            return false;
        }

        if(wsMessage.type.equals("consumedDuction")){
            messageType = 0;
        }else if(wsMessage.type.equals("taskClose")){
            messageType = 1;
        }else if(wsMessage.type.equals("ductionConfirm")){
            messageType = 2;
        }else if(wsMessage.type.equals("taskSuccess")){
            messageType = 3;
        }else if(wsMessage.type.equals("partSend")){
            messageType = 4;
            partItem = wsMessage.item ;
        }
        return true;
    }
}
