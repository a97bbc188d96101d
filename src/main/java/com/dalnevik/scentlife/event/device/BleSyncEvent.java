/*
 * Empty event with no fields; only its class carries meaning.
 */
package com.dalnevik.scentlife.event.device;

public class BleSyncEvent {
    public BleSyncEvent() {
    }
}
