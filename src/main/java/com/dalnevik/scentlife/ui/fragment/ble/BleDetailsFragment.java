/*
 * Shows and controls one device connected over Bluetooth LE inside BleActivity. Taps on switches,
 * channel radios and oil settings become setting commands that BleUtils sends through the
 * activity's BleLeService. The device's replies arrive as BleDeviceEvent frames, which
 * bluetoothRead parses into deviceVo before initData redraws the screen. Server requests update
 * the server with the summer-time flag, oil names and timers, and sync the device when the view
 * goes away. onAttach must run first because init and the handlers use the service it captures,
 * and the EventBus and minute-tick registrations made in init are released in onDestroyView.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.utils.AppUtils;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.bean.device.DeviceVo;
import com.dalnevik.scentlife.bean.device.PumpVo;
import com.dalnevik.scentlife.bean.device.TimerVo;
import com.dalnevik.scentlife.ble.BleConstant;
import com.dalnevik.scentlife.ble.BleLeService;
import com.dalnevik.scentlife.ble.BleUtils;
import com.dalnevik.scentlife.databinding.FragmentDeviceDetailsBinding;
import com.dalnevik.scentlife.event.ObjectUpdateEvent;
import com.dalnevik.scentlife.event.device.AppReceptionEvent;
import com.dalnevik.scentlife.event.device.BleDeviceEvent;
import com.dalnevik.scentlife.event.device.BleSyncEvent;
import com.dalnevik.scentlife.event.device.DeviceTimerEvent;
import com.dalnevik.scentlife.request.device.BleSyncReq;
import com.dalnevik.scentlife.request.device.BleSyncTimersReq;
import com.dalnevik.scentlife.request.device.SummerTimeReq;
import com.dalnevik.scentlife.request.device.UpdateOilNameReq;
import com.dalnevik.scentlife.ui.BaseRequestFragment;
import com.dalnevik.scentlife.ui.activity.BleActivity;
import com.dalnevik.scentlife.ui.activity.OtherFragmentActivity;
import com.dalnevik.scentlife.utils.Utils;
import com.dalnevik.scentlife.weight.view.DeviceDetailsHeader;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleDetailsFragment extends BaseRequestFragment implements View.OnClickListener, DeviceDetailsHeader.OnEssentialOilListener {
    private FragmentDeviceDetailsBinding detailsBinding;
    private View channelView;
    private DeviceDetailsHeader bleHeader;
    private DeviceVo deviceVo;
    private String[] modeNameArray;
    private BleActivity activity;
    private OnFragmentValueListener fragmentValueListener;
    /**
     * Set once the summer-time request has been sent, so initData, which runs after every status
     * frame, sends it at most once per fragment.
     */
    private boolean isSummerTime = false;
    /**
     * Flag value sent with SummerTimeReq; it is stored on deviceVo only after the server answers
     * true.
     */
    private int summerTime = 0;
    private List<TimerVo> timerVos;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean isOff = false;
    private PumpVo pump = null;
    /**
     * Offsets from the last status frame: length is the byte count of the status array and start
     * is the index of its last byte.
     */
    private int length, start;
    /**
     * Last value passed to essentialOil, kept until UpdateOilNameReq succeeds so the new name can
     * be applied.
     */
    private Object value;
    private BleLeService mService;
    private RadioGroup channelGroup;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host is a BleActivity that also implements
        // OnFragmentValueListener; the service captured here may still be null, and
        // onBleDeviceEvent fetches it again.
        activity = (BleActivity) context;
        mService = activity.getService();
        fragmentValueListener = (OnFragmentValueListener) context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_details;
    }

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        detailsBinding = (FragmentDeviceDetailsBinding) binding;
        detailsBinding.setClick(this);
        detailsBinding.setBle(true);
        detailsBinding.titleBar.setReturnClick(this);
        detailsBinding.titleBar.setOtherDraw(R.drawable.ic_device_more, this);
        modeNameArray = AppUtils.getArray(getContext(), R.array.mode_name_array);
        // Time is pushed only if the link is already up; bluetoothRead also syncs time on -56 and
        // -57 frames whose byte 4 is 0.
        if (mService != null && mService.isConnection())
            BleUtils.synchronizeTime(mService);
        deviceVo = (DeviceVo) getArguments().getSerializable("DEVICE");
        deviceVo.setOnline(true);
        // Calculation devices get the calculation header, and only they register for oil edits
        // through essentialOil.
        bleHeader = new DeviceDetailsHeader(deviceVo.isCalculation() ? detailsBinding.calculationStub : detailsBinding.detectionStub);
        if (deviceVo.isCalculation())
            bleHeader.setEssentialOilListener(this);
        initData();
        detailsBinding.swipeRefresh.setEnabled(false);
        detailsBinding.accessDistributionNetwork.setVisibility(deviceVo.getTypeCode().startsWith("B0") ? View.VISIBLE : View.GONE);
        // Paired with unregisterReceiver in onDestroyView.
        registerReceiver();
    }

    /**
     * Redraws the screen from deviceVo; it is called from init and again after every full status
     * frame, so every step here must cope with repeats.
     */
    private void initData() {
        detailsBinding.deviceLock.setVisibility(deviceVo.isWithScreenLock() ? View.VISIBLE : View.GONE);
        detailsBinding.checkDeviceLock.setVisibility(deviceVo.isWithScreenLock() ? View.VISIBLE : View.GONE);
        detailsBinding.fan.setVisibility(deviceVo.isWithFan() ? View.VISIBLE : View.GONE);
        detailsBinding.checkFan.setVisibility(deviceVo.isWithFan() ? View.VISIBLE : View.GONE);

        if (deviceVo.isWithLRChannel()) {
            // A ViewStub can be inflated only once, so the inflated channel view is kept and later
            // calls only toggle its visibility; the two radios are relabelled L and R.
            if (channelView == null) {
                channelView = detailsBinding.airPoundStub.getViewStub().inflate();
                channelGroup = channelView.findViewById(R.id.radio_air_pound);
                ((RadioButton) channelView.findViewById(R.id.radio_m1)).setText("L");
                channelView.findViewById(R.id.radio_m1).setOnClickListener(this);
                ((RadioButton) channelView.findViewById(R.id.radio_m2)).setText("R");
                channelView.findViewById(R.id.radio_m2).setOnClickListener(this);
            }
            channelView.setVisibility(View.VISIBLE);
            // check() does not fire the buttons' click listeners, so this only mirrors the device
            // state and sends no command.
            channelGroup.check(deviceVo.isChannelL() ? R.id.radio_m1 : R.id.radio_m2);
        } else if (channelView != null) {
            channelView.setVisibility(View.GONE);
        }
        detailsBinding.setDevice(deviceVo);
        if (deviceVo.getCurTimer() != null)
            detailsBinding.mode.setText(modeNameArray[deviceVo.getSerialNum()]);
        if (bleHeader != null)
            bleHeader.setContent(deviceVo);
        if (!isSummerTime && Utils.isSummerTime(deviceVo)) {
            isSummerTime = true;
            // Requests the opposite of the stored flag: 0 is sent as 1 and any other value as 0.
            summerTime = deviceVo.getSummerTime() == 0 ? 1 : 0;
            new SummerTimeReq(null, this, null, deviceVo.getNid(), summerTime);
        }
    }

    @Override
    public void onClick(View v) {
        // Every action needs deviceVo, which init sets from the arguments; clicks before that are
        // ignored.
        if (deviceVo != null) {
            switch (v.getId()) {
                case R.id.address_view:
                    OtherFragmentActivity.startMapFragment(getContext(), deviceVo.getLatitude(), deviceVo.getLongtitude());
                    break;
                case R.id.check_ambient_light:
                    // The switch is put back to the device's current state, so only the reply
                    // frame changes it; the command carries the inverse, 1 when off and 0 when on,
                    // and the dialog is dismissed when a 33 or 34 frame reaches bluetoothRead.
                    detailsBinding.checkAmbientLight.setChecked(deviceVo.isLight());
                    // Returning before showDialog means a disconnected tap leaves no dialog
                    // waiting for a reply.
                    if (mService.isDisconnect()) return;
                    showDialog();
                    BleUtils.settingCommand(mService, (byte) 21, (byte) (deviceVo.isLight() ? 0 : 1));
                    break;
                case R.id.access_distribution_network:
                    onFragmentValueListener.OnFragmentValue(4, deviceVo.getMac());
                    break;
                case R.id.check_running_state:
                    detailsBinding.checkRunningState.setChecked(deviceVo.isSwitch());
                    if (mService.isDisconnect()) return;
                    showDialog();
                    BleUtils.settingCommand(mService, (byte) 18, (byte) (deviceVo.isSwitch() ? 0 : 1));
                    break;
                case R.id.check_device_lock:
                    detailsBinding.checkDeviceLock.setChecked(deviceVo.isLock());
                    if (mService.isDisconnect()) return;
                    showDialog();
                    BleUtils.settingCommand(mService, (byte) 17, (byte) (deviceVo.isLock() ? 0 : 1));
                    break;
                case R.id.check_fan:  //风扇开关
                    detailsBinding.checkFan.setChecked(deviceVo.isFan());
                    if (mService.isDisconnect()) return;
                    showDialog();
                    BleUtils.settingCommand(mService, (byte) 16, (byte) (deviceVo.isFan() ? 0 : 1));
                    break;
                case R.id.work_mode:
                    // Puts the latest deviceVo into the activity intent before asking the host
                    // with code 2, so the next screen can read the current device from it.
                    getActivity().getIntent().putExtra("DEVICE", deviceVo);
                    fragmentValueListener.OnFragmentValue(2, null);
                    break;
                case R.id.radio_m1:  //左通道
                    // Tapping the channel already in use sends nothing; otherwise the command
                    // selects L with 0 and R with 1.
                    if (deviceVo.isChannelL()) return;
                    showDialog();
                    BleUtils.settingCommand(mService, (byte) 23, (byte) 0);
                    break;
                case R.id.radio_m2:  //右通道
                    if (!deviceVo.isChannelL()) return;
                    showDialog();
                    BleUtils.settingCommand(mService, (byte) 23, (byte) 1);
                    break;
                case R.id.disconnect:
                case R.id.text_return:
                    showDialog();
                    // Both the disconnect button and the title bar's return start a manual
                    // disconnect behind a dialog instead of closing the screen directly.
                    mService.manualDisconnect();
                    break;
                case R.id.text_other:  //选择操作
                    fragmentValueListener.OnFragmentValue(1, null);
                    break;
            }
        }
    }

    private void connect() {
        // Guarded so events that arrive after detach never reach the activity; the reconnect is
        // passed 300L.
        if (isAdded() && activity != null)
            activity.connect(300L);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onBleDeviceEvent(BleDeviceEvent event) {
        // The service may have been null at onAttach, so it is fetched again on each event until
        // one is available.
        if (mService == null)
            mService = activity.getService();
        switch (event.getAction()) {
            case BleConstant.ACTION_GATT_ON:
                connect();
                break;
            case BleConstant.ACTION_GATT_SERVICE:
                // Once the GATT service event arrives, a first command is written; the device's
                // answers return as ACTION_GATT_READ frames for bluetoothRead.
                BleUtils.writeDelayFunction(mService, (byte) 71);
                break;
            case BleConstant.ACTION_GATT_READ:
                bluetoothRead(event.getBytes());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onBleSyncEvent(BleSyncEvent event) {
        // Only device type 0 syncs deviceVo to the server, but the link is dropped in every case.
        if (mService.getDeviceType() == 0) {
            new BleSyncReq(this, this, deviceVo);
        }
        mService.disconnect();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onAppReceptionEvent(AppReceptionEvent event) {
        // Reconnects only when the link is down, so repeated events do not stack connection
        // attempts.
        if (!mService.isConnection())
            connect();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onObjectUpdateEvent(ObjectUpdateEvent event) {
        // Only the nickname is copied; every other field keeps its Bluetooth-read value, and the
        // activity gets back the same deviceVo instance.
        if (event.getObject() instanceof DeviceVo) {
            DeviceVo tempVo = (DeviceVo) event.getObject();
            deviceVo.setNickname(tempVo.getNickname());
            detailsBinding.titleBar.setTitle(deviceVo.getNickname());
            activity.setDeviceVo(deviceVo);
        }
    }

    /**
     * Dispatches on the frame type at index 3 and drops frames shorter than four bytes. Each frame
     * of type 33, 34 or 36 is answered through writeDelayFunction before its fields are checked,
     * so even a short 33 or 34 frame gets its reply.
     */
    private void bluetoothRead(byte[] bytes) {
        if (bytes == null || bytes.length < 4)
            return;
        switch (bytes[3]) {
            case 33:
                dismissDialog();
                BleUtils.writeDelayFunction(mService, (byte) -95);
                if (bytes.length < 8)
                    break;
                deviceVo.setBatteries(false);
                // The %02X round trip turns a signed byte into 0..255; for example, byte -1
                // becomes "FF" and then 255.
                deviceVo.setCsq(Integer.parseInt(String.format("%02X", bytes[4]), 16));  //信号值
                deviceVo.setActive(Integer.parseInt(String.format("%02X", bytes[5]), 16));  //活动模式
                // The two bytes at offsets 6 and 7 count two-byte entries, so length is twice that
                // count and start marks the array's last byte: a count of 3 gives length 6, the
                // array at 8..13 and start 13.
                start = 7 + (length = BleUtils.bytesToShort(BleUtils.copyBytes(bytes, 6, 2)) * 2);  //油序表数据长度
                // The tail needs 18 bytes after start: with start 13 the oil percentage sits at
                // 14..15 and the 15-byte timer at 16..30, so the frame must hold at least 31
                // bytes; a negative count also stops parsing.
                if (length < 0 || start + 18 > bytes.length)
                    break;
                pump = deviceVo.getPump();
                if (length > 0)
                    pump.setStatusArray(BleUtils.copyBytes(bytes, 8, length));  //油序表状态数组
                pump.setOilLeftPercentage(BleUtils.bytesToShort(BleUtils.copyBytes(bytes, start + 1, 2)));  //油瓶剩余百分比
                pump.setCurTimer(TimerVo.getDeviceTimer(BleUtils.copyBytes(bytes, start + 3, 15)));  //当前运行计时器
                // Run times are read from the end of the frame, the current timer's four bytes at
                // length-11 and the total at length-7, so they do not depend on the array size.
                pump.setRunTime(BleUtils.bytesToInt(BleUtils.copyBytes(bytes, bytes.length - 11, 4)));  //当前计时器运行时长
                deviceVo.setDeviceTotalRunTime(BleUtils.bytesToInt(BleUtils.copyBytes(bytes, bytes.length - 7, 4)));//设备从出厂到如今的所有运行时长
                // When pump.isUpdate() holds, command 8 is queued with a 300L delay.
                if (pump.isUpdate())
                    BleUtils.writeDelayFunction(mService, (byte) 8, 300L);
                // Redraws after each full status frame; this may also send the one-time
                // summer-time request.
                initData();
                break;
            case 34: //电池设备
                dismissDialog();
                BleUtils.writeDelayFunction(mService, (byte) -94);
                if (bytes.length < 8)
                    break;
                deviceVo.setBatteries(true);
                deviceVo.setCsq(Integer.parseInt(String.format("%02X", bytes[4]), 16));  //信号值
                deviceVo.setActive(Integer.parseInt(String.format("%02X", bytes[5]), 16));  //活动模式
                start = 7 + (length = BleUtils.bytesToShort(BleUtils.copyBytes(bytes, 6, 2)) * 2);  //油序表数据长度
                // Battery frames need 21 bytes after start: percentage at start+1, voltage at
                // start+3..start+4, battery level at start+5 and the 15-byte timer at start+6, so
                // with start 13 the frame must hold at least 34 bytes.
                if (length < 0 || start + 21 > bytes.length)
                    break;
                pump = deviceVo.getPump();
                if (length > 0)
                    pump.setStatusArray(BleUtils.copyBytes(bytes, 8, length));  //油序表状态数组
                pump.setOilLeftPercentage(BleUtils.bytesToShort(BleUtils.copyBytes(bytes, start + 1, 2)));  //油瓶剩余百分比
                pump.setCurTimer(TimerVo.getDeviceTimer(BleUtils.copyBytes(bytes, start + 6, 15)));  //当前运行计时器
                pump.setRunTime(BleUtils.bytesToInt(BleUtils.copyBytes(bytes, bytes.length - 11, 4)));  //当前计时器运行时长
                deviceVo.setVoltage(BleUtils.bytesToShort(BleUtils.copyBytes(bytes, start + 3, 2)));   //设备电压
                deviceVo.setBattery(Integer.parseInt(String.format("%02X", bytes[start + 5]), 16));   //设备电量
                deviceVo.setDeviceTotalRunTime(BleUtils.bytesToInt(BleUtils.copyBytes(bytes, bytes.length - 7, 4)));//设备从出厂到如今的所有运行时长
                if (pump.isUpdate())
                    BleUtils.writeDelayFunction(mService, (byte) 8, 300L);
                initData();
                break;
            case -56:
                if (bytes.length < 5)
                    break;
                // For -56, time is synced only when byte 4 is 0; any other value is ignored.
                if (bytes[4] == 0) {
                    BleUtils.synchronizeTime(mService);
                    break;
                }
                break;
            case -57:
                if (bytes.length < 5)
                    break;
                if (bytes[4] == 0) {
                    BleUtils.synchronizeTime(mService);
                    break;
                }
                // For -57, a non-zero byte 4 leads to a password check with the stored Bluetooth
                // password for the connected device's MAC instead of a time sync.
                BleUtils.verificationPassword(mService, getApp().getAccount().getBluetoothPassword(activity.getBleVo().getMac()));//验证密码
                break;
            case -120:
                // The parsed timers are posted to any subscriber, and for device type 0 whose pump
                // reports no network they are also uploaded to the server.
                timerVos = TimerVo.getTimers(bytes);
                EventBus.getDefault().post(new DeviceTimerEvent(timerVos));
                if (mService.getDeviceType() == 0 && !deviceVo.getPump().isNetwork())
                    new BleSyncTimersReq(this, this, deviceVo.getNid(), timerVos);
                break;
            case 36:
                BleUtils.writeDelayFunction(mService, (byte) -92);
                // Oil-info frames update the pump and redraw only the header's oil area, not the
                // whole screen.
                deviceVo.getPump().setOilInfo(bytes);
                bleHeader.refreshOil(deviceVo);
                break;
            case -122:
                BleUtils.writeDelayFunction(mService, (byte) 8);
                break;
        }
    }

    private void registerReceiver() {
        // ACTION_TIME_TICK is sent once a minute and can only be received by a receiver registered
        // in code, which keeps the header clock current.
        getActivity().registerReceiver(mTimeUpdateReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    private BroadcastReceiver mTimeUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), Intent.ACTION_TIME_TICK))
                bleHeader.refreshTime();
        }
    };

    @Override
    public void essentialOil(int type, Object value) {
        // Kept for onParseSuccess, which applies the name only after the server accepts it.
        this.value = value;
        // Type 0 is a rename sent to the server and needs a String value; any other type becomes a
        // Bluetooth setting whose command byte comes from BleUtils.getSetByte and whose value must
        // be an Integer.
        if (type == 0)
            new UpdateOilNameReq(this, this, this, deviceVo.getNid(), (String) value);
        else {
            showDialog();
            BleUtils.settingCommand(mService, BleUtils.getSetByte(type), (int) value);
        }
    }

    @Override
    public void onParseSuccess(int requestId, Object data, boolean isNext, Object callBackData) {
        super.onParseSuccess(requestId, data, isNext, callBackData);
        switch (requestId) {
            case SummerTimeReq.HASH_CODE:
                // Only a true reply stores the flag and refreshes the intent copy, so later
                // screens read the new summer-time value.
                if ((boolean) data) {
                    deviceVo.setSummerTime(summerTime);
                    getActivity().getIntent().putExtra("DEVICE", deviceVo);
                }
                break;
            case UpdateOilNameReq.HASH_CODE:   //名称修改成功
                // Uses the name saved in essentialOil; header operation 3 is then redrawn with it.
                deviceVo.getPump().setOilName((String) value);
                bleHeader.refreshOperation(3, deviceVo.getPump().getOilName());
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Device type 0 gets a last server sync as the view goes away, before the registrations
        // made in init are released.
        if (mService != null && mService.getDeviceType() == 0)
            new BleSyncReq(this, this, deviceVo);
        getActivity().unregisterReceiver(mTimeUpdateReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
