/*
 * Asks domain.do for the server domain of a region. The constructor stores the region and starts
 * the request, and addParams sends the fixed appid with the region upper-cased.
 */
package com.dalnevik.scentlife.request.basic;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.dalnevik.scentlife.bean.BaseVo;
import com.dalnevik.scentlife.bean.basic.DomainVo;
import com.dalnevik.scentlife.request.BeanRequest;

import java.util.List;

/**
 * 分地域获取域名
 */
public class DomainReq extends BeanRequest<BaseVo<DomainVo>> {
    public static final int HASH_CODE = -1638390502;

    private String area;

    public DomainReq(OnParseObserver<? super BaseVo<DomainVo>> beanVoObserver, OnFailSessionObserver onFailSessionObserver, String area) {
        super(beanVoObserver, onFailSessionObserver);
        this.area = area;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("appid", 19987681));
        // Upper-casing makes "cn" and "CN" send the same value. area must be non-null, or
        // toUpperCase throws a NullPointerException.
        params.add(new NameValueParams("area", area.toUpperCase()));
    }

    @Override
    public String getApi() {
        return "domain.do";
    }
}
