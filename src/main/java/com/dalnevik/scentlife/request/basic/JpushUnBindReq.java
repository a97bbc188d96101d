/*
 * Removes the current user's push binding with a GET to user/JGunbind.do, carrying no parameters,
 * started from the constructor.
 */
package com.dalnevik.scentlife.request.basic;

import com.vallato.frame.network.bean.NameValueParams;
import com.dalnevik.scentlife.bean.BaseVo;
import com.dalnevik.scentlife.request.BeanRequest;

import java.util.List;

/**
 * 解绑极光
 */
public class JpushUnBindReq extends BeanRequest<BaseVo<Boolean>> {
    public static final int HASH_CODE = -2106521532;

    public JpushUnBindReq() {
        // All three observers are null, so this class hands nothing back to its creator.
        super(null, null, null);
        startRequest();
    }

    @Override
    protected boolean isGet() {
        return true;
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
    }

    @Override
    public String getApi() {
        return "user/JGunbind.do";
    }
}
