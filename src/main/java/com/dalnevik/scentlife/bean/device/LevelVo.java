package com.dalnevik.scentlife.bean.device;

import java.util.List;

/**
 * Liquid level of one channel, sent as JSON in the "addition" of a BLE sync.
 */
public class LevelVo {

    private int channel;
    private List<Integer> liquidLevel;

    public LevelVo(int channel, List<Integer> liquidLevel) {
        this.channel = channel;
        this.liquidLevel = liquidLevel;
    }
}
