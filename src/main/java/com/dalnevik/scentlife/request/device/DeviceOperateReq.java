/*
 * Sends one command to a device channel through fragrance/operate.do, started from the constructor
 * with a load observer as well as parse and fail observers. The nid, command and channel always go
 * out together with sync=true. The value goes out only when it is not negative.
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
 * 设备操作
 */
public class DeviceOperateReq extends BeanRequest<BaseVo<String>> {
    public static final int HASH_CODE = 2101699472;

    private long nid;
    private String command;
    private int channel;
    private int value;

    public DeviceOperateReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<String>> beanVoObserver, OnFailSessionObserver onFailSessionObserver, long nid, String command, int channel, int value) {
        super(loadObserver, beanVoObserver, onFailSessionObserver);

        this.nid = nid;
        this.command = command;
        this.channel = channel;
        this.value = value;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("nid", nid));
        params.add(new NameValueParams("command", command));
        params.add(new NameValueParams("channel", channel));
        params.add(new NameValueParams("sync", true));
        // A negative value means no value: -1 leaves the key out, while 0 is sent as value=0.
        if (value > -1) {
            params.add(new NameValueParams("value", value));
        }
    }

    @Override
    public String getApi() {
        return "fragrance/operate.do";
    }
}
