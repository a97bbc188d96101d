/*
 * Describes a device model. It holds the model's identifiers and image, the ranges and step sizes
 * that a timer's run and suspend times may take, oil capacity and consumption rate, and feature
 * settings such as pump count, timer count, fan, screen lock and light type. The constructor picks
 * the run and suspend limits from a model code. The remaining fields are plain values set
 * afterwards, and settingAccess derives the timer count by division.
 */
package com.dalnevik.scentlife.bean.device;

import java.io.Serializable;

public class TypeVo implements Serializable {
    private long appid;
    private long tid;
    private String name;
    private String code;
    private String image;
    //步进值
    private int step;
    //运行时间最小值(s)
    private int minRun;
    //运行时间最大值(s)
    private int maxRun;
    //暂停时间最小值(s)
    private int minSuspend;
    //暂停时间最大值(s)
    private int maxSuspend;
    //释香液总容积(ml)
    private double totalOil;
    //消耗率
    private double consumptionRate;
    //是否有检测元素
    private boolean hasDetectionElement = true;
    //参数接入方式
    private int access = 0;
    //释香头数量
    private int pumpNum = 1;
    //定时器数量
    private int timerNumber = 5;
    //暂停时间步进
    private int stepForSuspend;
    //是否带锁屏
    private boolean withScreenLock = true;
    //档位
    private int timerGearNum = 0;
    //是否带风扇
    private boolean withFan = true;
    //光源类型
    private int lightType = 0;
    private boolean preferred;
    private boolean del;
    private long posttime;

    /**
     * The code argument only selects limits and is not stored, so getCode returns null until
     * setCode is called.
     */
    public TypeVo(String code) {
        // Only "LP" gets its own limits: run 3 to 8 s and suspend 120 to 600 s. Every other code
        // gets run and suspend of 5 to 300 s. A null code throws NullPointerException from the
        // string switch.
        switch (code) {
            case "LP": {
                this.minRun = 3;
                this.maxRun = 8;
                this.maxSuspend = 600;
                this.minSuspend = 120;
                break;
            }
            default: {
                this.minRun = 5;
                this.maxRun = 300;
                this.maxSuspend = 300;
                this.minSuspend = 5;
                break;
            }
        }
        // Both step sizes start at 1 for every code; setStep and setStepForSuspend can change them
        // afterwards.
        this.step = 1;
        this.stepForSuspend = 1;
    }

    public long getAppid() {
        return appid;
    }

    public void setAppid(long appid) {
        this.appid = appid;
    }

    public long getTid() {
        return tid;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getMinRun() {
        return minRun;
    }

    public void setMinRun(int minRun) {
        this.minRun = minRun;
    }

    public int getMaxRun() {
        return maxRun;
    }

    public void setMaxRun(int maxRun) {
        this.maxRun = maxRun;
    }

    public int getMinSuspend() {
        return minSuspend;
    }

    public void setMinSuspend(int minSuspend) {
        this.minSuspend = minSuspend;
    }

    public int getMaxSuspend() {
        return maxSuspend;
    }

    public void setMaxSuspend(int maxSuspend) {
        this.maxSuspend = maxSuspend;
    }

    public double getTotalOil() {
        return totalOil;
    }

    public void setTotalOil(double totalOil) {
        this.totalOil = totalOil;
    }

    public double getConsumptionRate() {
        return consumptionRate;
    }

    public void setConsumptionRate(double consumptionRate) {
        this.consumptionRate = consumptionRate;
    }

    public boolean isHasDetectionElement() {
        return hasDetectionElement;
    }

    public void setHasDetectionElement(boolean hasDetectionElement) {
        this.hasDetectionElement = hasDetectionElement;
    }

    public boolean isPreferred() {
        return preferred;
    }

    public void setPreferred(boolean preferred) {
        this.preferred = preferred;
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

    public int getAccess() {
        return access;
    }

    public void setAccess(int access) {
        this.access = access;
    }

    public int getTimerNumber() {
        return timerNumber;
    }

    public void setTimerNumber(int timerNumber) {
        this.timerNumber = timerNumber;
    }

    public void settingAccess(int access, int timerNumber) {
        // Divides the given count by access using integer division: (2, 10) gives 5, (3, 10) gives
        // 3 with the remainder dropped, and an access of 0 throws ArithmeticException. The access
        // field itself is not changed here.
        this.timerNumber = timerNumber / access;
    }

    public boolean isWithFan() {
        return withFan;
    }

    public void setWithFan(boolean withFan) {
        this.withFan = withFan;
    }

    public int getPumpNum() {
        return pumpNum;
    }

    public void setPumpNum(int pumpNum) {
        this.pumpNum = pumpNum;
    }

    public int getStepForSuspend() {
        return stepForSuspend;
    }

    public void setStepForSuspend(int stepForSuspend) {
        this.stepForSuspend = stepForSuspend;
    }

    public boolean isWithScreenLock() {
        return withScreenLock;
    }

    public void setWithScreenLock(boolean withScreenLock) {
        this.withScreenLock = withScreenLock;
    }

    public int getTimerGearNum() {
        return timerGearNum;
    }

    public void setTimerGearNum(int timerGearNum) {
        this.timerGearNum = timerGearNum;
    }

    public void setLightType(int lightType) {
        this.lightType = lightType;
    }

    public int getLightType() {
        return lightType;
    }
}
