/*
 * Shares access through an authorization code by sending the caller's parameter list to
 * auth/shareByCode.do. The request starts as soon as it is constructed, and the method depends on
 * whether that list produced any parameters.
 */
package com.dalnevik.scentlife.request.auth;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.scentlife.bean.BaseVo;
import com.dalnevik.scentlife.request.BeanRequest;

import java.util.List;

/***
 * 通过授权码共享请求
 *
 */
public class ShareByCodeReq extends BeanRequest<BaseVo<Boolean>> {

    public static final int HASH_CODE = -1481473509;

    private List<NameValueParams> nameValueParams;

    public ShareByCodeReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<Boolean>> parseObserver,
                          OnFailSessionObserver failObserver, List<NameValueParams> nameValueParams) {
        super(loadObserver, parseObserver, failObserver);
        // Must be set before startRequest(), because addParams copies this list.
        this.nameValueParams = nameValueParams;
        startRequest();


    }

    @Override
    public String getApi() {
        return "auth/shareByCode.do";
    }

    @Override
    protected void addParams(List<NameValueParams> list) {
        list.addAll(nameValueParams);
    }

    @Override
    protected boolean isGet() {
        // Uses GET when getParams() is null or empty, otherwise POST, the BeanRequest default.
        return null==getParams()||getParams().size()==0;
    }
}
