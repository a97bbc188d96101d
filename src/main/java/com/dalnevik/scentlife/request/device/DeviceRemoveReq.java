/*
 * Deletes one device through fragrance/remove.do, showing progress through the load observer and
 * starting the request from the constructor.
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
 * 删除设备
 */
public class DeviceRemoveReq extends BeanRequest<BaseVo<Integer>> {
    public static final int HASH_CODE = -866729052;

    private long nid;

    public DeviceRemoveReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<Integer>> beanVoObserver, OnFailSessionObserver onFailSessionObserver, long nid) {
        super(loadObserver, beanVoObserver, onFailSessionObserver);

        this.nid = nid;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        // The key is the plural nids, while this class sends a single id in string form. For
        // example, nid 1005 goes out as "1005".
        params.add(new NameValueParams("nids", String.valueOf(nid)));
    }

    @Override
    public String getApi() {
        return "fragrance/remove.do";
    }
}
