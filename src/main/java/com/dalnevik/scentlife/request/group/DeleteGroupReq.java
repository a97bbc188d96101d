/*
 * Deletes the group with the given gid through group/delete.do and expects a Boolean in BaseVo.
 * The constructor passes the observers to the base class, stores gid, and starts the request. The
 * only parameter sent is that id.
 */
package com.dalnevik.scentlife.request.group;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.scentlife.bean.BaseVo;
import com.dalnevik.scentlife.request.BeanRequest;

import java.util.List;

//删除分组
public class DeleteGroupReq extends BeanRequest<BaseVo<Boolean>> {
    public static final int HASH_CODE = 1746346122;
    private long gid;

    public DeleteGroupReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<Boolean>> parserObserver, OnFailSessionObserver failObserver, long gid) {
        super(loadObserver, parserObserver, failObserver);
        this.gid = gid;
        // startRequest is called after gid is stored, so addParams sends the id the caller passed
        // rather than the default 0.
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("gid", gid));
    }

    @Override
    public String getApi() {
        return "group/delete.do";
    }
}
