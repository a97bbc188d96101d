/*
 * Creates a group with the given name through group/add.do and expects a String result in BaseVo.
 * The constructor hands the load, parse and fail observers to the base class, stores the name, and
 * then starts the request, so building the object sends it.
 */
package com.dalnevik.scentlife.request.group;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.scentlife.bean.BaseVo;
import com.dalnevik.scentlife.request.BeanRequest;

import java.util.List;

//添加分组
public class AddGroupReq extends BeanRequest<BaseVo<String>> {
    public static final int HASH_CODE = 1199937856;
    private String name;

    public AddGroupReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<String>> parserObserver, OnFailSessionObserver failObserver, String name) {
        super(loadObserver, parserObserver, failObserver);
        this.name = name;
        // startRequest runs last, so name is already assigned when addParams reads it.
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        // The name goes out exactly as passed, with no trimming or empty check here.
        params.add(new NameValueParams("name", name));
    }

    @Override
    public String getApi() {
        return "group/add.do";
    }
}
