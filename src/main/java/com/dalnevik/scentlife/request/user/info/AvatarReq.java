/*
 * Uploads a file to the user avatar endpoint. The constructor passes the observers to the base
 * request, keeps the File and calls startRequest(). addParams attaches the File object itself as
 * the "file" parameter, and the reply is parsed as a BaseVo holding a String.
 */
package com.dalnevik.scentlife.request.user.info;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.scentlife.bean.BaseVo;
import com.dalnevik.scentlife.request.BeanRequest;

import java.io.File;
import java.util.List;

public class AvatarReq extends BeanRequest<BaseVo<String>> {

    public static final int HASH_CODE = 1575318629;

    private File file;

    public AvatarReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<String>> parseObserver, OnFailSessionObserver failSessionObserver,
                     File file) {
        super(loadObserver, parseObserver, failSessionObserver);
        this.file = file;
        // Started only after file is assigned, because addParams reads that field.
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> paramsList) {
        paramsList.add(new NameValueParams("file", file));
    }

    @Override
    public String getApi() {
        return "user/avatar.do";
    }
}
