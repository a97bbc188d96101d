/*
 * Registers several networked devices in one call to fragrance/batchSmartconfig.do. The
 * constructor keeps the MAC list string and an optional location and starts the request. addParams
 * adds the time zone and country, read at the moment the parameters are built. It adds the
 * coordinates and address only when a location was given.
 */
package com.dalnevik.scentlife.request.device;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.vallato.frame.utils.TimeUtils;
import com.dalnevik.scentlife.bean.BaseVo;
import com.dalnevik.scentlife.bean.basic.LocationVo;
import com.dalnevik.scentlife.request.BeanRequest;
import com.dalnevik.scentlife.utils.CountryUtils;

import java.util.List;

/**
 * 批量配网
 */
public class BatchSmartConfigReq extends BeanRequest<BaseVo<Integer>> {
    public static final int HASH_CODE = -1000859667;

    /**
     * Passed through as one string, so its separator format is whatever the caller built.
     */
    private String macs;
    private LocationVo locationVo;

    public BatchSmartConfigReq(OnParseObserver<? super BaseVo<Integer>> beanVoObserver, OnFailSessionObserver onFailSessionObserver, String macs, LocationVo locationVo) {
        super(beanVoObserver, onFailSessionObserver);

        this.macs = macs;
        this.locationVo = locationVo;
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        params.add(new NameValueParams("macs", macs));
        params.add(new NameValueParams("timezone", TimeUtils.getTimeZone()));
        params.add(new NameValueParams("area", CountryUtils.getInstance().getCountry()));
        // A null location drops lng, lat and addr together rather than sending empty values.
        if (locationVo != null) {
            params.add(new NameValueParams("lng", locationVo.getLng()));
            params.add(new NameValueParams("lat", locationVo.getLat()));
            params.add(new NameValueParams("addr", locationVo.getAddress()));
        }
    }

    @Override
    public String getApi() {
        return "fragrance/batchSmartconfig.do";
    }
}
