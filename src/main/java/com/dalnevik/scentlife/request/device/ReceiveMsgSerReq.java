/*
 * Turns device message notifications on or off for the device with the given nid. The server's
 * Boolean reply is reported through the parse observer.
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
 * 设置是否接收设备消息通知
 */
public class ReceiveMsgSerReq extends BeanRequest<BaseVo<Boolean>> {
    public static final int HASH_CODE = 1875269500;
    private long nid;
    private boolean receiveMsg;

    public ReceiveMsgSerReq(LoadObserver observer,
                            OnParseObserver<? super BaseVo<Boolean>> parseObserver,
                            OnFailSessionObserver failSessionObserver,
                            long nid, boolean receiveMsg) {
        super(observer, parseObserver, failSessionObserver);
        this.nid = nid;
        this.receiveMsg = receiveMsg;

        // Started only after nid and receiveMsg are stored, so the parameters match the
        // constructor's arguments.
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("nid", nid));
        // The flag is sent as a boolean under the name receiveMsg, next to the device's nid.
        params.add(new NameValueParams("receiveMsg", receiveMsg));
    }

    @Override
    public String getApi() {
        return "fragrance/setReceiveMsg.do";
    }
}
