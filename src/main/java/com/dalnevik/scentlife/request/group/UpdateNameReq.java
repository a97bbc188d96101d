/*
 * Renames a group through group/updateName.do and expects a Boolean in BaseVo. The constructor
 * registers the observers through the base class, stores gid and the new name, and then starts the
 * request. addParams sends both values, so neither may be assigned after startRequest.
 */
package com.dalnevik.scentlife.request.group;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.scentlife.bean.BaseVo;
import com.dalnevik.scentlife.request.BeanRequest;

import java.util.List;

//修改分组名称
public class UpdateNameReq extends BeanRequest<BaseVo<Boolean>> {
    public static final int HASH_CODE = 1024950506;
    private long gid;
    private String name;

    public UpdateNameReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<Boolean>> parserObserver, OnFailSessionObserver failObserver, long gid, String name) {
        super(loadObserver, parserObserver, failObserver);
        this.gid = gid;
        this.name = name;
        // Called last so gid and name are set when the request collects its parameters.
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("gid", gid));
        // The name is forwarded unchanged, and no length or emptiness check is made here.
        params.add(new NameValueParams("name", name));
    }

    @Override
    public String getApi() {
        return "group/updateName.do";
    }
}
