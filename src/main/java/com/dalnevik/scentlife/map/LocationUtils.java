/*
 * Resolves the device's location once per request and hands a LocationVo to one
 * OnLocationListener. init must run first: it picks the Baidu SDK when CountryUtils reports China,
 * and otherwise the platform LocationManager. location() then starts the chosen path. Baidu
 * results arrive in onReceiveLocation, while platform fixes are reverse-geocoded in getAddress on
 * a worker thread. The singleton keeps the context, listener and provider choice between calls,
 * and a later init replaces them.
 */
package com.dalnevik.scentlife.map;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.dalnevik.scentlife.bean.basic.LocationVo;
import com.dalnevik.scentlife.utils.CountryUtils;
import com.dalnevik.scentlife.utils.Utils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class LocationUtils extends BDAbstractLocationListener {

    private static LocationUtils instance;
    private Context context;
    private OnLocationListener onLocationListener;

    /**
     * Bound to the looper of the thread that first calls getInstance; geocoder results and Baidu
     * retries are posted there.
     */
    private Handler mHandler = new Handler(Looper.myLooper());

    //百度地图
    private boolean isCn = false;
    private LocationClient locationClient = null;

    //google
    private String locationProvider = null;
    private List<String> providers;
    private Geocoder geocoder;
    private LocationManager locationManager;
    /**
     * One-shot listener: the first non-null fix is geocoded and the listener unregisters itself,
     * so each registration made by location() yields at most one address.
     */
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                System.out.println(location.getLatitude() + "-" + location.getLongitude());
                getAddress(location);
                locationManager.removeUpdates(locationListener);
            }
        }
    };

    public static LocationUtils getInstance() {
        if (instance == null) {
            instance = new LocationUtils();
        }
        return instance;
    }

    /**
     * Must precede location(). Without it isCn is false and locationManager is null, so location()
     * does nothing.
     */
    public void init(Context context, OnLocationListener onLocationListener) {
        this.context = context;
        this.onLocationListener = onLocationListener;
        isCn = CountryUtils.getInstance().isCn();
        if (isCn) {
            cnMapInit();
        } else {
            googleInit();
        }
    }

    /**
     * 百度地图
     */
    private void cnMapInit() {

        //用户需要统一隐私权限
        LocationClient.setAgreePrivacy(true);
        SDKInitializer.setAgreePrivacy(context.getApplicationContext(), true);

        //首先需要初始化SDK
        SDKInitializer.initialize(context.getApplicationContext());

        try {
            locationClient = new LocationClient(context.getApplicationContext());
        } catch (Exception e) {
            // A constructor failure is rethrown unchecked, so init aborts rather than leaving
            // locationClient null.
            throw new RuntimeException(e);
        }
        // This object is registered as its own Baidu listener, so results come back to
        // onReceiveLocation.
        LocationClientOption option = new LocationClientOption();
        //声明百度监听器
        locationClient.registerLocationListener(this);

        //高精度模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        //默认gcj02，设置返回的定位结果坐标系，  如果配合百度地图使用，建议设置为bd09ll;
        option.setCoorType("gcj02");

        //可选，设置是否使用gps，默认false，使用gps前提是用户开启的情况下
        option.openGps = true;

        //可选，是否需要地址信息
        option.setIsNeedAddress(true);

        //可选，是否需要最新版本的地址信息
        option.setNeedNewVersionRgc(true);

        //可选，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”，默认为false
        option.setIsNeedLocationDescribe(true);

        //可选，设置是否使用gps，默认false，使用高精度和仅用设备两种定位模式的，参数必须设置为true
        option.setOpenGnss(true);

        //可选，设置是否当卫星定位有效时按照1S/1次频率输出卫星定位结果，默认false
        option.setLocationNotify(true);

        // 可选，定位SDK内部是一个service，并放到了独立进程。设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.setIgnoreKillProcess(true);

        //需将配置好的LocationClientOption对象，通过setLocOption方法传递给LocationClient对象使用
        locationClient.setLocOption(option);
    }

    /**
     * google
     */
    private void googleInit() {
        if (locationManager == null) {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }
        // getProviders(true) lists only enabled providers. GPS is preferred, then network, and
        // network is also chosen when neither is enabled, so locationProvider is never null after
        // this.
        providers = locationManager.getProviders(true);
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            locationProvider = LocationManager.GPS_PROVIDER;
        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            locationProvider = LocationManager.NETWORK_PROVIDER;
        } else {
            // TODO 也可以选择其他的定位方式
            locationProvider = LocationManager.NETWORK_PROVIDER;
        }
    }

    public void location() {
        // The Baidu path starts the client, and onReceiveLocation stops it after one result. The
        // platform path needs Google Play services plus fine or coarse location permission, and
        // does nothing if either is missing.
        if (isCn && locationClient != null) {
            locationClient.start();
        } else if (!isCn && locationManager != null && Utils.checkGooglePlayServices(context)) {
            // 判断权限
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                if (locationProvider != null) {
                    Location lastKnownLocation = locationManager.getLastKnownLocation(locationProvider);
                    // A cached fix is geocoded at once. Otherwise updates are requested with a
                    // 2000 ms minimum interval and a 1 m minimum distance, until locationListener
                    // takes its first fix and unregisters.
                    if (lastKnownLocation != null) {
                        getAddress(lastKnownLocation);
                    } else {
                        //2000ms更新一次当前位置
                        locationManager.requestLocationUpdates(locationProvider, 2000, 1, locationListener);
                    }
                }
            }
        }
    }

    /**
     * Runs on a new thread because Geocoder.getFromLocation blocks. The result is posted to
     * mHandler, and no callback happens when no address is found or an IOException occurs.
     */
    private void getAddress(Location location) {
        new Thread(() -> {
            System.out.println(location.getLatitude() + "-" + location.getLongitude());
            // The English US locale fixes the language of the returned address text, whatever the
            // device settings.
            geocoder = new Geocoder(context, new Locale("en", "US", "US"));
            List<Address> addresses;
            try {
                addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && addresses.size() > 0) {
                    Address address = addresses.get(0);
                    if (address != null) {
                        String addStr = "";
                        if (!TextUtils.isEmpty(address.getAddressLine(1))) {
                            addStr += address.getAddressLine(1) + ",";
                        }
                        if (!TextUtils.isEmpty(address.getAddressLine(0))) {
                            addStr += address.getAddressLine(0);
                        }
                        // Locality falls back to an empty string, never null.
                        String locality = "";
                        if (!TextUtils.isEmpty(address.getLocality())) {
                            locality = address.getLocality();
                        }
                        LocationVo locationVo = new LocationVo(location.getLatitude(), location.getLongitude(), addStr, locality);
                        System.out.println(addStr);
                        if (onLocationListener != null) {
                            mHandler.post(() -> onLocationListener.onLocation(locationVo));
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // The client is stopped on every callback, so each location() call yields a single Baidu
        // result.
        locationClient.stop();
        if (bdLocation != null) {
            // Unlike the Geocoder path, the listener is called directly on the thread that
            // delivers the Baidu callback, not posted through mHandler.
            onLocationListener.onLocation(LocationVo.getLocationVo(bdLocation));
        } else {
            // A null result retries the whole location() call after 1000 ms on mHandler, and this
            // repeats until a non-null result arrives.
            mHandler.postDelayed(this::location, 1000);
        }
    }

    public void destroy() {
    }
}
