/*
 * Holds one channel's sync values: a channel number, which defaults to 0, plus state, liquid-level
 * and pump-state arrays. The arrays stay null until set.
 */
package com.dalnevik.scentlife.bean.device;

public class BlePumpSyncVo {
    // 通道号
    private int channel = 0;
    // 通道状态
    private int[] state;
    // 油量余量
    private int[] liquidLevel;
    // 通道泵状态
    private long[] pumpState;

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int[] getState() {
        return state;
    }

    /**
     * A varargs setter stores the array it receives. When a caller passes an existing array, that
     * same array object is kept.
     */
    public void setState(int... state) {
        this.state = state;
    }

    public int[] getLiquidLevel() {
        return liquidLevel;
    }

    public void setLiquidLevel(int... liquidLevel) {
        this.liquidLevel = liquidLevel;
    }

    public long[] getPumpState() {
        return pumpState;
    }

    public void setPumpState(long... pumpState) {
        this.pumpState = pumpState;
    }
}
