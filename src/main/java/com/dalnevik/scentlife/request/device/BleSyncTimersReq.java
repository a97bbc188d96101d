/*
 * Uploads a device's timer list to fragrance/bleSyncTimers.do. The device id travels in the URL
 * query string and the timers as a JSON array built by Gson.
 */
package com.dalnevik.scentlife.request.device;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.google.gson.Gson;
import com.dalnevik.scentlife.bean.BaseVo;
import com.dalnevik.scentlife.bean.device.TimerVo;
import com.dalnevik.scentlife.request.BeanRequest;

import java.util.List;

/**
 * 蓝牙设备定时器同步
 */
public class BleSyncTimersReq extends BeanRequest<BaseVo<Boolean>> {
    public static final int HASH_CODE = 293005850;

    private long nid;
    private List<TimerVo> timers;

    public BleSyncTimersReq(OnParseObserver<? super BaseVo<Boolean>> beanVoObserver, OnFailSessionObserver onFailSessionObserver, long nid, List<TimerVo> timers) {
        super(beanVoObserver, onFailSessionObserver);

        this.nid = nid;
        this.timers = timers;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        // Uses the single-argument NameValueParams, so the JSON goes without a name. A null list
        // serializes to the text null and an empty one to [].
        params.add(new NameValueParams(new Gson().toJson(timers)));
    }

    @Override
    public String getApi() {
        return "fragrance/bleSyncTimers.do?nid=" + nid;
    }
}
