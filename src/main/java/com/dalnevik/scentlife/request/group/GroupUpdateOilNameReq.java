/*
 * Renames the oil of a group through /group/updateOilName.do and expects a Boolean in BaseVo. The
 * constructor registers the observers through the base class, stores gid and oilName, and then
 * starts the request. addParams sends exactly those two values, so both must be set before
 * startRequest.
 */
package com.dalnevik.scentlife.request.group;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.scentlife.bean.BaseVo;
import com.dalnevik.scentlife.request.BeanRequest;

import java.util.List;

public class GroupUpdateOilNameReq extends BeanRequest<BaseVo<Boolean>> {
    public static final int HASH_CODE = -866129399;
    private long gid;
    private String oilName;

    public GroupUpdateOilNameReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<Boolean>> parserObserver, OnFailSessionObserver failObserver, long gid, String oilName) {
        super(loadObserver, parserObserver, failObserver);
        this.gid = gid;
        this.oilName = oilName;
        startRequest();
    }

    @Override
    public String getApi() {
        // Unlike the other group paths, this one begins with a slash. It is returned exactly as
        // written.
        return "/group/updateOilName.do";
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("gid", gid));
        // oilName is passed through unchanged, so null or empty strings reach the request as
        // given.
        params.add(new NameValueParams("oilName", oilName));
    }
}
