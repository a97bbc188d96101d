/*
 * Describes one scheduled run of a scent device and turns raw BLE bytes into TimerVo objects. Two
 * record families are parsed. getTimer and getDeviceTimer read fixed-width records of two-byte
 * shorts and a four-byte timer id. getGrasseTimer and getGrasseDeviceTimer build start and stop
 * from pairs of single bytes and read run and suspend through BleUtils.getGrasseInt. getTimers and
 * getGrasseTimers cut a reply into equal-sized records and hand each one to getTimer or
 * getGrasseTimer. Fields that a parser does not read keep their Java defaults.
 */
package com.dalnevik.scentlife.bean.device;

import com.dalnevik.scentlife.ble.BleUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TimerVo implements Serializable {
    private long appid;
    private int timerId;
    private long nid;
    //定时器序号
    private int serialNum;
    private boolean enable;
    private long uid;
    private String name;
    //模式
    private int mode;
    //开始时间
    private int start;
    //结束时间
    private int stop;
    //运行时间(s)
    private int run;
    //暂停时间(s)
    private int suspend;
    private boolean del;
    private long posttime;
    private long gid;

    /**
     * Set only through setCheck; no parser reads it, and toString leaves it out, as it does gid.
     */
    private boolean check = false;

    public long getAppid() {
        return appid;
    }

    public void setAppid(long appid) {
        this.appid = appid;
    }

    public int getTimerId() {
        return timerId;
    }

    public void setTimerId(int timerId) {
        this.timerId = timerId;
    }

    public long getNid() {
        return nid;
    }

    public void setNid(long nid) {
        this.nid = nid;
    }

    public int getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(int serialNum) {
        this.serialNum = serialNum;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getStop() {
        return stop;
    }

    public void setStop(int stop) {
        this.stop = stop;
    }

    public int getRun() {
        return run;
    }

    public void setRun(int run) {
        this.run = run;
    }

    public int getSuspend() {
        return suspend;
    }

    public void setSuspend(int suspend) {
        this.suspend = suspend;
    }

    public boolean isDel() {
        return del;
    }

    public void setDel(boolean del) {
        this.del = del;
    }

    public long getPosttime() {
        return posttime;
    }

    public void setPosttime(long posttime) {
        this.posttime = posttime;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public long getGid() {
        return gid;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public static TimerVo getDeviceTimer(byte[] array) {
        // Reads a 15-byte record: serial at byte 0; mode, start, stop, run and suspend as two-byte
        // values at 1, 3, 5, 7 and 9; and the timer id as four bytes at 11. There is no enable
        // byte, so enable stays false.
        int point = 0;

        TimerVo timer = new TimerVo();
        // Formatting a byte with %02X prints its unsigned value, so the serial is 0 to 255 even
        // for a negative byte; 0xFF gives 255.
        timer.setSerialNum(Integer.parseInt(String.format("%02X", array[point]), 16));
        timer.setMode(BleUtils.bytesToShort(BleUtils.copyBytes(array, point + 1, 2)));
        timer.setStart(BleUtils.bytesToShort(BleUtils.copyBytes(array, point + 3, 2)));
        timer.setStop(BleUtils.bytesToShort(BleUtils.copyBytes(array, point + 5, 2)));
        timer.setRun(BleUtils.bytesToShort(BleUtils.copyBytes(array, point + 7, 2)));
        timer.setSuspend(BleUtils.bytesToShort(BleUtils.copyBytes(array, point + 9, 2)));
        timer.setTimerId(BleUtils.bytesToInt(BleUtils.copyBytes(array, point + 11, 4)));
        return timer;
    }

    public static TimerVo getGrasseDeviceTimer(byte[] array) {
        // Byte 1 is skipped, so mode is never set, and no timer id is read; both stay 0 and enable
        // stays false.
        int point = 0;

        TimerVo timer = new TimerVo();
        timer.setSerialNum(Integer.parseInt(String.format("%02X", array[point]), 16));
        // Start is the first byte times 60 plus the second: if BleUtils.parseInt returns each
        // byte's value, bytes 8 and 30 give 8*60+30 = 510. Stop is built the same way from bytes 4
        // and 5.
        timer.setStart(BleUtils.parseInt(array[point + 2]) * 60 + BleUtils.parseInt(array[point + 3]));
        timer.setStop(BleUtils.parseInt(array[point + 4]) * 60 + BleUtils.parseInt(array[point + 5]));
        timer.setRun(BleUtils.getGrasseInt(BleUtils.copyBytes(array, point + 6, 2)));
        timer.setSuspend(BleUtils.getGrasseInt(BleUtils.copyBytes(array, point + 8, 2)));
        return timer;
    }

    public static TimerVo getTimer(byte[] array) {
        // Reads a 16-byte record: enable flag at byte 0, where any nonzero value means enabled;
        // serial at 1; mode, start, stop, run and suspend as two-byte values at 2, 4, 6, 8 and 10;
        // and the timer id as four bytes at 12. The length matches the step used by getTimers.
        int point = 0;

        TimerVo timer = new TimerVo();
        timer.setEnable(Integer.parseInt(String.format("%02X", array[point]), 16) > 0 ? true : false);
        timer.setSerialNum(Integer.parseInt(String.format("%02X", array[point + 1]), 16));
        timer.setMode(BleUtils.bytesToShort(BleUtils.copyBytes(array, point + 2, 2)));
        timer.setStart(BleUtils.bytesToShort(BleUtils.copyBytes(array, point + 4, 2)));
        timer.setStop(BleUtils.bytesToShort(BleUtils.copyBytes(array, point + 6, 2)));
        timer.setRun(BleUtils.bytesToShort(BleUtils.copyBytes(array, point + 8, 2)));
        timer.setSuspend(BleUtils.bytesToShort(BleUtils.copyBytes(array, point + 10, 2)));
        timer.setTimerId(BleUtils.bytesToInt(BleUtils.copyBytes(array, point + 12, 4)));
        return timer;
    }

    public static TimerVo getGrasseTimer(byte[] array) {
        // Reads an 11-byte record: serial at 0, mode at 1, start from bytes 2-3, stop from 4-5,
        // enable at 6, run at 7-8 and suspend at 9-10. The timer id is not read and stays 0, and
        // the enable byte comes after stop, unlike in getTimer.
        int point = 0;

        TimerVo timer = new TimerVo();
        timer.setSerialNum(BleUtils.parseInt(array[point]));
        timer.setMode(BleUtils.parseInt(array[point + 1]));
        timer.setStart(BleUtils.parseInt(array[point + 2]) * 60 + BleUtils.parseInt(array[point + 3]));
        timer.setStop(BleUtils.parseInt(array[point + 4]) * 60 + BleUtils.parseInt(array[point + 5]));
        timer.setEnable(Integer.parseInt(String.format("%02X", array[point + 6]), 16) > 0 ? true : false);

        timer.setRun(BleUtils.getGrasseInt(BleUtils.copyBytes(array, point + 7, 2)));
        timer.setSuspend(BleUtils.getGrasseInt(BleUtils.copyBytes(array, point + 9, 2)));
        return timer;
    }

    public static List<TimerVo> getTimers(byte[] array) {
        // Each record is 16 bytes, the size that getTimer reads.
        int step = 16;
        List<TimerVo> list = new ArrayList<>();
        // The record count comes from bytes 4-5 of the reply, not from its length. Records start
        // after that header at byte 6, so a count of 2 covers bytes 6-21 and 22-37.
        int count = BleUtils.bytesToShort(BleUtils.copyBytes(array, 0 + 4, 2));
        for (int i = 0; i < count; i++) {
            int point = i * step;
            TimerVo timer = getTimer(BleUtils.copyBytes(array, point + 6, step));
            list.add(timer);
        }
        return list;
    }

    public static List<TimerVo> getGrasseTimers(byte[] array) {
        int step = 11;
        List<TimerVo> list = new ArrayList<>();
        // The count comes from the length alone by integer division: a 25-byte array gives 2
        // records and its last 3 bytes are ignored, and an array shorter than 11 bytes gives an
        // empty list.
        int count = array.length / step;
        for (int i = 0; i < count; i++) {
            int point = i * step;
            TimerVo timer = getGrasseTimer(BleUtils.copyBytes(array, point, step));
            list.add(timer);
        }
        return list;
    }

    @Override
    public String toString() {
        // gid and check are left out of the text.
        return "TimerVo{" +
                "appid=" + appid +
                ", timerId=" + timerId +
                ", nid=" + nid +
                ", serialNum=" + serialNum +
                ", enable=" + enable +
                ", uid=" + uid +
                ", name='" + name + '\'' +
                ", mode=" + mode +
                ", start=" + start +
                ", stop=" + stop +
                ", run=" + run +
                ", suspend=" + suspend +
                ", del=" + del +
                ", posttime=" + posttime +
                '}';
    }
}
