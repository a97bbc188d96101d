/*
 * Looks up one TypeVo record on market/getByCode.do, keyed by a code string. The constructor
 * stores the code and starts the request at once, and addParams sends the code as the only
 * parameter.
 */
package com.dalnevik.scentlife.request.basic;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.scentlife.bean.BaseVo;
import com.dalnevik.scentlife.bean.device.TypeVo;
import com.dalnevik.scentlife.request.BeanRequest;

import java.util.List;

/**
 * 获取商品详情
 */
public class ByCodeGetReq extends BeanRequest<BaseVo<TypeVo>> {
    public static final int HASH_CODE = -2038294132;

    private String code;

    public ByCodeGetReq(OnParseObserver<? super BaseVo<TypeVo>> beanVoObserver, OnFailSessionObserver onFailSessionObserver, String code) {
        super(beanVoObserver, onFailSessionObserver);
        // Assigned before startRequest() so the code is already set when the request begins.
        this.code = code;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("code", code));
    }

    @Override
    public String getApi() {
        return "market/getByCode.do";
    }
}
