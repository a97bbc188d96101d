package com.dalnevik.scentlife.event.message;

/**
 * A push message arrived; type is the message's type, for example "lowLiquidLevel".
 */
public class MessageRefreshEvent {

    private String type;

    public MessageRefreshEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
