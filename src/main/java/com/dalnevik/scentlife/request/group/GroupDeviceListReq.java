/*
 * Lists the devices of one group from group/listFragrance.do as a paged request that returns a
 * DeviceVo list in BaseVo. The constructors take different paths. The two-argument one only
 * records gid, detailed and mSize 0, without observers or a start. The observer constructor
 * registers each observer, fixes detailed to false and starts the request immediately.
 */
package com.dalnevik.scentlife.request.group;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.scentlife.bean.BaseVo;
import com.dalnevik.scentlife.bean.device.DeviceVo;
import com.dalnevik.scentlife.request.BeanListRequest;

import java.util.List;

//项目相关接口
public class GroupDeviceListReq extends BeanListRequest<BaseVo<List<DeviceVo>>> {
    public static final int HASH_CODE = 410381259;
    private long gid;
    private boolean detailed;

    public GroupDeviceListReq(long gid, boolean detailed) {
        this.gid = gid;
        this.detailed = detailed;
        // mSize is set to 0 only on this path. The observer constructor leaves whatever value the
        // base class gives it.
        this.mSize = 0;
    }

    public GroupDeviceListReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<List<DeviceVo>>> parserObserver,
                              OnFailSessionObserver failObserver, long gid) {
        // The observers are registered one by one instead of through a super call, and all of them
        // are in place before startRequest.
        registerLoadObserver(loadObserver);
        registerParserObserver(parserObserver);
        registerFailObserver(failObserver);
        this.gid = gid;
        this.detailed = false;
        startRequest();
    }

    @Override
    public String getApi() {
        return "group/listFragrance.do";
    }

    @Override
    protected void addPageParams(List<NameValueParams> params) {
        // Besides whatever paging parameters the base class adds, each call sends gid and the
        // detailed flag.
        params.add(new NameValueParams("gid", gid));
        params.add(new NameValueParams("detailed", detailed));
    }
}
