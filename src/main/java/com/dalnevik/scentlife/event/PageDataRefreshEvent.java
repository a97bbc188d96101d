/*
 * Event that carries only a type string, set once at construction.
 */
package com.dalnevik.scentlife.event;

public class PageDataRefreshEvent {

    private String type;

    public PageDataRefreshEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
