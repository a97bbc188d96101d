/*
 * Calls the close-account endpoint. startRequest() is called from the constructor, the observers
 * go to the base request, and the reply is parsed as a BaseVo holding a Boolean.
 */
package com.dalnevik.scentlife.request.user.info;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.scentlife.bean.BaseVo;
import com.dalnevik.scentlife.request.BeanRequest;

import java.util.List;

public class CloseAccountReq extends BeanRequest<BaseVo<Boolean>> {

    public static final int HASH_CODE = -1295694039;

    public CloseAccountReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<Boolean>> parseObserver,
                           OnFailSessionObserver failSessionObserver) {
        super(loadObserver, parseObserver, failSessionObserver);
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> paramsList) {
        // The only parameter is a constant del flag of 1. The request carries no account data of
        // its own, so the class needs no fields.
        paramsList.add(new NameValueParams("del", 1));
    }

    @Override
    public String getApi() {
        return "user/closeAccount.do";
    }
}
