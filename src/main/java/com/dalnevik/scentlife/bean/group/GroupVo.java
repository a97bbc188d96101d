package com.dalnevik.scentlife.bean.group;

import com.dalnevik.scentlife.bean.device.DeviceVo;

import java.io.Serializable;
import java.util.List;

/**
 * 分组
 */
public class GroupVo implements Serializable {

    private long gid;
    private String name;
    // 默认分组
    private boolean preferred;
    // 设备数量
    private int num;
    private String oilName;
    /**
     * Devices of the group, filled by the client after it loads them; the server does not send it.
     */
    private List<DeviceVo> deviceVos;

    public long getGid() {
        return gid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isPreferred() {
        return preferred;
    }

    public int getNum() {
        return num;
    }

    public String getOilName() {
        return oilName;
    }

    public void setOilName(String oilName) {
        this.oilName = oilName;
    }

    public List<DeviceVo> getDeviceVos() {
        return deviceVos;
    }

    public void setDeviceVos(List<DeviceVo> deviceVos) {
        this.deviceVos = deviceVos;
    }
}
