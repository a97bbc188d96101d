/*
 * Shows a device's details in one frame layout. DetailsFragment opens first, and the camera and
 * storage permissions are requested without must() and without a listener. Two static starters
 * launch the screen with startActivityLeft: one puts the device id under the key "NID", the other
 * puts a whole DeviceVo under "DEVICE", and this class itself reads neither extra. Fragment codes
 * 1, 2 and 4 open the more, timer list and group screens. Code 3 and unknown codes are ignored,
 * and the data argument is never used.
 */
package com.dalnevik.scentlife.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.utils.FragmentUtils;
import com.vallato.frame.utils.IntentUtils;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.bean.device.DeviceVo;
import com.dalnevik.scentlife.permission.ApplyPermission;
import com.dalnevik.scentlife.ui.BaseRequestActivity;
import com.dalnevik.scentlife.ui.fragment.device.DetailsFragment;
import com.dalnevik.scentlife.ui.fragment.device.DeviceGroupFragment;
import com.dalnevik.scentlife.ui.fragment.device.DeviceMoreFragment;
import com.dalnevik.scentlife.ui.fragment.device.TimerListFragment;

public class DeviceDetailsActivity extends BaseRequestActivity implements OnFragmentValueListener {

    private FragmentUtils mFragmentUtils;

    public static void startDeviceDetailsActivity(Context context, long nid){
        Intent intent = new Intent(context, DeviceDetailsActivity.class);
        // The id is stored as a long under "NID". The other starter uses "DEVICE", so whatever
        // reads the intent has to handle both keys.
        intent.putExtra("NID", nid);
        IntentUtils.getInstance().startActivityLeft(context, intent);
    }

    public static void startDeviceDetailsActivity(Context context, DeviceVo deviceVo){
        Intent intent = new Intent(context, DeviceDetailsActivity.class);
        intent.putExtra("DEVICE", deviceVo);
        IntentUtils.getInstance().startActivityLeft(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        init();
    }

    private void init(){
        mFragmentUtils = FragmentUtils.newInstance(this, R.id.frame_layout);
        mFragmentUtils.openFragment(DetailsFragment.class, null);
        // No listener is set and must() is not called, so nothing here waits for the result and
        // opening the screen does not depend on these permissions being granted.
        ApplyPermission.getInstance().init(this).camera().storage().permission();
    }

    @Override
    public void OnFragmentValue(int value, Object data) {
        switch (value){
            case 1:
                mFragmentUtils.openAnimatorFragment(DeviceMoreFragment.class, null);
                break;
            case 2:
                mFragmentUtils.openAnimatorFragment(TimerListFragment.class, null);
                break;
            case 4:
                mFragmentUtils.openAnimatorFragment(DeviceGroupFragment.class, null);
                break;
        }
    }

}
