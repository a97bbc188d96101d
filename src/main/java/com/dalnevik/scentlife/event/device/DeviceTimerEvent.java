/*
 * Event wrapping a TimerVo list as passed. The sender and receivers share the same list reference,
 * so any change to it is seen on both sides.
 */
package com.dalnevik.scentlife.event.device;

import com.dalnevik.scentlife.bean.device.TimerVo;

import java.util.List;

public class DeviceTimerEvent {
    private List<TimerVo> list;

    public DeviceTimerEvent(List<TimerVo> list) {
        this.list = list;
    }

    public List<TimerVo> getList() {
        return list;
    }

    public void setList(List<TimerVo> list) {
        this.list = list;
    }
}
