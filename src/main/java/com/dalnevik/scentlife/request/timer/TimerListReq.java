/*
 * Request for one device's timer list: it stores the device id, sends it as the "nid" page
 * parameter and targets the fragrance timer list endpoint, expecting a BaseVo of TimerVo items.
 */
package com.dalnevik.scentlife.request.timer;

import com.vallato.frame.network.bean.NameValueParams;
import com.dalnevik.scentlife.bean.BaseVo;
import com.dalnevik.scentlife.bean.device.TimerVo;
import com.dalnevik.scentlife.request.BeanListRequest;

import java.util.List;

public class TimerListReq extends BeanListRequest<BaseVo<List<TimerVo>>> {

    private long nid;

    /**
     * Only stores the id; this constructor takes no observers and does not call startRequest().
     */
    public TimerListReq(long nid) {
        this.nid = nid;
    }

    @Override
    protected void addPageParams(List<NameValueParams> paramsList) {
        paramsList.add(new NameValueParams("nid", nid));
    }

    @Override
    public String getApi() {
        return "fragrance/listTimer.do";
    }
}
