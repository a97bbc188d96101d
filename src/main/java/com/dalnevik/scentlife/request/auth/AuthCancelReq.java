/*
 * Revokes a friend's authorization by posting the AuthVo's auid, uid and nid to auth/cancel.do.
 * The request starts as soon as it is constructed.
 */
package com.dalnevik.scentlife.request.auth;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.scentlife.bean.BaseVo;
import com.dalnevik.scentlife.bean.auth.AuthVo;
import com.dalnevik.scentlife.request.BeanRequest;

import java.util.List;

/***
 * 取消授权给好友请求
 *
 */
public class AuthCancelReq extends BeanRequest<BaseVo<Boolean>> {

    public static final int HASH_CODE = 1556485852;

    private AuthVo authVo;

    public AuthCancelReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<Boolean>> parseObserver,
                         OnFailSessionObserver failObserver,AuthVo authVo) {
        super(loadObserver, parseObserver, failObserver);
        // Must be assigned before startRequest(), because addParams reads authVo when the request
        // is built.
        this.authVo = authVo;
        startRequest();
    }


    @Override
    public String getApi() {
        return "auth/cancel.do";
    }

    /**
     * Sent as a POST, the default in BeanRequest, and authVo must be non-null.
     */
    @Override
    protected void addParams(List<NameValueParams> list) {
        list.add(new NameValueParams("auid", authVo.getAuid()));
        list.add(new NameValueParams("uid", authVo.getUid()));
        list.add(new NameValueParams("nid", authVo.getNid()));
    }
}
