/*
 * Sends a group id and a serialNums string to group/batchSyncTimer.do and expects a Boolean in
 * BaseVo. The constructor registers the three observers through the base class, stores both
 * values, and then starts the request. addParams later reads those stored values, so they must be
 * assigned before startRequest.
 */
package com.dalnevik.scentlife.request.group;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.scentlife.bean.BaseVo;
import com.dalnevik.scentlife.request.BeanRequest;

import java.util.List;

//批量同步定时任务
public class BatchSyncTimerReq extends BeanRequest<BaseVo<Boolean>> {
    public static final int HASH_CODE = -297251058;
    private long gid;
    private String serialNums;

    public BatchSyncTimerReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<Boolean>> parserObserver, OnFailSessionObserver failObserver, long gid, String serialNums) {
        super(loadObserver, parserObserver, failObserver);
        this.gid = gid;
        this.serialNums = serialNums;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("gid", gid));
        // serialNums is sent as one string, exactly as the caller built it. Any joining of several
        // numbers into that string has to happen before construction.
        params.add(new NameValueParams("serialNums", serialNums));
    }

    @Override
    public String getApi() {
        return "group/batchSyncTimer.do";
    }
}
