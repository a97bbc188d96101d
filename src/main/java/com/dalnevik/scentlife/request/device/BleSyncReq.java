/*
 * Uploads a device state read over Bluetooth to fragrance/bleSync.do. addParams flattens the
 * DeviceVo and its PumpVo into plain fields. It then packs the oil readings into an addition
 * parameter: a JSON array holding one LevelVo built from 1 and a list of integers. That list
 * carries no field names, so its meaning rests on the order of the adds below.
 */
package com.dalnevik.scentlife.request.device;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.google.gson.Gson;
import com.dalnevik.scentlife.bean.BaseVo;
import com.dalnevik.scentlife.bean.device.DeviceVo;
import com.dalnevik.scentlife.bean.device.LevelVo;
import com.dalnevik.scentlife.bean.device.PumpVo;
import com.dalnevik.scentlife.request.BeanRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 蓝牙同步
 */
public class BleSyncReq extends BeanRequest<BaseVo<Boolean>> {
    public static final int HASH_CODE = 2130749000;

    private DeviceVo deviceVo;

    public BleSyncReq(OnParseObserver<? super BaseVo<Boolean>> beanVoObserver, OnFailSessionObserver onFailSessionObserver, DeviceVo deviceVo) {
        super(beanVoObserver, onFailSessionObserver);

        this.deviceVo = deviceVo;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("nid", deviceVo.getNid()));
        params.add(new NameValueParams("csq", deviceVo.getCsq()));
        params.add(new NameValueParams("active", deviceVo.getActive()));

        // Pump work state, abnormal state, run time, timer and light mode come from this PumpVo.
        // Liquid level and total run time come from the DeviceVo itself.
        PumpVo pumpVo = deviceVo.getPump();
        params.add(new NameValueParams("workState", pumpVo.getWorkState()));
        params.add(new NameValueParams("abnormalState", pumpVo.getAbnormalState()));
        params.add(new NameValueParams("liquidLevel", deviceVo.getLiquidLevel()));
        params.add(new NameValueParams("pumpRunTime", pumpVo.getRunTime()));

        // 设备总运行时间
        params.add(new NameValueParams("deviceTotalRunTime", deviceVo.getDeviceTotalRunTime()));

        // 定时器
        params.add(new NameValueParams("curTimerId", pumpVo.getCurTimerId()));

        // 灯
        params.add(new NameValueParams("lightMode", pumpVo.getLightMode()));

        List<Integer> paramList = new ArrayList<>();
        paramList.add(pumpVo.getOilDetectionType());
        paramList.add(pumpVo.getOilLeftPercentage());
        // Without calculation the list has two entries (type, percentage). With it there are six,
        // adding days, left capacity, total capacity and rate in that order.
        if (deviceVo.isCalculation()) {
            paramList.add(pumpVo.getOilLeftDays());
            paramList.add(pumpVo.getOilLeftCapacity());
            paramList.add(pumpVo.getOilTotalCapacity());
            paramList.add(pumpVo.getConsumptionRate());
        }

        List<LevelVo> levelVoList = new ArrayList<>();
        levelVoList.add(new LevelVo(1, paramList));
        // The single LevelVo is wrapped in a list so that Gson writes a JSON array even with one
        // entry.
        params.add(new NameValueParams("addition", new Gson().toJson(levelVoList)));
    }

    @Override
    public String getApi() {
        return "fragrance/bleSync.do";
    }
}
