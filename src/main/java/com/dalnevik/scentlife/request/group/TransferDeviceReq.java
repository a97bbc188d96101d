/*
 * Moves devices from one group to another through group/transferFragrance.do, and the server
 * answers with an Integer in BaseVo. The constructor takes ogid, nids and ngid, stores them, and
 * only then starts the request. addParams sends all three under their own names.
 */
package com.dalnevik.scentlife.request.group;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.scentlife.bean.BaseVo;
import com.dalnevik.scentlife.request.BeanRequest;

import java.util.List;

//迁移香薰机
public class TransferDeviceReq extends BeanRequest<BaseVo<Integer>> {
    public static final int HASH_CODE = 967236253;
    private long ogid;
    private String nids;
    private long ngid;

    public TransferDeviceReq(LoadObserver loadObserver, OnParseObserver<? super BaseVo<Integer>> parserObserver, OnFailSessionObserver failObserver, long ogid, String nids, long ngid) {
        super(loadObserver, parserObserver, failObserver);
        this.ogid = ogid;
        this.nids = nids;
        this.ngid = ngid;
        // Started after all three fields are set, because addParams reads ogid, nids and ngid.
        startRequest();

    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("ogid", ogid));
        // nids is one string, sent exactly as the caller formatted it. ogid and ngid stay numeric
        // values, as in ogid 3, nids "5,6", ngid 7.
        params.add(new NameValueParams("nids", nids));
        params.add(new NameValueParams("ngid", ngid));
    }

    @Override
    public String getApi() {
        return "group/transferFragrance.do";
    }
}
