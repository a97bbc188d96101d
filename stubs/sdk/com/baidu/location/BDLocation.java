// Stand-in for the Baidu location SDK's fix: a position from Android's LocationManager and the address Geocoder gave for it, if any.
package com.baidu.location;

import android.location.Address;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final Address address;

    public BDLocation(double latitude, double longitude, Address address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** The address lines joined, or null without an address. */
    public String getAddrStr() {
        if (address == null || address.getMaxAddressLineIndex() < 0) return null;
        StringBuilder builder = new StringBuilder(address.getAddressLine(0));
        for (int i = 1; i <= address.getMaxAddressLineIndex(); i++) {
            builder.append(", ").append(address.getAddressLine(i));
        }
        return builder.toString();
    }

    public String getCity() {
        return address == null ? null : address.getLocality();
    }

    public String getLocationDescribe() {
        return address == null ? null : address.getFeatureName();
    }
}
