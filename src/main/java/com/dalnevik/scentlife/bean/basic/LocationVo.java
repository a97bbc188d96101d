/*
 * Holds one location fix: latitude, longitude, address and city. getLocationVo copies these four
 * from a Baidu BDLocation. The no-argument constructor leaves the coordinates at 0.0 and the
 * strings null.
 */
package com.dalnevik.scentlife.bean.basic;

import com.baidu.location.BDLocation;

/**
 * A location fix with its address, from Baidu inside China and from the system elsewhere.
 */
public class LocationVo {

    private double lat;
    private double lng;
    private String address;
    // 城市
    private String locality;

    public LocationVo() {
    }

    public LocationVo(double lat, double lng, String address, String locality) {
        this.lat = lat;
        this.lng = lng;
        this.address = address;
        this.locality = locality;
    }

    public static LocationVo getLocationVo(BDLocation bdLocation) {
        // addrStr goes to address and city goes to locality.
        return new LocationVo(bdLocation.getLatitude(), bdLocation.getLongitude(),
                bdLocation.getAddrStr(), bdLocation.getCity());
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getAddress() {
        return address;
    }
}
