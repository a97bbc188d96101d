/*
 * Shows and controls a Bluetooth-connected multi-pump device. init wires the bound views, reads
 * the DeviceVo from the arguments, starts a time sync if the service is already connected, and
 * registers EventBus and a minute-tick receiver; onDestroyView undoes both registrations. Taps and
 * header callbacks send commands through BleUtils to BleLeService. Replies arrive as
 * BleDeviceEvent reads, which bluetoothRead dispatches on the byte at index 3. Pump status replies
 * are unpacked by setPump into the matching PumpVo, and initData redraws when that pump is the one
 * selected by access.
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
import com.dalnevik.scentlife.request.device.BleSyncTimersReq;
import com.dalnevik.scentlife.request.device.MultiPumpBleSyncReq;
import com.dalnevik.scentlife.request.device.SummerTimeReq;
import com.dalnevik.scentlife.ui.BaseRequestFragment;
import com.dalnevik.scentlife.ui.activity.BleActivity;
import com.dalnevik.scentlife.ui.activity.OtherFragmentActivity;
import com.dalnevik.scentlife.utils.Utils;
import com.dalnevik.scentlife.weight.view.DeviceDetailsHeader;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BlePumpDetailsFragment extends BaseRequestFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, DeviceDetailsHeader.OnEssentialOilListener {

    /**
     * 空气磅控制状态
     */
    private int access = 0;
    /**
     * 界面绑定类
     */
    private FragmentDeviceDetailsBinding detailsBinding;
    /**
     * fragment切换接口
     */
    private OnFragmentValueListener fragmentValueListener;
    /**
     * Read from the "DEVICE" argument in init and marked online there; every event handler and
     * parser below updates this same instance.
     */
    private DeviceVo deviceVo;
    /**
     * 时间集合
     */
    private List<TimerVo> timerVos;
    /**
     * Ble详情头部
     */
    private DeviceDetailsHeader bleHeader;
    /**
     * air pound view
     */
    private View airPoundView;
    /**
     * 设定值
     */
    private Object value;
    /**
     * 工作模式名称
     */
    private String[] modeNameArray;
    private BleLeService mService;
    private BleActivity activity;
    /**
     * 夏令时判定
     */
    private boolean isSummerTime = false;
    /**
     * 夏令时
     */
    private int summerTime = 0;
    /**
     * 当前数据段长度
     */
    private int length;
    /**
     * 当前解析位置
     */
    private int start;
    /**
     * Posts to the main looper so the delayed reconnect in connect runs on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BleActivity that also implements OnFragmentValueListener, or these
        // casts throw ClassCastException.
        activity = (BleActivity) context;
        mService = activity.getService();
        fragmentValueListener = (OnFragmentValueListener) context;
    }

    @Override
    public void init() {
        // Registered here and unregistered in onDestroyView, so events are only handled while the
        // view exists.
        EventBus.getDefault().register(this);
        detailsBinding = (FragmentDeviceDetailsBinding) binding;
        detailsBinding.setClick(this);
        airPoundView = detailsBinding.airPoundStub.getViewStub().inflate();
        airPoundView.<RadioGroup>findViewById(R.id.radio_air_pound).setOnCheckedChangeListener(this);
        detailsBinding.setBle(true);
        detailsBinding.titleBar.setReturnClick(this);
        detailsBinding.titleBar.setOtherDraw(R.drawable.ic_device_more, this);
        deviceVo = (DeviceVo) getArguments().getSerializable("DEVICE");
        deviceVo.setOnline(true);
        // The header is built on one of two stubs, chosen by isCalculation.
        bleHeader = new DeviceDetailsHeader(deviceVo.isCalculation() ? detailsBinding.calculationStub : detailsBinding.detectionStub);
        bleHeader.setEssentialOilListener(this);
        modeNameArray = AppUtils.getArray(getContext(), R.array.mode_name_array);
        // Only syncs time when already connected; otherwise the sync happens later from the -57 or
        // -56 replies.
        if (mService.isConnection()) BleUtils.synchronizeTime(mService);
        detailsBinding.swipeRefresh.setEnabled(false);
        // The network-access entry is shown only for device type 0.
        detailsBinding.accessDistributionNetwork.setVisibility(mService.getDeviceType() == 0 ? View.VISIBLE : View.GONE);
        registerReceiver();
        initData();
    }

    private void initData() {
        detailsBinding.deviceLock.setVisibility(deviceVo.isWithScreenLock() ? View.VISIBLE : View.GONE);
        detailsBinding.checkDeviceLock.setVisibility(deviceVo.isWithScreenLock() ? View.VISIBLE : View.GONE);
        detailsBinding.fan.setVisibility(deviceVo.isWithFan() ? View.VISIBLE : View.GONE);
        detailsBinding.checkFan.setVisibility(deviceVo.isWithFan() ? View.VISIBLE : View.GONE);
        detailsBinding.setDevice(deviceVo);
        // The mode name is looked up by getSerialNum, which must be a valid index into
        // mode_name_array.
        if (deviceVo.getCurTimer() != null)
            detailsBinding.mode.setText(modeNameArray[deviceVo.getSerialNum()]);
        if (bleHeader != null)
            bleHeader.setContent(deviceVo);
        // Runs at most once per fragment instance. Any later initData call skips this block
        // because isSummerTime stays true.
        if (!isSummerTime && Utils.isSummerTime(deviceVo)) {
            isSummerTime = true;
            // Flips the stored flag: a stored 0 sends 1 and any other value sends 0. The new value
            // is saved only when onParseSuccess reports success.
            summerTime = deviceVo.getSummerTime() == 0 ? 1 : 0;
            new SummerTimeReq(null, this, null, deviceVo.getNid(), summerTime);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.address_view:
                OtherFragmentActivity.startMapFragment(getContext(), deviceVo.getLatitude(), deviceVo.getLongtitude());
                break;
            case R.id.disconnect:
            case R.id.text_return:
                // Shows a progress dialog before a manual disconnect. The page is presumably left
                // once the service reports the disconnect.
                showDialog();
                mService.manualDisconnect();
                break;
            case R.id.text_other:
                fragmentValueListener.OnFragmentValue(1, null);
                break;
            case R.id.access_distribution_network:
                onFragmentValueListener.OnFragmentValue(4, deviceVo.getMac());
                break;
            case R.id.work_mode:
                // Work mode settings travel through the activity's intent rather than a return
                // value, so both extras are written before the switch request.
                getActivity().getIntent().putExtra("DEVICE", deviceVo);
                getActivity().getIntent().putExtra("ACCESS", access);
                fragmentValueListener.OnFragmentValue(2, null);
                break;
            case R.id.check_running_state:
                // Each toggle first resets the checkbox to the device's current state, so the UI
                // only changes once a reply updates deviceVo. The command then sends the inverse:
                // currently on sends 0, currently off sends 1.
                detailsBinding.checkRunningState.setChecked(deviceVo.isSwitch());
                if (mService.isDisconnect()) break;
                showDialog();
                // Command code 18 is paired with the running-state switch, 16 with the fan, 17
                // with the lock and 21 with the ambient light.
                BleUtils.settingAirPoundCommand(mService, access, (byte) 18, (byte) (deviceVo.isSwitch() ? 0 : 1));
                break;
            case R.id.check_fan:
                detailsBinding.checkFan.setChecked(deviceVo.isFan());
                if (mService.isDisconnect()) break;
                showDialog();
                BleUtils.settingAirPoundCommand(mService, access, (byte) 16, (byte) (deviceVo.isFan() ? 0 : 1));
                break;
            case R.id.check_device_lock:
                detailsBinding.checkDeviceLock.setChecked(deviceVo.isLock());
                if (mService.isDisconnect()) break;
                showDialog();
                BleUtils.settingAirPoundCommand(mService, access, (byte) 17, (byte) (deviceVo.isLock() ? 0 : 1));
                break;
            case R.id.check_ambient_light:
                detailsBinding.checkAmbientLight.setChecked(deviceVo.isLight());
                if (mService.isDisconnect()) break;
                showDialog();
                BleUtils.settingAirPoundCommand(mService, access, (byte) 21, (byte) (deviceVo.isLight() ? 0 : 1));
                break;
        }
    }

    /**
     * Always shows the dialog, but reconnects to the activity's BleVo MAC only when the service is
     * disconnected. The 300 ms delay runs on mHandler.
     */
    private void connect() {
        showDialog();
        if (mService.isDisconnect()) mHandler.postDelayed(() -> mService.connect(activity.getBleVo().getMac()), 300);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onBleDeviceEvent(BleDeviceEvent event) {
        // Falls back to the activity's service in case an event arrives before onAttach has set
        // the field.
        if (mService == null) mService = activity.getService();
        switch (event.getAction()) {
            case BleConstant.ACTION_GATT_ON:
                connect();
                break;
            case BleConstant.ACTION_GATT_SERVICE:
                // Once GATT services are discovered, sends command 71 to start the exchange.
                BleUtils.writeDelayFunction(mService, (byte) 71);
                break;
            case BleConstant.ACTION_GATT_READ:
                bluetoothRead(event.getBytes());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onBleSyncEvent(BleSyncEvent event) {
        // For device type 0, pushes the pump state to the server, then disconnects.
        if (mService.getDeviceType() == 0)
            new MultiPumpBleSyncReq(this, this, deviceVo);
        mService.disconnect();
    }

    /**
     * 通知连接
     *
     * @param event AppReceptionEvent
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onAppReceptionEvent(AppReceptionEvent event) {
        // A reception notice triggers a reconnect only when the service is not already connected.
        if (!mService.isConnection()) connect();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onObjectUpdateEvent(ObjectUpdateEvent event) {
        if (event.getObject() instanceof DeviceVo) {
            DeviceVo object = (DeviceVo) event.getObject();
            // Only the nickname is taken from the updated object. The title and the activity's
            // copy are refreshed to match.
            deviceVo.setNickname(object.getNickname());
            detailsBinding.titleBar.setTitle(deviceVo.getNickname());
            activity.setDeviceVo(deviceVo);
        }
    }

    /**
     * 蓝牙回调
     *
     * @param bytes data
     */
    private void bluetoothRead(byte[] bytes) {
        // Needs at least four bytes, because the command code is at index 3. Shorter or null
        // packets are ignored.
        if (bytes == null || bytes.length < 4) return;
        switch (bytes[3]) {
            // On a -57 reply, status 0 leads to a time sync. Any other status sends the stored
            // Bluetooth password for the connected MAC.
            case -57:
                if (bytes.length < 5) break;
                if (bytes[4] == 0)
                    BleUtils.synchronizeTime(mService);
                else
                    BleUtils.verificationPassword(mService, getApp().getAccount().getBluetoothPassword(activity.getBleVo().getMac()));
                break;
            case -56:
                if (bytes.length < 5) break;
                if (bytes[4] == 0)
                    BleUtils.synchronizeTime(mService);
                break;
            // A -122 reply is answered with command 8.
            case -122:
                BleUtils.writeDelayFunction(mService, (byte) 8);
                break;
            // The dialog is dismissed and -93 is written before the length check, so a short 35
            // packet still gets its follow-up command.
            case 35:
                dismissDialog();
                BleUtils.writeDelayFunction(mService, (byte) -93);
                if (bytes.length < 25) break;
                // Bytes 4 to 7 hold the total run time.
                deviceVo.setDeviceTotalRunTime(BleUtils.bytesToInt(BleUtils.copyBytes(bytes, 4, 4)));
                // The format-then-parse turns the signed byte into 0..255. For example, byte -1
                // becomes "FF", which is 255.
                int pumpIndex = Integer.parseInt(String.format("%02X", bytes[8]), 16);
                // Packets naming a pump that does not exist in the list are dropped.
                if (deviceVo.getPumps() == null || pumpIndex >= deviceVo.getPumps().size()) break;
                PumpVo pumpVo = deviceVo.getPumps().get(pumpIndex);
                setPump(pumpVo, bytes);
                // Only a reply for the selected pump redraws the page. Data for the other pump is
                // stored silently.
                if (access == pumpIndex) initData();
                break;
            case -120:
                timerVos = TimerVo.getTimers(bytes);
                if (timerVos != null && timerVos.size() > 0) {
                    EventBus.getDefault().post(new DeviceTimerEvent(timerVos));
                    // Timers are synced to the server only for device type 0 when the current pump
                    // reports no network.
                    if (mService.getDeviceType() == 0 && !deviceVo.getPump().isNetwork())
                        new BleSyncTimersReq(this, this, deviceVo.getNid(), timerVos);
                }
                break;
        }
    }

    /**
     * 注册时间更新广播
     */
    private void registerReceiver() {
        // ACTION_TIME_TICK fires every minute and can only be received through a runtime
        // registration like this one.
        getActivity().registerReceiver(mTimeUpdateReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    private boolean isOff = false;
    /**
     * 时间更新接收器
     */
    private BroadcastReceiver mTimeUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), Intent.ACTION_TIME_TICK)) {
                // Refreshes the header's time display on each tick.
                bleHeader.refreshTime();
            }
        }
    };

    /**
     * Walks the variable-length tail of a 35 packet using the shared start and length fields. Each
     * segment begins with a count byte read as 0..255. A segment whose bytes would run past the
     * array ends parsing early, leaving the earlier segments already set.
     */
    public void setPump(PumpVo pumpVo, byte[] bytes) {
        if (bytes == null || bytes.length < 25) return;
        // Bytes 9 to 23 (15 bytes) hold the pump's current timer, and byte 24 starts the first
        // segment.
        pumpVo.setCurTimer(TimerVo.getDeviceTimer(BleUtils.copyBytes(bytes, 9, 15)));
        length = Integer.parseInt(String.format("%02X", bytes[24]), 16);
        start = 25;
        if (length > 0) {
            // Status entries are 2 bytes each. For example, a count of 3 copies bytes 25 to 30,
            // and the next count is read at 31.
            length *= 2;
            if (start + length > bytes.length) return;
            pumpVo.setStatusArray(BleUtils.copyBytes(bytes, start, length));
            String state = Utils.replaceBinary(pumpVo.getWorkState());
            // The lock flag comes from the string that Utils.replaceBinary returns for the work
            // state: position 13 equal to '1' means locked. A null or shorter string clears the
            // flag.
            deviceVo.setLock(state != null && state.length() > 13 && state.charAt(13) == '1');
            start += length;
        }
        if (start >= bytes.length) return;
        length = Integer.parseInt(String.format("%02X", bytes[start]), 16);
        start++;
        if (length > 0) {
            length *= 2;
            if (start + length > bytes.length) return;
            // Oil entries are also 2 bytes each.
            pumpVo.setOilArray(BleUtils.copyBytes(bytes, start, length));
            start += length;
        }
        // 跳过该段数据
        if (start >= bytes.length) return;
        length = Integer.parseInt(String.format("%02X", bytes[start]), 16);
        // This segment is skipped without being read. The count is doubled twice, so 2 entries
        // advance start by 8 bytes.
        length *= 2;
        start++;
        if (length > 0) {
            length *= 2;
            start += length;
        }
        if (start >= bytes.length) return;
        length = Integer.parseInt(String.format("%02X", bytes[start]), 16);
        start++;
        if (length > 0) {
            // Stats entries are 4 bytes each.
            length *= 4;
            if (start + length > bytes.length) return;
            pumpVo.setStatsArray(BleUtils.copyBytes(bytes, start, length));
            start += length;
        }
        // When the pump reports an update, command 8 is written again after 300 ms.
        if (pumpVo.isUpdate()) {
            BleUtils.writeDelayFunction(mService, (byte) 8, 300L);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any selection other than radio_m1 maps to pump 1.
        access = checkedId == R.id.radio_m1 ? 0 : 1;
        deviceVo.setAccess(access);
        initData();
    }

    @Override
    public void essentialOil(int type, Object data) {
        this.value = data;
        // Type 0 only records the value and sends no command. Other types map to a command byte
        // through getSetByte, and data must be an Integer for the cast below.
        if (type == 0) return;
        showDialog();
        BleUtils.settingAirPoundCommand(mService, access, BleUtils.getSetByte(type), (int) data);
    }

    @Override
    public void onParseSuccess(int requestId, Object data, boolean isNext, Object callBackData) {
        super.onParseSuccess(requestId, data, isNext, callBackData);
        // Requests other than SummerTimeReq are handled only by the base class. A successful
        // summer-time reply stores the flipped value and updates the intent copy of the device.
        if (requestId == SummerTimeReq.HASH_CODE && (boolean) data) {
            deviceVo.setSummerTime(summerTime);
            getActivity().getIntent().putExtra("DEVICE", deviceVo);
        }
    }

    @Override
    public void onDestroyView() {
        // Leaving the page pushes the pump state for device type 0, just as a sync event does.
        if (mService.getDeviceType() == 0) {
            new MultiPumpBleSyncReq(this, this, deviceVo);

        }
        // Pairs with registerReceiver in init. Without it, the activity would keep delivering
        // ticks to a fragment whose view is gone.
        getActivity().unregisterReceiver(mTimeUpdateReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_details;
    }

}
