/*
 * Sets a device's sort weight through fragrance/top.do, with a load observer alongside the parse
 * and fail observers. The constructor stores the nid and weight and starts the request, and
 * addParams sends both unchanged.
 */
package com.dalnevik.scentlife.request.device;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.scentlife.bean.BaseVo;
import com.dalnevik.scentlife.request.BeanRequest;

import java.util.List;

/**
 * 置顶设备
 */
public class DeviceTopReq extends BeanRequest<BaseVo<Boolean>> {
    public static final int HASH_CODE = -739817185;

    private long nid;
    private int sortWeight;

    public DeviceTopReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<Boolean>> beanVoObserver, OnFailSessionObserver onFailSessionObserver, long nid, int sortWeight) {
        super(loadObserver, beanVoObserver, onFailSessionObserver);

        this.nid = nid;
        this.sortWeight = sortWeight;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("nid", nid));
        // The weight is passed through as given, with no range check in this class, so the caller
        // picks the value.
        params.add(new NameValueParams("sortWeight", sortWeight));
    }

    @Override
    public String getApi() {
        return "fragrance/top.do";
    }
}
