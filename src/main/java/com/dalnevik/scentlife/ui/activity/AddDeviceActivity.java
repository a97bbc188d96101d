/*
 * Hosts AddDeviceFragment and collects the phone's location for it. On create, LocationUtils is
 * initialised with this activity as listener and the location permission is requested as
 * mandatory. A location request starts only once the permission succeeds. Each result replaces the
 * stored LocationVo. onDestroy releases the location and permission singletons.
 */
package com.dalnevik.scentlife.ui.activity;

import android.os.Bundle;

import com.vallato.frame.utils.FragmentUtils;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.bean.basic.LocationVo;
import com.dalnevik.scentlife.map.LocationUtils;
import com.dalnevik.scentlife.map.OnLocationListener;
import com.dalnevik.scentlife.permission.ApplyPermission;
import com.dalnevik.scentlife.ui.BaseRequestActivity;
import com.dalnevik.scentlife.ui.fragment.device.AddDeviceFragment;

public class AddDeviceActivity extends BaseRequestActivity implements OnLocationListener, ApplyPermission.OnPermissionListener {

    private FragmentUtils mFragmentUtils;
    private LocationVo locationVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        init();
        // The permission is requested after init, so LocationUtils already has its listener when
        // onPermissionSuccess calls location().
        ApplyPermission.getInstance().init(this).must().location().setListener(this).permission();
    }

    private void init(){
        mFragmentUtils = FragmentUtils.newInstance(this, R.id.frame_layout);
        mFragmentUtils.openFragment(AddDeviceFragment.class, null);
        LocationUtils.getInstance().init(this, this);
    }

    @Override
    public void onLocation(LocationVo locationVo) {
        this.locationVo = locationVo;
    }

    public LocationVo getLocationVo(){
        // Creates an empty LocationVo when no fix has arrived yet, so callers never get null. The
        // location that arrives later replaces it.
        if(locationVo == null){
            locationVo = new LocationVo();
        }
        return locationVo;
    }

    @Override
    public void onPermissionSuccess() {
        LocationUtils.getInstance().location();
    }

    @Override
    protected void onDestroy() {
        LocationUtils.getInstance().destroy();
        ApplyPermission.getInstance().destroy();
        super.onDestroy();
    }
}
