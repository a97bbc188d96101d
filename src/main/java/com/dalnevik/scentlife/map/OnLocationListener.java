/*
 * Callback that LocationUtils calls with each resolved location.
 */
package com.dalnevik.scentlife.map;

import com.dalnevik.scentlife.bean.basic.LocationVo;

public interface OnLocationListener {

    /**
     * 地址
     * @param locationVo 地址信息
     */
    void onLocation(LocationVo locationVo);
}
