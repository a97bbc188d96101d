/*
 * Holds the live state of one pump channel of a scent device, filled from raw BLE reply byte
 * arrays and read back through getters. setStatusArray, setOilArray and setStatsArray each split a
 * reply into integers with BleUtils.analysisDeviceArray and copy them into fields by position,
 * while setOilInfo reads fixed byte offsets; a value that a reply is too short to carry keeps its
 * earlier value. The oil percentage is shared state: the two capacity setters recompute it from
 * both capacities, whereas the array parsers overwrite it directly. isNetwork reads the bit string
 * that isUpdate caches, so isUpdate must run first.
 */
package com.dalnevik.scentlife.bean.device;

import android.text.TextUtils;

import com.dalnevik.scentlife.ble.BleUtils;
import com.dalnevik.scentlife.utils.Utils;

import java.io.Serializable;

public class PumpVo implements Serializable {

    private int nid;
    // 通道
    private int channel = 0;
    // 工作状态
    private int workState = 0;
    // 异常状态
    private int abnormalState;
    // 功能状态
    private int functionState = 0x07;
    //当前定时器
    private int curTimerId;
    /**
     * Defaults to 1 until setOilArray reads a detection type; setOilInfo reads its own type byte
     * but keeps it in a local and never stores it here.
     */
    private int oilDetectionType = 1;
    private int oilLeftPercentage;
    private int oilLeftDays;
    /**
     * Starts at 0, so setting only the total gives a percentage of 0 until a left capacity
     * arrives.
     */
    private int oilLeftCapacity = 0;
    private int oilTotalCapacity;
    private int consumptionRate;

    private int lightMode = 0;
    /**
     * Bit string of workState cached by isUpdate and read by isNetwork; it is null until isUpdate
     * first runs.
     */
    private String binary;
    private String oilName;
    // 运行时间
    private int runTime;
    /**
     * Created on demand by getCurTimer; setCurTimer keeps curTimerId in step with it.
     */
    private TimerVo curTimer;

    public int getNid() {
        return nid;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getWorkState() {
        return workState;
    }

    public void setWorkState(int workState) {
        this.workState = workState;
    }

    public int getAbnormalState() {
        return abnormalState;
    }

    public void setAbnormalState(int abnormalState) {
        this.abnormalState = abnormalState;
    }

    public int getCurTimerId() {
        return curTimerId;
    }

    public void setCurTimerId(int curTimerId) {
        this.curTimerId = curTimerId;
    }

    public int getRunTime() {
        return runTime;
    }

    public void setRunTime(int runTime) {
        this.runTime = runTime;
    }

    public String getOilName() {
        return oilName;
    }

    public void setOilName(String oilName) {
        this.oilName = oilName;
    }

    public int getOilDetectionType() {
        return oilDetectionType;
    }

    public void setOilDetectionType(int oilDetectionType) {
        this.oilDetectionType = oilDetectionType;
    }

    public int getOilLeftPercentage() {
        return oilLeftPercentage;
    }

    public void setOilLeftPercentage(int oilLeftPercentage) {
        this.oilLeftPercentage = oilLeftPercentage;
    }

    public int getOilLeftDays() {
        return oilLeftDays;
    }

    public void setOilLeftDays(int oilLeftDays) {
        this.oilLeftDays = oilLeftDays;
    }

    public int getOilTotalCapacity() {
        return oilTotalCapacity;
    }

    public void setOilTotalCapacity(int oilTotalCapacity) {
        this.oilTotalCapacity = oilTotalCapacity;
        // The percentage is recomputed in float from the current left capacity and then truncated:
        // left 30 and total 120 give 30*100/120 = 25.0, so 25; left 1 and total 3 give 33.33, so
        // 33.
        this.oilLeftPercentage = (int) (oilLeftCapacity * 100.0f / oilTotalCapacity);
    }

    public int getConsumptionRate() {
        return consumptionRate;
    }

    public void setConsumptionRate(int consumptionRate) {
        this.consumptionRate = consumptionRate;
    }

    public int getOilLeftCapacity() {
        return oilLeftCapacity;
    }

    public void setOilLeftCapacity(int oilLeftCapacity) {
        this.oilLeftCapacity = oilLeftCapacity;
        // Uses whatever total was set before, so when both capacities change, the percentage is
        // correct only after the second of the two setters has run.
        this.oilLeftPercentage = (int) (oilLeftCapacity * 100.0f / oilTotalCapacity);
    }

    public int getLightMode() {
        return lightMode;
    }

    public void setLightMode(int lightMode) {
        this.lightMode = lightMode;
    }

    public TimerVo getCurTimer() {
        // Never returns null: a blank TimerVo is created and kept on first access, but curTimerId
        // is not updated from it.
        if (curTimer == null) curTimer = new TimerVo();
        return curTimer;
    }

    public void setCurTimer(TimerVo curTimer) {
        this.curTimer = curTimer;
        // Copies the timer's id so that getCurTimerId matches the attached timer.
        this.curTimerId = curTimer.getTimerId();
    }

    public int getFunctionState() {
        return functionState;
    }

    public void setFunctionState(int functionState) {
        this.functionState = functionState;
    }

    public void setStatusArray(byte[] array) {
        // Entries of data are taken by position; a short reply leaves the later fields at their
        // previous values instead of resetting them.
        int[] data = BleUtils.analysisDeviceArray(array.length / 2, 2, array);
        if (data.length > 0) this.workState = data[0];
        if (data.length > 1) this.abnormalState = data[1];
        if (data.length > 2) this.functionState = data[2];

        // Light mode is read only when character 11 of the binary string of functionState is '1'.
        // It comes from bytes 6 to 9 of the raw array (data[3] and data[4]), so both must be there.
        if (Utils.replaceBinary(this.functionState).charAt(11) == '1') {
            if (data.length > 4)
                this.lightMode = BleUtils.bytesToInt(BleUtils.copyBytes(array, 6, 4));
        }
    }

    public void setOilArray(byte[] array) {
        // Fields are assigned directly, so oilLeftPercentage is taken from the reply as given
        // rather than recomputed from the capacities as the setters do.
        int[] data = BleUtils.analysisDeviceArray(array.length / 2, 2, array);
        //释香液检测方式
        if (data.length > 0) this.oilDetectionType = data[0];
        //释香液剩余量
        if (data.length > 1) {
            this.oilLeftPercentage = data[1];
        }
        //释香液剩余天数
        if (data.length > 2) {
            this.oilLeftDays = data[2];
        }
        //释香液剩余容量
        if (data.length > 3) {
            this.oilLeftCapacity = data[3];
        }
        //释香液总容积
        if (data.length > 4) {
            this.oilTotalCapacity = data[4];
        }
        //释香器消耗率
        if (data.length > 5) {
            this.consumptionRate = data[5];
        }
    }

    public void setStatsArray(byte[] array) {
        int[] data = BleUtils.analysisDeviceArray(array.length / 2, 2, array);
        // Only the first value is used; anything beyond it in the reply is ignored.
        if (data.length > 0) this.runTime = data[0];
    }

    public boolean isUpdate() {
        // Refreshes the cached bit string from the current workState; isNetwork relies on this
        // having run after the latest workState change.
        this.binary = Utils.replaceBinary(this.workState);
        // TextUtils.isEmpty treats null and an empty string alike, so either one yields false.
        if (!TextUtils.isEmpty(binary))
            return binary.charAt(11) == '1';
        else return false;
    }

    public boolean isNetwork() {
        // Reads the cache rather than workState, so a workState change since the last isUpdate
        // call is not seen here.
        if (!TextUtils.isEmpty(binary))
            return binary.charAt(10) == '1';
        else return false;
    }

    public void setOilInfo(byte[] array) {
        // Byte 6 holds the type, and the two-byte values start at byte 7, each field taking the
        // next two bytes.
        int point = 6;
        oilLeftPercentage = BleUtils.bytesToShort(BleUtils.copyBytes(array, point + 1, 2));
        // Formatting a byte with %02X prints its unsigned value, so parsing it back gives 0 to
        // 255; for example 0x02 gives 2.
        String type = String.format("%02X", array[point]);
        // 释香器提供的精确计算，包含天数，剩余容量、总容量、消耗速率
        if (Integer.parseInt(type, 16) == 2) {
            // Only type 2 carries days, left capacity, total and rate, at bytes 9-10, 11-12, 13-14
            // and 15-16; for other types those fields keep their earlier values. The percentage is
            // not recomputed from the capacities here.
            oilLeftDays = BleUtils.bytesToShort(BleUtils.copyBytes(array, point + 3, 2));
            oilLeftCapacity = BleUtils.bytesToShort(BleUtils.copyBytes(array, point + 5, 2));
            oilTotalCapacity = BleUtils.bytesToShort(BleUtils.copyBytes(array, point + 7, 2));
            consumptionRate = BleUtils.bytesToShort(BleUtils.copyBytes(array, point + 9, 2));
        }
    }
}
