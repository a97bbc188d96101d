/*
 * Shows a live detail screen for a "Grasse" BLE device and keeps it in step with the device
 * through BleDeviceEvent reads. Once the GATT service is ready it syncs the time and starts a
 * Timer that asks for the full state (read code 12) after a delay and then every 30 seconds;
 * bluetoothRead picks the reply kind from byte 5 and updates the DeviceVo and the binding. The
 * switch, lock and fan toggles send a setting command and show a dialog that the matching reply
 * dismisses. The first full-state reply also triggers one liquid-level read (code 13). Disconnect
 * events stop polling, and onDestroyView undoes the EventBus, Timer and time-tick registrations
 * made in init.
 */
package com.dalnevik.scentlife.ui.fragment.ble;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.utils.AppUtils;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.bean.device.DeviceVo;
import com.dalnevik.scentlife.bean.device.TimerVo;
import com.dalnevik.scentlife.ble.BleConstant;
import com.dalnevik.scentlife.ble.BleLeService;
import com.dalnevik.scentlife.ble.BleUtils;
import com.dalnevik.scentlife.databinding.FragmentDeviceDetailsBinding;
import com.dalnevik.scentlife.event.ObjectUpdateEvent;
import com.dalnevik.scentlife.event.device.AppReceptionEvent;
import com.dalnevik.scentlife.event.device.BleDeviceEvent;
import com.dalnevik.scentlife.event.device.BleSyncEvent;
import com.dalnevik.scentlife.event.device.DeviceDetailsRefreshEvent;
import com.dalnevik.scentlife.ui.BaseRequestFragment;
import com.dalnevik.scentlife.ui.activity.BleActivity;
import com.dalnevik.scentlife.ui.activity.OtherFragmentActivity;
import com.dalnevik.scentlife.utils.Utils;
import com.dalnevik.scentlife.weight.view.DeviceDetailsHeader;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleGrasseDetailsFragment extends BaseRequestFragment implements View.OnClickListener {
    private DeviceVo deviceVo;
    /**
     * Makes the liquid-level read happen once per fragment instance; the flag is never reset.
     */
    private boolean isLevelRequested = false;
    private String[] modeNameArray;
    /**
     * Bound to the main looper so Timer-thread work and delayed reads run their BLE calls on the
     * main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Null whenever no polling is scheduled; cancel() is the only place that clears it.
     */
    private Timer mTimer;
    private FragmentDeviceDetailsBinding detailsBinding;
    private BleActivity activity;
    private DeviceDetailsHeader bleHeader;
    private OnFragmentValueListener fragmentValueListener;
    private BleLeService mService;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BleActivity) context;
        mService = activity.getService();
        fragmentValueListener = (OnFragmentValueListener) context;
    }

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        detailsBinding = (FragmentDeviceDetailsBinding) binding;
        detailsBinding.setClick(this);
        detailsBinding.setBle(true);
        detailsBinding.titleBar.setReturnClick(this);
        detailsBinding.titleBar.setOtherDraw(R.drawable.ic_device_more, this);
        bleHeader = new DeviceDetailsHeader(detailsBinding.detectionStub);
        modeNameArray = AppUtils.getArray(getContext(), R.array.mode_name_array);
        // The fragment arguments must carry a serializable "DEVICE"; it is marked online with
        // detection 0 until a liquid-level reply sets it to 1.
        deviceVo = (DeviceVo) getArguments().getSerializable("DEVICE");
        deviceVo.setGrasse(true);
        deviceVo.setOnline(true);
        deviceVo.setDetection(0);
        if (bleHeader != null) {
            bleHeader.setContent(deviceVo);
        }
        detailsBinding.swipeRefresh.setEnabled(false);
        detailsBinding.accessDistributionNetwork.setVisibility(View.GONE);
        registerReceiver();
        // If the link is already up, polling starts now; otherwise the ACTION_GATT_SERVICE event
        // starts it later.
        if (mService != null && mService.isConnection()) {
            BleUtils.synchronizeTime(mService);
            startDeviceInfo(500);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.check_running_state:
                // Reverts the checkbox to the stored state; the real state changes only when the
                // reply for code 8 arrives. While disconnected nothing is sent and no dialog
                // shows.
                detailsBinding.checkRunningState.setChecked(deviceVo.isSwitch());
                if (mService.isDisconnect()) {
                    return;
                }
                showDialog();
                // Sends the inverse of the current state, e.g. isSwitch true sends 0.
                BleUtils.settingGrasseCommand(mService,
                        (byte) 8, (byte) (!deviceVo.isSwitch() ? 1 : 0));
                break;
            case R.id.check_device_lock:
                detailsBinding.checkDeviceLock.setChecked(deviceVo.isLock());
                if (mService.isDisconnect()) {
                    return;
                }
                showDialog();
                // Same pattern as the switch, with command 9 and the lock state.
                BleUtils.settingGrasseCommand(mService,
                        (byte) 9, (byte) (!deviceVo.isLock() ? 1 : 0));
                break;
            case R.id.check_fan:
                detailsBinding.checkFan.setChecked(deviceVo.isFan());
                if (mService.isDisconnect()) {
                    return;
                }
                showDialog();
                // Same pattern with command 3 and the fan state.
                BleUtils.settingGrasseCommand(mService,
                        (byte) 3, (byte) (!deviceVo.isFan() ? 1 : 0));
                break;
            case R.id.work_mode:
                // Puts the current device into the activity intent before asking the host for code
                // 2, so the work-mode screen can read its type and timer count.
                getActivity().getIntent().putExtra("DEVICE", deviceVo);
                fragmentValueListener.OnFragmentValue(2, null);
                break;
            case R.id.disconnect:
            case R.id.text_return:
                // Return and disconnect both do a manual disconnect instead of just leaving the
                // screen.
                showDialog();
                mService.manualDisconnect();
                break;
            case R.id.address_view:
                OtherFragmentActivity.startMapFragment(getContext(),
                        deviceVo.getLatitude(), deviceVo.getLongtitude());
                break;
            case R.id.text_other:
                fragmentValueListener.OnFragmentValue(1, null);
                break;
            case R.id.access_distribution_network:
                fragmentValueListener.OnFragmentValue(4, deviceVo.getMac());
                break;
            default:
                break;
        }
    }

    /**
     * 注册时间更新广播接收器
     */
    private void registerReceiver() {
        getActivity().registerReceiver(mTimeUpdateReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    /**
     * 检测设备状态
     */
    private void startDeviceInfo(final long delay) {
        // Cancelling first keeps a single Timer polling even when several events restart it.
        cancel();
        mTimer = new Timer();
        // First read after the given delay, then one every 30000 ms.
        mTimer.schedule(new DeviceInfoTimerTask(), delay, 30000);
    }

    /**
     * 检测设备状态任务
     */
    private class DeviceInfoTimerTask extends TimerTask {
        @Override
        public void run() {
            // TimerTask runs on the Timer's thread, so the read is posted to the main handler.
            mHandler.post(() -> BleUtils.getGrasseDeviceRead(mService, (byte) 12));
        }
    }

    /**
     * 取消定时器
     */
    private void cancel() {
        if (mTimer != null) {
            // After cancel the Timer cannot be reused, so the field is nulled and the next start
            // builds a new one; calling cancel again does nothing.
            mTimer.purge();
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * 连接设备
     */
    private void connect() {
        // Events can arrive while the fragment is detached; the reconnect is only asked for while
        // it is added.
        if (isAdded() && activity != null) {
            activity.connect(300);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onBleDeviceEvent(BleDeviceEvent event) {
        // Picks up the service again if the activity had none when the fragment attached.
        if (mService == null) {
            mService = activity.getService();
        }
        switch (event.getAction()) {
            case BleConstant.ACTION_GATT_DISCONNECTED:
                cancel();
                break;
            case BleConstant.ACTION_GATT_SERVICE:
                BleUtils.synchronizeTime(mService);
                startDeviceInfo(500);
                break;
            case BleConstant.ACTION_GATT_ON:
                connect();
                break;
            case BleConstant.ACTION_GATT_READ:
                bluetoothRead(event.getBytes());
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onDeviceDetailsRefreshEvent(DeviceDetailsRefreshEvent event) {
        startDeviceInfo(0);
    }

    /**
     * 接收设备返回信息
     *
     * @param bytes 返回字节数组
     */
    private void bluetoothRead(byte[] bytes) {
        // Byte 5 names the reply and matches the command or read code that caused it.
        switch (bytes[5]) {
            // full device state
            case 12:
                dismissDialog();
                // Full-state replies shorter than 42 bytes are ignored apart from closing the
                // dialog; bytes 14, 33 and 34 carry fan, switch and lock.
                if (bytes.length >= 42) {
                    deviceVo.setFan(BleUtils.parseInt(bytes[14]));
                    deviceVo.setCurTimer(TimerVo.getGrasseDeviceTimer(BleUtils.copyBytes(bytes, 22, 10)));
                    deviceVo.setSwitch(BleUtils.parseInt(bytes[33]));
                    deviceVo.setLock(BleUtils.parseInt(bytes[34]));
                    // Only the first full-state reply asks for the level, 200 ms later; later
                    // polls do not.
                    if (!isLevelRequested) {
                        isLevelRequested = true;
                        mHandler.postDelayed(() -> {
                            BleUtils.getGrasseDeviceRead(mService, (byte) 13);
                        }, 200);
                    }
                    initData();
                }
                break;
            // lock
            case 9:
                dismissDialog();
                if (bytes.length >= 6) {
                    deviceVo.setLock(BleUtils.parseInt(bytes[6]));
                    initData();
                }
                break;
            // running switch
            case 8:
                dismissDialog();
                if (bytes.length >= 6) {
                    deviceVo.setSwitch(BleUtils.parseInt(bytes[6]));
                    // Switch and fan replies only rebind the device, so row visibility and the
                    // mode label stay as last computed.
                    detailsBinding.setDevice(deviceVo);
                }
                break;
            // liquid level
            case 13:
                if (bytes.length >= 6) {
                    deviceVo.setDetection(1);
                    int liquid = BleUtils.parseInt(bytes[6]);
                    // Level value 1 maps to 20, 2 to 50, and any other value to 100.
                    if (liquid == 1) {
                        deviceVo.setLiquidLevel(20);
                    } else if (liquid == 2) {
                        deviceVo.setLiquidLevel(50);
                    } else {
                        deviceVo.setLiquidLevel(100);
                    }
                    if (bleHeader != null) {
                        bleHeader.setContent(deviceVo);
                    }
                }
                break;
            // fan
            case 3:
                dismissDialog();
                if (bytes.length >= 6) {
                    deviceVo.setFan(BleUtils.parseInt(bytes[6]));
                    detailsBinding.setDevice(deviceVo);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // A value of 0xFF hides the row and its switch; any other value shows both.
        detailsBinding.runningState.setVisibility(deviceVo.getGrassesSwitch() == 0xFF ? View.GONE : View.VISIBLE);
        detailsBinding.checkRunningState.setVisibility(deviceVo.getGrassesSwitch() == 0xFF ? View.GONE : View.VISIBLE);
        detailsBinding.deviceLock.setVisibility(deviceVo.getGrassesLock() == 0xFF ? View.GONE : View.VISIBLE);
        detailsBinding.checkDeviceLock.setVisibility(deviceVo.getGrassesLock() == 0xFF ? View.GONE : View.VISIBLE);
        detailsBinding.fan.setVisibility(deviceVo.getGrassesFan() == 0xFF ? View.GONE : View.VISIBLE);
        detailsBinding.checkFan.setVisibility(deviceVo.getGrassesFan() == 0xFF ? View.GONE : View.VISIBLE);
        detailsBinding.setDevice(deviceVo);
        if (deviceVo.getCurTimer() != null) {
            // The mode label index comes from the current timer's serial number and the device's
            // timer count, and must fall inside modeNameArray.
            detailsBinding.mode.setText(modeNameArray[Utils.
                    getSerialNum(deviceVo.getCurTimer().getSerialNum(), deviceVo.getTimerNumber())]);
        }
        if (bleHeader != null) {
            bleHeader.setContent(deviceVo);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onBleSyncEvent(BleSyncEvent event) {
        // A sync event drops the link with a plain disconnect, not the manual one used by the
        // return button.
        mService.disconnect();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onAppReceptionEvent(AppReceptionEvent event) {
        if (!mService.isConnection()) {
            connect();
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onObjectUpdateEvent(ObjectUpdateEvent event) {
        // Only the nickname is copied from the posted device onto this fragment's own object,
        // which is then handed back to the activity.
        if (event.getObject() instanceof DeviceVo) {
            DeviceVo deviceVo = (DeviceVo) event.getObject();
            this.deviceVo.setNickname(deviceVo.getNickname());
            detailsBinding.titleBar.setTitle(this.deviceVo.getNickname());
            activity.setDeviceVo(this.deviceVo);
        }
    }


    /**
     * 时间更新广播接收器
     */
    private BroadcastReceiver mTimeUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), Intent.ACTION_TIME_TICK)) {
                // Minute ticks from the system refresh the header's clock.
                bleHeader.refreshTime();
            }
        }
    };

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        cancel();
        // The receiver was registered on the activity, so it must be removed there when the view
        // goes.
        getActivity().unregisterReceiver(mTimeUpdateReceiver);
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_details;
    }
}
