package com.dalnevik.scentlife.event;

/**
 * An object was edited (user, group or device); subscribers check its type.
 */
public class ObjectUpdateEvent {

    private Object object;

    public ObjectUpdateEvent(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }
}
