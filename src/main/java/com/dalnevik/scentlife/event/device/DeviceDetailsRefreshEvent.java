package com.dalnevik.scentlife.event.device;

/**
 * Asks the device details page to reload, after the given delay in milliseconds.
 */
public class DeviceDetailsRefreshEvent {

    private long delay;

    public DeviceDetailsRefreshEvent(long delay) {
        this.delay = delay;
    }

    public long getDelay() {
        return delay;
    }
}
