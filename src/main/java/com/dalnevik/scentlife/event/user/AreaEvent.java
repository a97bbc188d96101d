/*
 * Event wrapping one AreaVo, set at construction and replaceable through the setter.
 */
package com.dalnevik.scentlife.event.user;

import com.dalnevik.scentlife.bean.user.AreaVo;

public class AreaEvent {

    private AreaVo areaVo;

    public AreaEvent(AreaVo areaVo) {
        this.areaVo = areaVo;
    }

    public AreaVo getAreaVo() {
        return areaVo;
    }

    public void setAreaVo(AreaVo areaVo) {
        this.areaVo = areaVo;
    }
}
