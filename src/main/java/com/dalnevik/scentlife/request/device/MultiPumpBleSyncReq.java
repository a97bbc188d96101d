/*
 * Sends a device's Bluetooth-read state to the server as one JSON body. addParams copies the
 * device-level readings, then each pump's readings, from the DeviceVo into a BleSynVo, and getApi
 * puts the device's nid in the query string. The reply is parsed as BaseVo<Boolean>.
 */
package com.dalnevik.scentlife.request.device;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.google.gson.Gson;
import com.dalnevik.scentlife.bean.BaseVo;
import com.dalnevik.scentlife.bean.device.BlePumpSyncVo;
import com.dalnevik.scentlife.bean.device.BleSynVo;
import com.dalnevik.scentlife.bean.device.DeviceVo;
import com.dalnevik.scentlife.bean.device.PumpVo;
import com.dalnevik.scentlife.request.BeanRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 多泵蓝牙数据同步
 */
public class MultiPumpBleSyncReq extends BeanRequest<BaseVo<Boolean>> {

    /**
     * Both addParams and getApi dereference this, so it must be non-null for the request to build.
     */
    private DeviceVo deviceVo;

    public MultiPumpBleSyncReq(OnParseObserver<? super BaseVo<Boolean>> observer,
                               OnFailSessionObserver failObserver,
                               DeviceVo deviceVo) {
        super(observer, failObserver);
        this.deviceVo = deviceVo;

        // Called last, so the device is already stored before the request starts.
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        BleSynVo bleSynVo = new BleSynVo();
        bleSynVo.setCsq(deviceVo.getCsq());
        bleSynVo.setPumpNum(deviceVo.getPumpNum());
        bleSynVo.setStatistics(deviceVo.getDeviceTotalRunTime());
        List<BlePumpSyncVo> list = new ArrayList<>();
        for (PumpVo pump : deviceVo.getPumps()) {
            BlePumpSyncVo blePumpSyncVo = new BlePumpSyncVo();
            blePumpSyncVo.setChannel(pump.getChannel());
            // Each pump's readings are packed in pairs: work state 1 with abnormal state 0 becomes
            // [1, 0]. The liquid-level pair keeps the same order, detection type first and then
            // percentage left.
            blePumpSyncVo.setState(new int[]{pump.getWorkState(), pump.getAbnormalState()});
            blePumpSyncVo.setLiquidLevel(new int[]{pump.getOilDetectionType(), pump.getOilLeftPercentage()});
            blePumpSyncVo.setPumpState(pump.getCurTimerId(), pump.getRunTime());
            list.add(blePumpSyncVo);
        }
        bleSynVo.setPumps(list);
        // The whole object goes in as a single unnamed parameter serialized by Gson, so a device
        // with no pumps sends an empty pumps array.
        params.add(new NameValueParams(new Gson().toJson(bleSynVo)));
    }

    @Override
    public String getApi() {
        return "fragrance/multiPumpBleSync.do?nid=" + deviceVo.getNid();
    }
}
