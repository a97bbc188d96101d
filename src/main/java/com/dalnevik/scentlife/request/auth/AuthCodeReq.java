/*
 * Asks auth/code.do for a new authorization code, which comes back as a string in BaseVo. It is a
 * GET with no parameters, and it starts as soon as it is constructed.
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
 * 生成授权码请求
 *
 */
public class AuthCodeReq extends BeanRequest<BaseVo<String>> {

    public static final int HASH_CODE = 1903846537;


    public AuthCodeReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<String>> parseObserver,
                       OnFailSessionObserver failObserver) {
        super(loadObserver, parseObserver, failObserver);

        startRequest();
    }


    @Override
    public String getApi() {
        return "auth/code.do";
    }

    @Override
    protected void addParams(List<NameValueParams> list) {

    }

    @Override
    protected boolean isGet() {
        // Overrides BeanRequest's POST default.
        return true;
    }
}
