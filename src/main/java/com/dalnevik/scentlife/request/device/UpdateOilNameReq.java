/*
 * Changes the essential-oil name shown for the device with the given nid by sending nid and
 * oilName. The reply is parsed as a Boolean result.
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
 * 修改瓶身 精油名称
 */
public class UpdateOilNameReq extends BeanRequest<BaseVo<Boolean>> {
    public static final int HASH_CODE = -637238870;
    private long nid;
    private String oilName;

    public UpdateOilNameReq(LoadObserver observer,
                            OnParseObserver<? super BaseVo<Boolean>> parseObserver,
                            OnFailSessionObserver failSessionObserver,
                            long nid, String oilName) {
        super(observer, parseObserver, failSessionObserver);
        this.nid = nid;
        this.oilName = oilName;

        // Called last, so the request reads the stored nid and oil name.
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("nid", nid));
        // The oil name is passed unchanged; nothing here checks for an empty value or a length
        // limit.
        params.add(new NameValueParams("oilName", oilName));
    }

    @Override
    public String getApi() {
        return "fragrance/updateOilName.do";
    }
}
