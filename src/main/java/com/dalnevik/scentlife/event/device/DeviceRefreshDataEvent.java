/*
 * Event wrapping one DeviceVo. It is given at construction and can be replaced by the setter, and
 * the reference is held as passed.
 */
package com.dalnevik.scentlife.event.device;

import com.dalnevik.scentlife.bean.device.DeviceVo;

public class DeviceRefreshDataEvent {
    private DeviceVo deviceVo;

    public DeviceRefreshDataEvent(DeviceVo deviceVo) {
        this.deviceVo = deviceVo;
    }

    public DeviceVo getDeviceVo() {
        return deviceVo;
    }

    public void setDeviceVo(DeviceVo deviceVo) {
        this.deviceVo = deviceVo;
    }
}
