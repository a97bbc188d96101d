/*
 * Sets the daylight-saving mode of the device with the given nid by sending nid and an integer
 * summerTime to the server. The server's Boolean reply goes to the parse observer.
 */
package com.dalnevik.scentlife.request.device;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.scentlife.bean.BaseVo;
import com.dalnevik.scentlife.request.BeanRequest;

import java.util.List;

/**
 * 夏令时 类型
 */
public class SummerTimeReq extends BeanRequest<BaseVo<Boolean>> {
    public static final int HASH_CODE = 394146754;
    private long nid;
    private int summerTime;

    public SummerTimeReq(LoadObserver observer,
                         OnParseObserver<? super BaseVo<Boolean>> parseObserver,
                         OnFailSessionObserver failSessionObserver,
                         long nid, int summerTime) {
        super(observer, parseObserver, failSessionObserver);
        this.nid = nid;
        this.summerTime = summerTime;

        // Called after both fields are assigned, so the request carries these values.
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("nid", nid));
        // summerTime is sent as the raw int the caller passed; this class checks no range.
        params.add(new NameValueParams("summerTime", summerTime));
    }

    @Override
    public String getApi() {
        return "fragrance/setSummerTime.do";
    }
}
