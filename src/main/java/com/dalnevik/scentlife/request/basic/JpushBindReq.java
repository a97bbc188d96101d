/*
 * Binds a push registration id to the current user through user/JGbind.do, sending it with a fixed
 * type of 1. The request starts from the constructor.
 */
package com.dalnevik.scentlife.request.basic;

import com.vallato.frame.network.bean.NameValueParams;
import com.dalnevik.scentlife.bean.BaseVo;
import com.dalnevik.scentlife.request.BeanRequest;

import java.util.List;

/**
 * 极光绑定
 */
public class JpushBindReq extends BeanRequest<BaseVo<Boolean>> {

    private String registrationId;

    public JpushBindReq(String registrationId) {
        // Both observers are null and nothing in this class reads the result, so the caller gets
        // nothing back.
        super(null, null);
        this.registrationId = registrationId;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("type", 1));
        params.add(new NameValueParams("registrationID", registrationId));
    }

    @Override
    public String getApi() {
        return "user/JGbind.do";
    }
}
