/*
 * Looks up a device by its serial number and parses the reply as a BaseVo holding a DeviceVo. The
 * request also carries the phone's time zone and country, plus its location when one is known.
 */
package com.dalnevik.scentlife.request.device;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.network.observer.LoadObserver;
import com.vallato.frame.network.observer.OnFailSessionObserver;
import com.vallato.frame.network.observer.OnParseObserver;
import com.vallato.frame.utils.TimeUtils;
import com.dalnevik.scentlife.bean.BaseVo;
import com.dalnevik.scentlife.bean.basic.LocationVo;
import com.dalnevik.scentlife.bean.device.DeviceVo;
import com.dalnevik.scentlife.request.BeanRequest;
import com.dalnevik.scentlife.utils.CountryUtils;

import java.util.List;

/**
 * 根据设备SN码查询设备信息
 */
public class QueryBySnReq extends BeanRequest<BaseVo<DeviceVo>> {
    public static final int HASH_CODE = 1932973156;
    private String sn;
    private LocationVo locationVo;

    public QueryBySnReq(LoadObserver observer,
                        OnParseObserver<? super BaseVo<DeviceVo>> parseObserver,
                        OnFailSessionObserver failSessionObserver,
                        String sn, LocationVo locationVo) {
        super(observer, parseObserver, failSessionObserver);
        this.sn = sn;
        this.locationVo = locationVo;

        // The fields are set first, so the request starts with the serial number and location
        // already in place.
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        // The serial number, time zone and area are always sent, so a request with no location
        // carries exactly three parameters.
        params.add(new NameValueParams("sn", sn));
        params.add(new NameValueParams("timezone", TimeUtils.getTimeZone()));
        params.add(new NameValueParams("area", CountryUtils.getInstance().getCountry()));
        // Location is optional: longitude, latitude and address are added together or not at all.
        if (locationVo != null) {
            params.add(new NameValueParams("lng", locationVo.getLng()));
            params.add(new NameValueParams("lat", locationVo.getLat()));
            params.add(new NameValueParams("addr", locationVo.getAddress()));
        }
    }

    @Override
    public String getApi() {
        return "fragrance/queryBySn.do";
    }
}
