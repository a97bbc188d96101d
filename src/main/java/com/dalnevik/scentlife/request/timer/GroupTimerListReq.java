/*
 * Request for one group's timer list: it stores a group id, sends it as the "gid" page parameter
 * and targets the group timer list endpoint, expecting a BaseVo of TimerVo items.
 */
package com.dalnevik.scentlife.request.timer;

import com.vallato.frame.network.bean.NameValueParams;
import com.dalnevik.scentlife.bean.BaseVo;
import com.dalnevik.scentlife.bean.device.TimerVo;
import com.dalnevik.scentlife.request.BeanListRequest;

import java.util.List;

public class GroupTimerListReq extends BeanListRequest<BaseVo<List<TimerVo>>> {

    private long gid;

    /**
     * Only stores the id; unlike the update requests, this constructor does not call
     * startRequest().
     */
    public GroupTimerListReq(long gid) {
        this.gid = gid;
    }

    @Override
    protected void addPageParams(List<NameValueParams> paramsList) {
        paramsList.add(new NameValueParams("gid", gid));
    }

    @Override
    public String getApi() {
        return "group/listGroupTimer.do";
    }
}
