/*
 * Registers a device by its MAC address after network setup and parses the reply as a BaseVo
 * holding a DeviceVo. The request sends the phone's time zone, country and optional location.
 * Unlike the serial-number lookup, it takes no LoadObserver and uses the two-observer superclass
 * constructor.
 */
package com.dalnevik.scentlife.request.device;

import com.vallato.frame.network.bean.NameValueParams;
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
 * 设备配网
 */
public class SmartConfigReq extends BeanRequest<BaseVo<DeviceVo>> {
    public static final int HASH_CODE = -106977709;
    private String mac;
    private LocationVo locationVo;

    public SmartConfigReq(OnParseObserver<? super BaseVo<DeviceVo>> observer,
                          OnFailSessionObserver failObserver,
                          String mac, LocationVo locationVo) {
        super(observer, failObserver);
        this.mac = mac;
        this.locationVo = locationVo;

        // Runs once mac and location are stored.
        startRequest();
    }

    @Override
    protected void addParams(List<NameValueParams> params) {
        // mac, timezone and area are always present; timezone comes from TimeUtils and area comes
        // from the CountryUtils singleton.
        params.add(new NameValueParams("mac", mac));
        params.add(new NameValueParams("timezone", TimeUtils.getTimeZone()));
        params.add(new NameValueParams("area", CountryUtils.getInstance().getCountry()));
        // A null location leaves out lng, lat and addr entirely rather than sending empty values.
        if (locationVo != null) {
            params.add(new NameValueParams("lng", locationVo.getLng()));
            params.add(new NameValueParams("lat", locationVo.getLat()));
            params.add(new NameValueParams("addr", locationVo.getAddress()));
        }
    }

    @Override
    public String getApi() {
        return "fragrance/smartconfig.do";
    }
}
