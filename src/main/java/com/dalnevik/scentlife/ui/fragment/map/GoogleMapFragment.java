/*
 * Shows one location on a Google map hosted in a child SupportMapFragment. init proceeds only when
 * Play services check out and the child fragment is found. It then shows a loading dialog and
 * requests the map asynchronously. onMapReady closes the dialog, keeps the map and adds a
 * draggable marker built from the intent's "LNG" and "LAT" extras, moving the camera there at zoom
 * 14. Without Play services nothing is bound and no map is requested.
 */
package com.dalnevik.scentlife.ui.fragment.map;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.databinding.FragmentGoogleMapBinding;
import com.dalnevik.scentlife.ui.BaseRequestFragment;
import com.dalnevik.scentlife.utils.Utils;

/**
 * 国外地图界面
 */
@SuppressWarnings("all")
public class GoogleMapFragment extends BaseRequestFragment implements OnMapReadyCallback {
    private FragmentGoogleMapBinding mapBinding;
    private SupportMapFragment supportMapFragment;
    private GoogleMap googleMap;
    /**
     * Coordinates read from the intent, set only once the map is ready.
     */
    private double lng, lat;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_google_map;
    }

    @Override
    public void init() {
        if (Utils.checkGooglePlayServices(getContext())) {
            mapBinding = (FragmentGoogleMapBinding) binding;
            // The map lives in a child fragment declared in the layout, so it is found through the
            // child manager by its id.
            supportMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_fragment);
            if (supportMapFragment != null) {
                // The dialog stays up until onMapReady dismisses it.
                showDialog();
                supportMapFragment.getMapAsync(this);
            }
        }
    }

    /**
     * Called when the map is ready to be used.
     *
     * @param googleMap A non-null instance of a GoogleMap associated with the MapFragment or
     *                  MapView that defines the callback.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        dismissDialog();
        this.googleMap = googleMap;
        addMarker();
    }

    /**
     * 添加定位标记
     */
    private void addMarker() {
        // The extras are read at map-ready time, not in init, and fall back to the same defaults
        // used by the Baidu screen.
        lng = getActivity().getIntent().getDoubleExtra("LNG", 113.3612);
        lat = getActivity().getIntent().getDoubleExtra("LAT", 23.12468);
        try {
            LatLng locationLatLng = new LatLng(lat, lng);
            MarkerOptions options = new MarkerOptions()
                    .draggable(true)
                    .position(locationLatLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_location));
            googleMap.addMarker(options);
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(locationLatLng, 14));
        } catch (Exception ignored) {
        }
    }
}
