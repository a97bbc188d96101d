/*
 * Event class with no fields, whose type alone signals receivers.
 */
package com.dalnevik.scentlife.event;

/**
 * 权限申请权限成功
 */
public class PermissionSuccessEvent {
    public PermissionSuccessEvent() {
    }
}
