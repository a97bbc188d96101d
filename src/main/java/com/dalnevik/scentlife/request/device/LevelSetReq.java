/*
 * Changes one or all of a device's oil settings through fragrance/setParam.do. The code picks
 * which setting receives the single value: 1 sends it under all four keys, 2 to 5 each send one
 * key, and any other code sends none of them. nid, code, channel and sync=true are always sent.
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
 * 设备更多参数设置
 */
public class LevelSetReq extends BeanRequest<BaseVo<String>> {
    public static final int HASH_CODE = -859239072;

    private long nid;
    /**
     * One value serves every key the code selects, so code 1 cannot set different amounts per key.
     */
    private int value, code, channel;

    public LevelSetReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<String>> beanVoObserver, OnFailSessionObserver onFailSessionObserver, long nid, int code, int channel, int value) {
        super(loadObserver, beanVoObserver, onFailSessionObserver);

        this.nid = nid;
        this.code = code;
        this.channel = channel;
        this.value = value;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("nid", nid));
        params.add(new NameValueParams("code", code));
        // For example, code 3 with value 200 sends only oilLeftCapacity=200, while code 1 with 200
        // sends all four keys as 200.
        if (code == 1 || code == 2) {
            params.add(new NameValueParams("oilDetectionType", value));
        }
        if (code == 1 || code == 3) {
            params.add(new NameValueParams("oilLeftCapacity", value));
        }
        if (code == 1 || code == 4) {
            params.add(new NameValueParams("oilTotalCapacity", value));
        }
        if (code == 1 || code == 5) {
            params.add(new NameValueParams("consumptionRate", value));
        }
        params.add(new NameValueParams("channel", channel));
        params.add(new NameValueParams("sync", true));
    }

    @Override
    public String getApi() {
        return "fragrance/setParam.do";
    }
}
