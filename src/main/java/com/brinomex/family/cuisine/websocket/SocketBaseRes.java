package com.brinomex.family.cuisine.websocket;

import java.io.Serializable;

/**
 * A websocket message: type 1 a new requirement nearby, 2 a service request; msg is the JSON of a MsgService.
 */
public class SocketBaseRes implements Serializable {
    private int type;
    private String msg;

    public int getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }
}
