/*
 * Describes one Bluetooth device as a Room row in table BleVo, with its mac, name, type code, sn
 * and owning uid. Room builds rows through the empty constructor and the setters. Scan code uses
 * the three-argument constructor, which fills uid itself and leaves sn null. Being Serializable,
 * an instance can be passed in an Intent or Bundle.
 */
package com.dalnevik.scentlife.ble;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.dalnevik.scentlife.app.ScentLifeApplication;

import java.io.Serializable;

/**
 * A Bluetooth device found by a scan, saved per user once it was connected.
 */
@Entity(tableName = "BleVo")
public class BleVo implements Serializable {

    /**
     * The key is the mac alone, so the table holds at most one row per mac, whatever its uid.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "mac")
    private String mac;

    @ColumnInfo(name = "ble_name")
    private String bleName;

    // 厂商数据中的型号，可为空串
    @ColumnInfo(name = "type_code")
    private String typeCode;

    @ColumnInfo(name = "sn")
    private String sn;

    @ColumnInfo(name = "uid")
    private long uid;

    public BleVo() {
    }

    /**
     * For scan results: the row belongs to the user signed in when the device was found.
     */
    @Ignore
    public BleVo(@NonNull String mac, String bleName, String typeCode) {
        this.mac = mac;
        this.bleName = bleName;
        this.typeCode = typeCode;
        // uid is read once, here, so it keeps whichever user getUid reports when the object is
        // built and does not follow a later sign-in change.
        this.uid = ScentLifeApplication.getInstance().getUid();
    }

    @NonNull
    public String getMac() {
        return mac;
    }

    public void setMac(@NonNull String mac) {
        this.mac = mac;
    }

    public String getBleName() {
        return bleName;
    }

    public void setBleName(String bleName) {
        this.bleName = bleName;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
