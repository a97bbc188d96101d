/*
 * Screen for a device reached over Bluetooth LE through a bound BleLeService. On create it
 * registers a receiver for GATT actions, binds the service, starts location and requests the
 * Bluetooth permission. A granted permission triggers a location fix and posts
 * PermissionSuccessEvent. Each broadcast updates the tips bar or the dialog and is then re-posted
 * on EventBus as a BleDeviceEvent. Fragment codes choose the detail, timer, more or group screen,
 * in part from the service's device type. The target BleVo, the chosen DeviceVo and the location
 * are shared with fragments through getters and setters. onDestroy undoes the registration and the
 * binding.
 */
package com.dalnevik.scentlife.ui.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.utils.FragmentUtils;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.bean.basic.LocationVo;
import com.dalnevik.scentlife.bean.device.DeviceVo;
import com.dalnevik.scentlife.ble.BleConstant;
import com.dalnevik.scentlife.ble.BleLeService;
import com.dalnevik.scentlife.ble.BleVo;
import com.dalnevik.scentlife.databinding.ActivityBleBinding;
import com.dalnevik.scentlife.event.PermissionSuccessEvent;
import com.dalnevik.scentlife.event.device.BleDeviceEvent;
import com.dalnevik.scentlife.map.LocationUtils;
import com.dalnevik.scentlife.map.OnLocationListener;
import com.dalnevik.scentlife.permission.ApplyPermission;
import com.dalnevik.scentlife.ui.BaseRequestActivity;
import com.dalnevik.scentlife.ui.fragment.ble.BleDetailsFragment;
import com.dalnevik.scentlife.ui.fragment.ble.BleDeviceMoreFragment;
import com.dalnevik.scentlife.ui.fragment.ble.BleGrasseDetailsFragment;
import com.dalnevik.scentlife.ui.fragment.ble.BleGrasseTimerListFragment;
import com.dalnevik.scentlife.ui.fragment.ble.BlePumpDetailsFragment;
import com.dalnevik.scentlife.ui.fragment.ble.BleSearchFragment;
import com.dalnevik.scentlife.ui.fragment.ble.BleTimerListFragment;
import com.dalnevik.scentlife.ui.fragment.device.AddDeviceFragment;
import com.dalnevik.scentlife.ui.fragment.device.DeviceGroupFragment;
import com.dalnevik.scentlife.ui.fragment.device.TimerListFragment;
import com.dalnevik.scentlife.weight.dialog.TipsDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class BleActivity extends BaseRequestActivity implements View.OnClickListener, OnFragmentValueListener, OnLocationListener, ApplyPermission.OnPermissionListener {

    // BleLeService 连接
    private BleLeService.LocalBinder mBinder;
    private BluetoothConnection mConnection;
    // BleLeService
    private BleLeService mService;
    private ActivityBleBinding bleBinding;

    private FragmentUtils mFragmentUtils;

    private BleVo bleVo;
    private DeviceVo deviceVo;
    /**
     * Recreated for each code that passes arguments, so extras from one fragment do not leak into
     * the next.
     */
    private Bundle bundle;
    /**
     * Decides whether an ACTION_GATT_DESTROY broadcast closes this screen. Fragments can turn it
     * off through setFinish.
     */
    private boolean finish = true;
    /**
     * Null until the first location callback. Unlike AddDeviceActivity, getLocationVo returns it
     * unchanged, so callers can get null.
     */
    private LocationVo locationVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bleBinding = DataBindingUtil.setContentView(this, R.layout.activity_ble);
        init();
    }

    private void init(){
        bleBinding.bleOperation.setOnClickListener(this);

        mFragmentUtils = FragmentUtils.newInstance(this, R.id.frame_layout);
        mFragmentUtils.openFragment(BleSearchFragment.class, null);

        initBluetooth();
        LocationUtils.getInstance().init(this, this);
        ApplyPermission.getInstance().init(this).must().bluetooth().setListener(this).permission();
    }

    private void initBluetooth(){
        // On Android 13 and later the receiver is registered as not exported, so only broadcasts
        // from inside this app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mGattUpdateReceiver, BleLeService.makeGattUpdateIntentFilter(), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mGattUpdateReceiver, BleLeService.makeGattUpdateIntentFilter());
        }
        if(mBinder == null){
            Intent gattServiceIntent = new Intent(this, BleLeService.class);
            mConnection = new BluetoothConnection();
            // BIND_AUTO_CREATE starts the service if it is not running. mService is set later in
            // BluetoothConnection, not here.
            bindService(gattServiceIntent, mConnection, BIND_AUTO_CREATE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ble_operation) {
            // When the adapter is on, the button connects at once with a delay of 0 ms; otherwise
            // it asks the service to enable Bluetooth.
            if (mService.isEnabled()) {
                connect(0);
            } else {
                mService.enable();
            }
        }
    }

    @Override
    public void OnFragmentValue(int value, Object data) {
        switch (value){
            case 0:
                // Code 0 needs a DeviceVo. Device type 2 always opens the Grasse details screen.
                // Any other type uses the pump count: for example, type 1 with pumpNum 3 opens
                // BlePumpDetailsFragment, and pumpNum 1 opens BleDetailsFragment.
                deviceVo = (DeviceVo) data;
                bundle = new Bundle();
                bundle.putSerializable("DEVICE", deviceVo);
                if (mService.getDeviceType() == 2){
                    mFragmentUtils.openReplaceFragment(BleGrasseDetailsFragment.class, bundle);
                } else {
                    mFragmentUtils.openReplaceFragment(deviceVo.getPumpNum() > 1 ?
                            BlePumpDetailsFragment.class : BleDetailsFragment.class, bundle);
                }
                break;
            case 1:
                mFragmentUtils.openAnimatorFragment(BleDeviceMoreFragment.class, null);
                break;
            case 2:
                // BleTimerListFragment is the fallback for any type other than 0 and 2. For
                // example, type 0 gives TimerListFragment, type 2 gives
                // BleGrasseTimerListFragment, and type 1 keeps the fallback.
                Class fragmentClass = BleTimerListFragment.class;
                if (mService.getDeviceType() == 0) {
                    fragmentClass = TimerListFragment.class;
                } else if (mService.getDeviceType() == 2) {
                    fragmentClass = BleGrasseTimerListFragment.class;
                }
                mFragmentUtils.openAnimatorFragment(fragmentClass, null);
                break;
            case 3:
                mFragmentUtils.openAnimatorFragment(DeviceGroupFragment.class, null);
                break;
            case 4:
                bundle = new Bundle();
                // Code 4 needs a String MAC address, which is passed to AddDeviceFragment under
                // the key "MAC".
                bundle.putString("MAC", (String) data);
                mFragmentUtils.openAnimatorFragment(AddDeviceFragment.class, bundle);
                break;
        }
    }

    @Override
    public void onLocation(LocationVo locationVo) {
        this.locationVo = locationVo;
    }

    public LocationVo getLocationVo(){
        return locationVo;
    }

    @Override
    public void onPermissionSuccess() {
        LocationUtils.getInstance().location();
        // Fetches a location and tells EventBus subscribers that the permission was granted.
        EventBus.getDefault().post(new PermissionSuccessEvent());
    }

    public BleLeService getService() {
        return mService;
    }

    public void setBleVo(BleVo bleVo) {
        this.bleVo = bleVo;
    }

    public BleVo getBleVo() {
        return bleVo;
    }

    public DeviceVo getDeviceVo() {
        return deviceVo;
    }

    public void setDeviceVo(DeviceVo deviceVo) {
        this.deviceVo = deviceVo;
    }

    public void connect(long time){
        // showDialog runs before the checks, so the dialog appears even when no connection is
        // scheduled. The connection is made only when the service is bound, a target is set, the
        // link is down and the adapter is on. It is posted through bleTips, which runs it on the
        // main thread after the given number of milliseconds.
        showDialog();
        if(mService != null && bleVo != null && mService.isDisconnect() && mService.isEnabled()){
            bleBinding.bleTips.postDelayed(() -> mService.connect(bleVo.getMac()), time);
        }
    }

    private final Runnable mTimeout = new Runnable() {
        @Override
        public void run() {
        }
    };

    // Manages BleLeService life cycle
    private class BluetoothConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The service hands back a LocalBinder, and init and initialize are called in that
            // order as soon as the service is available.
            mBinder = (BleLeService.LocalBinder) iBinder;
            mService = mBinder.getService();
            mService.init();
            mService.initialize();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) { }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {// 监控/拦截/屏蔽返回键
            // Back first pops any stacked fragment at once. With an empty stack it shows the
            // dialog and disconnects without finishing the activity itself. The receiver's
            // ACTION_GATT_DESTROY branch is the part that calls finishRight, and only when finish
            // is true.
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStackImmediate();
                return true;
            }
            showDialog();
            if (mService != null) {
                mService.manualDisconnect();
            }
            return false;
        }
        // 将按键事件交给系统处理
        return super.onKeyDown(keyCode, event);
    }

    // Handles events fired by the Service and forwards them through EventBus.
    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // DESTROY is checked with TextUtils.equals before the switch, because a switch on a
            // null action would throw NullPointerException. This branch does not re-post anything
            // to EventBus.
            if (TextUtils.equals(intent.getAction(), BleConstant.ACTION_GATT_DESTROY)) {
                dismissDialog();
                if (finish) {
                    finishRight();
                }
            } else {
                switch (intent.getAction()) {
                    case BleConstant.ACTION_GATT_OFF:
                        dismissDialog();
                        bleBinding.setTips(true);
                        bleBinding.bleTips.setText(R.string.bluetooth_not_turned_on);
                        bleBinding.bleOperation.setText(R.string.open);
                        break;
                    case BleConstant.ACTION_GATT_ON:
                        bleBinding.setTips(false);
                        break;
                    case BleConstant.ACTION_GATT_CONNECTED:
                        bleBinding.setTips(false);
                        break;
                    case BleConstant.ACTION_GATT_DISCONNECTED:
                        // When the service is missing or Bluetooth is off, it returns early and no
                        // BleDeviceEvent is posted. On the search screen it shows a failure tip
                        // and re-posts PermissionSuccessEvent. On any other screen it switches the
                        // bar to a reconnect prompt.
                        dismissDialog();
                        if(mService != null && mService.isEnabled()) {
                            if(getCurrentFragment().getClass() == BleSearchFragment.class){
                                TipsDialog.showDialog(BleActivity.this, getString(R.string.connection_failure));
                                EventBus.getDefault().post(new PermissionSuccessEvent());
                            }else {
                                bleBinding.bleTips.setText(R.string.device_disconnected);
                                bleBinding.bleOperation.setText(R.string.reconnect);
                                bleBinding.setTips(true);
                            }
                        }else{
                            return;
                        }
                        break;
                    default:
                        break;
                }
                // Reached for every action except DESTROY and a disconnect while Bluetooth is off,
                // and that includes actions the switch does not recognise.
                EventBus.getDefault().post(new BleDeviceEvent(intent.getAction(), intent));
            }
        }
    };

    /**
     * Returns the first non-null visible fragment in the order the fragment manager lists them, or
     * null when none is visible.
     */
    public Fragment getCurrentFragment() {
        final List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        LocationUtils.getInstance().destroy();
        // These calls pair with registerReceiver and bindService in initBluetooth. The service is
        // destroyed and then disconnected, and only when it was ever connected.
        unregisterReceiver(mGattUpdateReceiver);
        unbindService(mConnection);
        if(mService != null){
            mService.destroy();
            mService.manualDisconnect();
        }
        super.onDestroy();
    }

    // 蓝牙服务销毁时，是否直接关闭页面
    public void setFinish(boolean finish) {
        // Passing false keeps this screen open when the Bluetooth service reports that it was
        // destroyed.
        this.finish = finish;
    }
}
