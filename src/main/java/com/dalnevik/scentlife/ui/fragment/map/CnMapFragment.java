/*
 * Shows one location on a Baidu map, taking its coordinates from the host activity's "LNG" and
 * "LAT" intent extras. The SDK's CoordinateConverter converts them from its COMMON type, and the
 * result gets a draggable pin with the camera centred on it at zoom 18. Privacy consent and SDK
 * initialisation happen in onCreateView, before the base class inflates the layout that holds the
 * MapView. The MapView's resume, pause and destroy calls follow the fragment's lifecycle.
 */
package com.dalnevik.scentlife.ui.fragment.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.databinding.FragmentCnMapBinding;
import com.dalnevik.scentlife.ui.BaseRequestFragment;
import com.dalnevik.scentlife.utils.Utils;

/**
 * 中国国内地图界面
 */
@SuppressWarnings("ALL")
public class CnMapFragment extends BaseRequestFragment {
    private FragmentCnMapBinding mapBinding;
    /**
     * Set in init from the bound MapView; addMarker draws on it.
     */
    private BaiduMap mMap = null;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cn_map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Consent is given before initialize, and both run before super.onCreateView, because the
        // SDK must be initialised before a MapView is inflated.
        SDKInitializer.setAgreePrivacy(requireContext().getApplicationContext(), true);
        SDKInitializer.initialize(requireContext().getApplicationContext());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void init() {
        mapBinding = (FragmentCnMapBinding) binding;
        mMap = mapBinding.mapView.getMap();
        addMarker();
    }

    /**
     * 添加定位标记
     */
    private void addMarker() {
        // Missing extras fall back to fixed default coordinates, so a marker is always placed.
        double lng = getActivity().getIntent().getDoubleExtra("LNG", 113.3612);
        double lat = getActivity().getIntent().getDoubleExtra("LAT", 23.12468);

        LatLng sourceLatLng = new LatLng(lat, lng);

        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.COMMON);
        converter.coord(sourceLatLng);
        // The converted point, not the raw one, is used for both the marker and the camera, so the
        // two share one coordinate system.
        LatLng desLatLng = converter.convert();

        MarkerOptions options = new MarkerOptions()
                .position(desLatLng)
                .icon(BitmapDescriptorFactory.fromBitmap(Utils.getBitmap(R.drawable.ic_map_location)))
                .draggable(true);
        mMap.addOverlay(options);
        mMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(desLatLng, 18));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwarding the lifecycle keeps the MapView's rendering in step with the fragment.
        mapBinding.mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapBinding.mapView.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mapBinding.mapView.onDestroy();
    }
}
