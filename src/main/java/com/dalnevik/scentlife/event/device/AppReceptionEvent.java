/*
 * Data-free event; receivers react to its class alone.
 */
package com.dalnevik.scentlife.event.device;

public class AppReceptionEvent {
    public AppReceptionEvent() {
    }
}
