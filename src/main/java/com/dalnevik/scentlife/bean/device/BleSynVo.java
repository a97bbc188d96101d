/*
 * Groups a complete sync record: a signal value, a channel count, a statistics array and one
 * BlePumpSyncVo for each channel.
 */
package com.dalnevik.scentlife.bean.device;

import java.util.List;

public class BleSynVo {

    /**
     * 4G网络信号强度(CSQ)
     */
    private int csq;
    /**
     * 通道数
     */
    private int pumpNum;
    /**
     * 统计数据
     */
    private long[] statistics;
    /**
     * 各通道同步数据
     */
    private List<BlePumpSyncVo> pumps;

    public int getCsq() {
        return csq;
    }

    public void setCsq(int csq) {
        this.csq = csq;
    }

    public int getPumpNum() {
        return pumpNum;
    }

    public void setPumpNum(int pumpNum) {
        this.pumpNum = pumpNum;
    }

    public long[] getStatistics() {
        return statistics;
    }

    /**
     * Stores the varargs array as it was received. The field is null until this is called.
     */
    public void setStatistics(long... statistics) {
        this.statistics = statistics;
    }

    public List<BlePumpSyncVo> getPumps() {
        return pumps;
    }

    /**
     * Nothing here keeps the list size equal to pumpNum. The two are set separately.
     */
    public void setPumps(List<BlePumpSyncVo> pumps) {
        this.pumps = pumps;
    }
}
