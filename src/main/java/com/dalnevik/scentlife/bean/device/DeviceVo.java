/*
 * An observable, serializable device model with two modes chosen by the grasse flag. When grasse
 * is true, switch, fan, lock, liquid level, oil name, timer and detection come from DeviceVo's own
 * fields. Otherwise they are read from the pump at index access in the pump list. In that case
 * switch, fan and lock are single characters in that pump's workState, rendered as a binary string
 * by Utils.replaceBinary. The pump list and the type are created lazily on first read. setLock is
 * the only setter shown that raises a data-binding change.
 */
package com.dalnevik.scentlife.bean.device;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.dalnevik.scentlife.BR;
import com.dalnevik.scentlife.bean.basic.LocationVo;
import com.dalnevik.scentlife.bean.group.GroupVo;
import com.dalnevik.scentlife.ble.BleVo;
import com.dalnevik.scentlife.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DeviceVo extends BaseObservable implements Serializable {
    // 产品唯一标识
    private long appid;
    // 设备唯一标识
    private long nid;
    // 设备系列号
    private String sn;
    // 硬件序列号
    private String hsn;
    // 设备mac地址
    private String mac;
    // 设备昵称
    private String nickname;
    // 设备型号表Tid
    private long tid;
    // 网络模式
    private int netMode;
    // 设备是否在线(false:离线；true:在线)
    private boolean online;
    // 设备信号强度
    private int csq;
    // 当前定时ID
    private long curTimerId;
    // 油量余量
    private int liquidLevel;
    // 起始累计运行时间
    private long initRunTime;
    // 通道运行时间
    private long pumpRunTime;
    // 总油泵运行时间：设备总运行时间
    private long deviceTotalRunTime;
    // 时区
    private String timezone;
    // 自定义头像
    private String avator;
    // 精油名称
    private String oilName;
    // 经度
    private double longtitude;
    // 纬度
    private double latitude;
    // 地址
    private String address;
    // 地址搜索
    private String searchx;
    // 记录创建时间戳
    private long posttime;
    // 设备拥有者
    private long ownerUid;
    // 排序权重
    private int sortWeight;
    // 设备类型
    private TypeVo type;
    // 当前定时
    private TimerVo curTimer;
    // 蓝牙名称
    private String bleName;
    // 设备电压值
    private int voltage;
    // 设备电池百分比
    private int battery;
    // 蓝牙mac地址
    private String bleMac;
    // 蓝牙广播型号
    private String typeCode;
    // 设备开关
    private int switching;
    // 设备风扇 1：开启，0：关闭
    private int fan = 0;
    // 设备锁屏
    private int lock;
    // 定时数量
    private int timerNumber = 5;
    // 激活状态
    private int active;
    // 检测方式 1：传感器  2：计算法
    private int detection = 2;
    // 相对于当前主设备
    private int relation;
    // 是否接收消息
    private boolean receiveMsg;
    private GroupVo group;
    private String functionBinary = null;

    // for grasse
    private boolean grasse = false;
    /**
     * The index into the pump list used by getPump(). It must stay below the list size.
     */
    private int access = 0;
    private List<PumpVo> pumps;


    public DeviceVo() {
    }

    /**
     * Builds a device from a scan result. bleVo's typeCode must be non-null, because contains is
     * called on it without a check. The location part is optional.
     */
    public DeviceVo(BleVo bleVo, String mac, LocationVo locationVo) {
        this.sn = bleVo.getSn();
        this.bleMac = bleVo.getMac();
        this.mac = mac;
        this.nickname = bleVo.getBleName();
        this.typeCode = bleVo.getTypeCode();
        this.online = true;
        if (locationVo != null) {
            this.latitude = locationVo.getLat();
            this.longtitude = locationVo.getLng();
            this.address = locationVo.getAddress();
        }
        // Any typeCode that contains "-LP-" gets type "LP". For example, "X-LP-2" gives "LP" and
        // "X-NR-2" gives "NR".
        if (typeCode.contains("-LP-")) {
            setType(new TypeVo("LP"));
        } else {
            setType(new TypeVo("NR"));
        }
        // Adjusts the type that setType just stored. Names starting with "BT-A" get a minimum
        // suspend of 20 and both steps set to 5.
        if (bleVo.getBleName().startsWith("BT-A")) {
            type.setMinSuspend(20);
            type.setStep(5);
            type.setStepForSuspend(5);
        }
    }

    public long getAppid() {
        return appid;
    }

    public void setAppid(long appid) {
        this.appid = appid;
    }

    public long getNid() {
        return nid;
    }

    public void setNid(long nid) {
        this.nid = nid;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getHsn() {
        return hsn;
    }

    public void setHsn(String hsn) {
        this.hsn = hsn;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public long getTid() {
        return tid;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public int getNetMode() {
        return netMode;
    }

    public void setNetMode(int netMode) {
        this.netMode = netMode;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public int getCsq() {
        return csq;
    }

    public void setCsq(int csq) {
        this.csq = csq;
    }

    public long getCurTimerId() {
        return curTimerId;
    }

    public void setCurTimerId(long curTimerId) {
        this.curTimerId = curTimerId;
    }

    public int getLiquidLevel() {
        // In non-grasse mode this returns the pump's oil-left percentage. setLiquidLevel only
        // affects what grasse devices report.
        if (!grasse) {
            return getPump().getOilLeftPercentage();
        }
        return liquidLevel;
    }

    public void setLiquidLevel(int liquidLevel) {
        this.liquidLevel = liquidLevel;
    }

    public long getInitRunTime() {
        return initRunTime;
    }

    public void setInitRunTime(long initRunTime) {
        this.initRunTime = initRunTime;
    }

    public long getPumpRunTime() {
        return pumpRunTime;
    }

    public void setPumpRunTime(long pumpRunTime) {
        this.pumpRunTime = pumpRunTime;
    }

    public long getDeviceTotalRunTime() {
        return deviceTotalRunTime;
    }

    public void setDeviceTotalRunTime(long deviceTotalRunTime) {
        this.deviceTotalRunTime = deviceTotalRunTime;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getAvator() {
        // Passes the raw type field, not getType(), so Utils receives null when no type has been
        // set yet.
        return Utils.getDeviceAvatarUrl(avator, type);
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public String getOilName() {
        if (!grasse) {
            return getPump().getOilName();
        }
        return oilName;
    }

    public void setOilName(String oilName) {
        this.oilName = oilName;
    }

    public double getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(double longtitude) {
        this.longtitude = longtitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSearchx() {
        return searchx;
    }

    public void setSearchx(String searchx) {
        this.searchx = searchx;
    }

    public long getPosttime() {
        return posttime;
    }

    public void setPosttime(long posttime) {
        this.posttime = posttime;
    }

    public long getOwnerUid() {
        return ownerUid;
    }

    public void setOwnerUid(long ownerUid) {
        this.ownerUid = ownerUid;
    }

    public GroupVo getGroup() {
        return group;
    }

    public void setGroup(GroupVo group) {
        this.group = group;
    }

    public boolean isReceiveMsg() {
        return receiveMsg;
    }

    public void setReceiveMsg(boolean receiveMsg) {
        this.receiveMsg = receiveMsg;
    }

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public int getSortWeight() {
        return sortWeight;
    }

    public void setSortWeight(int sortWeight) {
        this.sortWeight = sortWeight;
    }

    public TypeVo getType() {
        // Creates the type once from typeCode, with null or empty giving "NR", and caches it. A
        // later setTypeCode does not change an existing type.
        if (type == null) {
            type = new TypeVo(!TextUtils.isEmpty(typeCode) && typeCode.contains("-LP-") ? "LP" : "NR");
        }
        return type;
    }

    public void setType(TypeVo type) {
        this.type = type;
    }

    public TimerVo getCurTimer() {
        if (!grasse) {
            return getPump().getCurTimer();
        }
        return curTimer;
    }

    public int getSerialNum() {
        // Combines the current timer's serial number with getTimerNumber() through Utils. In
        // non-grasse mode the timer comes from the current pump.
        return Utils.getSerialNum(getCurTimer().getSerialNum(), getTimerNumber());
    }

    public void setCurTimer(TimerVo curTimer) {
        this.curTimer = curTimer;
        // curTimer must be non-null. Non-grasse reads of getCurTimer ignore this field and use the
        // pump's timer instead.
        this.curTimerId = curTimer.getTimerId();
    }

    public String getBleMac() {
        return bleMac;
    }

    public void setBleMac(String bleMac) {
        this.bleMac = bleMac;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public boolean isSwitch() {
        // Grasse devices treat the value 1 as on. Other devices read character 15 of the current
        // pump's workState.
        if (grasse) {
            return switching == 1;
        }
        return isWorkBinary(15);
    }

    public int getGrassesSwitch() {
        return switching;
    }

    /**
     * The int overload writes only the grasse field. The boolean overload below writes character
     * 15 of the current pump only, and neither notifies bindings.
     */
    public void setSwitch(int switching) {
        this.switching = switching;
    }

    public void setSwitch(boolean switching) {
        setWorkStatus(15, switching ? '1' : '0');
    }

    public boolean isGrasse() {
        return grasse;
    }

    public void setGrasse(boolean grasse) {
        this.grasse = grasse;
    }

    public boolean isFan() {
        if (grasse) {
            return fan == 1;
        }
        // Reads character 14 of the current pump's workState, the same position that
        // setFan(boolean) writes.
        return isWorkBinary(14);
    }

    public int getGrassesFan() {
        return fan;
    }

    public void setFan(int fan) {
        this.fan = fan;
    }

    public void setFan(boolean fan) {
        setWorkStatus(14, fan ? '1' : '0');
    }

    @Bindable
    public boolean isLock() {
        if (grasse) {
            return lock == 1;
        }
        // Reads character 13 of the current pump's workState. Since this getter is @Bindable,
        // setLock(boolean) notifies it.
        return isWorkBinary(13);
    }

    public int getGrassesLock() {
        return lock;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }

    /**
     * Unlike setSwitch and setFan, this writes character 13 on every pump, then raises a binding
     * change of the lock property.
     */
    public void setLock(boolean lock) {
        for (PumpVo pumpVo : getPumps()) {
            StringBuffer sb = new StringBuffer(Utils.replaceBinary(pumpVo.getWorkState()));
            sb.setCharAt(13, lock ? '1' : '0');
            // Parsing with radix 2 turns the edited string back into an int. The leftmost
            // character becomes the highest bit, so indexes count from the high end.
            pumpVo.setWorkState(Integer.parseInt(sb.toString(), 2));
        }
        // Without this, views bound to isLock would keep showing the old state.
        notifyPropertyChanged(BR.lock);
    }

    public void setVoltage(int voltage) {
        this.voltage = voltage;
    }

    public int getVoltage() {
        return voltage;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public int getBattery() {
        return battery;
    }

    public String getBleName() {
        return bleName;
    }

    public void setBleName(String bleName) {
        this.bleName = bleName;
    }

    public List<PumpVo> getPumps() {
        // Fills a null or empty list in place with blank pumps, one per type pump count. For
        // example, a count of 2 gives two new PumpVo objects. If the count is 0, the list stays
        // empty and getPump() finds no element.
        if (pumps == null || pumps.isEmpty()) {
            if (pumps == null) {
                pumps = new ArrayList<>();
            }
            for (int i = 0; i < getType().getPumpNum(); i++) {
                pumps.add(new PumpVo());
            }
        }
        return pumps;
    }

    public void setPumps(List<PumpVo> pumps) {
        this.pumps = pumps;
    }

    public PumpVo getPump() {
        // Every per-pump getter and setter here goes through this method, so access selects which
        // pump they read or change.
        return getPumps().get(access);
    }

    public boolean isCalculation() {
        // Reads the pump's detection type even for grasse devices, unlike getDetection, and treats
        // 2 as the calculation method.
        return getPump().getOilDetectionType() == 2;
    }

    public int getDetection() {
        if (!grasse) {
            return getPump().getOilDetectionType();
        }
        return detection;
    }

    public void setDetection(int detection) {
        if (grasse) {
            this.detection = detection;
        } else {
            // Non-grasse devices copy the value to every pump, so all channels share one detection
            // type.
            for (PumpVo pumpVo : getPumps()) {
                pumpVo.setOilDetectionType(detection);
            }
        }
    }

    public int getPumpNum() {
        if (getType() != null) {
            // getType() builds a type when none exists, so the count comes from the type.
            return getType().getPumpNum();
        } else {
            return 1;
        }
    }

    public int getAccess() {
        return access;
    }

    public void setAccess(int access) {
        this.access = access;
    }

    public int getTimerNumber() {
        // Any device with more than one pump reports 4 timers, whatever value was stored. A
        // single-pump device returns the stored value, which defaults to 5.
        if (getPumpNum() > 1) {
            return 4;
        }else {
            return timerNumber;
        }

    }

    public void setTimerNumber(int timerNumber) {
        this.timerNumber = timerNumber;
    }

    // 二进制计算
    private boolean isWorkBinary(int index) {
        String binaryStr = Utils.replaceBinary(getPump().getWorkState());
        // An empty string gives false. A non-empty string must be longer than index, or charAt
        // throws.
        return !TextUtils.isEmpty(binaryStr) && (binaryStr.charAt(index) == '1');
    }

    private void setWorkStatus(int index, char bit) {
        // Changes only the pump at access, unlike setLock(boolean), which changes every pump.
        PumpVo pumpVo = getPump();
        StringBuffer sb = new StringBuffer(Utils.replaceBinary(pumpVo.getWorkState()));
        sb.setCharAt(index, bit);
        pumpVo.setWorkState(Integer.parseInt(sb.toString(), 2));
    }

    public String getAbnormalStateBinary() {
        return Utils.replaceBinary(getPump().getAbnormalState());
    }

    public String getFunctionStateBinary() {
        return Utils.replaceBinary(getPump().getFunctionState());
    }

    public void setPumpInfo(int pump, int time, int detection) {
        // The pump count is set first, so getPumps(), if it is still empty, builds that many pumps
        // before setDetection writes to them. An already filled list is not resized.
        getType().setPumpNum(pump);
        // Integer division spreads the total timers across the pumps. For example, 10 timers on 2
        // pumps stores 5, though getTimerNumber still reports 4 for multi-pump devices. A pump
        // value of 0 throws ArithmeticException.
        setTimerNumber(time / pump);
        setDetection(detection);
    }

    @Override
    public String toString() {
        // Lists fields only up to curTimer. The BLE, battery, pump, grasse and later fields are
        // left out.
        return "DeviceVo{" +
                "appid=" + appid +
                ", nid=" + nid +
                ", sn='" + sn + '\'' +
                ", hsn='" + hsn + '\'' +
                ", mac='" + mac + '\'' +
                ", nickname='" + nickname + '\'' +
                ", tid=" + tid +
                ", netMode=" + netMode +
                ", online=" + online +
                ", csq=" + csq +
                ", curTimerId=" + curTimerId +
                ", liquidLevel=" + liquidLevel +
                ", initRunTime=" + initRunTime +
                ", pumpRunTime=" + pumpRunTime +
                ", deviceTotalRunTime=" + deviceTotalRunTime +
                ", timezone='" + timezone + '\'' +
                ", avator='" + avator + '\'' +
                ", oilName='" + oilName + '\'' +
                ", longtitude=" + longtitude +
                ", latitude=" + latitude +
                ", address='" + address + '\'' +
                ", searchx='" + searchx + '\'' +
                ", posttime=" + posttime +
                ", ownerUid=" + ownerUid +
                ", sortWeight=" + sortWeight +
                ", type=" + type +
                ", curTimer=" + curTimer +
                '}';
    }

    private boolean isLocal = false;

    public void setLocal(boolean local) {
        isLocal = local;
    }

    // 灯开关
    public boolean isLight() {
        // A light mode above 0 counts as on. Only the current pump is checked.
        return getPump().getLightMode() > 0;
    }

    // 设置灯模式
    public void setLight(int lightMode) {
        getPump().setLightMode(lightMode);
    }

    public boolean isWithScreenLock() {
        // A device with no type set is assumed to have a screen lock. The raw field is read rather
        // than getType().
        if (type != null)
            return type.isWithScreenLock();
        else
            return true;
    }

    public boolean isWithFan() {
        if (type != null)
            return type.isWithFan();
        else
            return true;
    }

    public boolean isWithLight() {
        // Without a type this returns false, unlike the screen-lock and fan checks above.
        return type != null && type.getLightType() > 0;
    }

    public boolean isWithLRChannel() {
        // Character 10 of the current pump's functionState binary string marks left/right channel
        // support.
        return getFunctionStateBinary().charAt(10) == '1';
    }

    public boolean isChannelL() {
        // Battery devices keep the channel flag at character 6 and other devices at 9. In either
        // case '0' means the L channel.
        return Utils.replaceBinary(getPump().getWorkState()).charAt(isBatteries ? 6 : 9) == '0';
    }

    public int getSummerTime() {
        return summerTime;
    }

    public void setSummerTime(int summerTime) {
        this.summerTime = summerTime;
    }

    //是否有夏令时
    private int summerTime = 0;

    //是否为电池设备
    public boolean isBatteries() {
        return isBatteries;
    }

    public void setBatteries(boolean batteries) {
        isBatteries = batteries;
    }

    //是否为电池设备
    private boolean isBatteries = false;
}
