/*
 * Packs a Bluetooth broadcast's action and its EXTRA_DATA extra into one object that can be passed
 * on as an event.
 */
package com.dalnevik.scentlife.event.device;

import android.content.Intent;

import com.dalnevik.scentlife.ble.BleConstant;
import com.dalnevik.scentlife.ble.BleVo;

public class BleDeviceEvent {

    private String action;
    private byte[] bytes;
    private BleVo bleVo;

    public BleDeviceEvent(String action, Intent intent) {
        this.action = action;
        // Scan actions carry a serializable BleVo and all other actions a byte array. Exactly one
        // of bleVo or bytes is filled at construction and the other stays null, and intent must
        // not be null.
        if (BleConstant.ACTION_GATT_SCAN.equals(action)) {
            this.bleVo = (BleVo) intent.getSerializableExtra(BleConstant.EXTRA_DATA);
        } else {
            this.bytes = intent.getByteArrayExtra(BleConstant.EXTRA_DATA);
        }
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public BleVo getBleVo() {
        return bleVo;
    }

    public void setBleVo(BleVo bleVo) {
        this.bleVo = bleVo;
    }
}
