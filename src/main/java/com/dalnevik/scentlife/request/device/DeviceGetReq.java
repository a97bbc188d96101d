/*
 * Fetches one device from fragrance/get.do, found either by serial number or by nid. Each
 * constructor fills nid, sn and checkPermission and then starts the request, one of them after a
 * delay. addParams always sends nid and checkPermission and adds sn only when it is non-empty.
 */
package com.dalnevik.scentlife.request.device;

import android.text.TextUtils;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.scentlife.bean.BaseVo;
import com.dalnevik.scentlife.bean.device.DeviceVo;
import com.dalnevik.scentlife.request.BeanRequest;

import java.util.List;

/**
 * 获取设备
 */
public class DeviceGetReq extends BeanRequest<BaseVo<DeviceVo>> {
    public static final int HASH_CODE = -1121112194;

    private long nid;
    /**
     * Sent as given. The sn-only constructor always sets it to true.
     */
    private boolean checkPermission;
    private String sn;

    public DeviceGetReq(OnParseObserver<? super BaseVo<DeviceVo>> beanVoObserver, OnFailSessionObserver onFailSessionObserver, String sn) {
        super(beanVoObserver, onFailSessionObserver);

        // Lookup by serial number sends nid as 0 alongside sn.
        this.nid = 0;
        checkPermission = true;
        this.sn = sn;
        startRequest();
    }

    public DeviceGetReq(OnParseObserver<? super BaseVo<DeviceVo>> beanVoObserver, OnFailSessionObserver onFailSessionObserver, long nid, boolean checkPermission) {
        super(beanVoObserver, onFailSessionObserver);

        this.nid = nid;
        this.checkPermission = checkPermission;
        startRequest();
    }

    /**
     * Same as the nid lookup, but started through startDelayRequest with the given delay instead
     * of at once.
     */
    public DeviceGetReq(OnParseObserver<? super BaseVo<DeviceVo>> beanVoObserver, OnFailSessionObserver onFailSessionObserver, long nid, boolean checkPermission, long delay) {
        super(beanVoObserver, onFailSessionObserver);

        this.nid = nid;
        this.checkPermission = checkPermission;
        startDelayRequest(delay);
    }

    public DeviceGetReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<DeviceVo>> beanVoObserver, OnFailSessionObserver onFailSessionObserver, String sn, boolean checkPermission) {
        super(loadObserver, beanVoObserver, onFailSessionObserver);

        this.nid = 0;
        this.sn = sn;
        this.checkPermission = checkPermission;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("nid", nid));
        // The nid constructors leave sn null, so they send only nid. For example, nid 42 with
        // checkPermission false sends nid=42 and checkPermission=false.
        if (!TextUtils.isEmpty(sn)) {
            params.add(new NameValueParams("sn", sn));
        }
        params.add(new NameValueParams("checkPermission", checkPermission));
    }

    @Override
    public String getApi() {
        return "fragrance/get.do";
    }
}
