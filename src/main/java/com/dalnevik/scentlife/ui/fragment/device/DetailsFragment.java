/*
 * Shows one device's details and lets the user toggle its switches and edit pump oil values. The
 * device comes from the host activity's "DEVICE" intent extra, or is fetched by its "NID" id
 * through DeviceGetReq when that extra is absent. Every server reply arrives in onParseSuccess,
 * keyed by the request's hash code. initData renders the cached deviceVo into the binding and
 * header, and it runs again after each fetch, confirmed toggle or pump change. Confirmed changes
 * are written back into the activity intent so other screens reading "DEVICE" see them. EventBus
 * and a time-tick receiver are set up in init and released in onDestroyView.
 */
package com.dalnevik.scentlife.ui.fragment.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.utils.AppUtils;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.bean.device.DeviceVo;
import com.dalnevik.scentlife.databinding.FragmentDeviceDetailsBinding;
import com.dalnevik.scentlife.event.ObjectUpdateEvent;
import com.dalnevik.scentlife.event.device.DeviceDetailsRefreshEvent;
import com.dalnevik.scentlife.event.message.MessageRefreshEvent;
import com.dalnevik.scentlife.request.device.DeviceGetReq;
import com.dalnevik.scentlife.request.device.DeviceOperateReq;
import com.dalnevik.scentlife.request.device.LevelSetReq;
import com.dalnevik.scentlife.request.device.SummerTimeReq;
import com.dalnevik.scentlife.request.device.UpdateOilNameReq;
import com.dalnevik.scentlife.ui.BaseRequestFragment;
import com.dalnevik.scentlife.ui.activity.OtherFragmentActivity;
import com.dalnevik.scentlife.utils.Utils;
import com.dalnevik.scentlife.weight.dialog.TipsDialog;
import com.dalnevik.scentlife.weight.view.DeviceDetailsHeader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailsFragment extends BaseRequestFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, RadioGroup.OnCheckedChangeListener, DeviceDetailsHeader.OnEssentialOilListener {

    /**
     * Taken from the base class binding in init; every view access below goes through it.
     */
    private FragmentDeviceDetailsBinding detailsBinding;
    /**
     * Null until the first fetch returns when the screen was opened by id alone; later it is
     * changed in place after confirmed requests.
     */
    private DeviceVo deviceVo;
    /**
     * Device id used by every refresh; it is 0 if the intent carried neither a device nor "NID".
     */
    private long nid;

    /**
     * Inflated from its view stub only for devices with more than one pump; it stays null
     * otherwise, and the null check keeps the stub from being inflated twice.
     */
    private View airPoundView;

    /**
     * The host activity, cast in onAttach; a host that doesn't implement OnFragmentValueListener
     * fails there with a ClassCastException.
     */
    private OnFragmentValueListener fragmentValueListener;

    /**
     * Built once in initData; the stub it wraps is picked by isCalculation on that first call and
     * is not swapped later.
     */
    private DeviceDetailsHeader detailsHeader;

    /**
     * View tag of the last toggle tapped, read by deviceOperate to send it and by updateOperation
     * to apply it after success.
     */
    private String command;

    /**
     * Selected pump index, 0 for radio_m1 and 1 for radio_m2, sent with operate and level
     * requests.
     */
    private int access = 0;

    /**
     * Guard so the daylight-saving correction in initData is sent at most once per fragment
     * instance.
     */
    private boolean isSummerTime = false;
    /**
     * Value sent by that correction, stored into deviceVo only when the reply reports success.
     */
    private int summerTime = 0;

    /**
     * Created on the first fetch and then restarted, so repeated refreshes reuse one request
     * object.
     */
    private DeviceGetReq deviceGetReq;

    /**
     * Mode names indexed by the device's serial number when a current timer exists.
     */
    private String[] modeNameArray;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_details;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        fragmentValueListener = (OnFragmentValueListener) context;
    }

    @Override
    public void init() {
        // Must stay paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        detailsBinding = (FragmentDeviceDetailsBinding) binding;
        detailsBinding.titleBar.setOtherDraw(R.drawable.ic_device_more, this);
        detailsBinding.setClick(this);
        modeNameArray = AppUtils.getArray(getContext(), R.array.mode_name_array);
        registerReceiver();
        detailsBinding.swipeRefresh.setColorSchemeColors(AppUtils.getColor(R.color.main_color), AppUtils.getColor(R.color.c_ff0000), AppUtils.getColor(R.color.purple_200));
        detailsBinding.swipeRefresh.setSize(SwipeRefreshLayout.DEFAULT);
        detailsBinding.swipeRefresh.setOnRefreshListener(this);

        // With a device extra the screen renders at once; otherwise it shows a dialog and waits
        // for the fetch, whose reply dismisses it.
        deviceVo = (DeviceVo) getActivity().getIntent().getSerializableExtra("DEVICE");
        if (deviceVo == null) {
            nid = getActivity().getIntent().getLongExtra("NID", 0);
            showDialog();
            deviceGetReq = new DeviceGetReq(this, this, nid, true);
        } else {
            nid = deviceVo.getNid();
            initData();
        }
    }

    private void initData() {
        if (deviceVo != null) {
            // For example, getPumpNum of 2 adds the pump selector on the first render; getPumpNum
            // of 1 never adds it.
            if (airPoundView == null && deviceVo.getPumpNum() > 1) {
                airPoundView = detailsBinding.airPoundStub.getViewStub().inflate();
                RadioGroup radioGroup = airPoundView.findViewById(R.id.radio_air_pound);
                radioGroup.setOnCheckedChangeListener(this);
            }

            detailsBinding.deviceLock.setVisibility(deviceVo.isWithScreenLock() ? View.VISIBLE : View.GONE);
            detailsBinding.checkDeviceLock.setVisibility(deviceVo.isWithScreenLock() ? View.VISIBLE : View.GONE);
            detailsBinding.fan.setVisibility(deviceVo.isWithFan() ? View.VISIBLE : View.GONE);
            detailsBinding.checkFan.setVisibility(deviceVo.isWithFan() ? View.VISIBLE : View.GONE);
            if (detailsHeader == null) {
                detailsHeader = new DeviceDetailsHeader(deviceVo.isCalculation() ? detailsBinding.calculationStub : detailsBinding.detectionStub);
                if (deviceVo.isCalculation()) {
                    detailsHeader.setEssentialOilListener(this);
                }
            }

            detailsBinding.setDevice(deviceVo);
            // Without a current timer the mode text keeps whatever it showed before.
            if (deviceVo.getCurTimer() != null) {
                detailsBinding.mode.setText(modeNameArray[deviceVo.getSerialNum()]);
            }
            detailsHeader.setContent(deviceVo);

            // When Utils.isSummerTime reports true, the stored flag is inverted and sent: stored 0
            // sends 1, stored 1 sends 0.
            if (!isSummerTime && Utils.isSummerTime(deviceVo)) {
                isSummerTime = true;
                summerTime = deviceVo.getSummerTime() == 0 ? 1 : 0;
                new SummerTimeReq(null, this, null, deviceVo.getNid(), summerTime);
            }
        }
    }

    private void registerReceiver() {
        // ACTION_TIME_TICK is broadcast once a minute and can only be received by a receiver
        // registered in code, as here.
        IntentFilter timeTickFilter = new IntentFilter(Intent.ACTION_TIME_TICK);
        getActivity().registerReceiver(mTimeUpdateReceiver, timeTickFilter);
    }

    private BroadcastReceiver mTimeUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ticks that arrive before the header exists are ignored.
            if (TextUtils.equals(intent.getAction(), Intent.ACTION_TIME_TICK)) {
                if (detailsHeader != null) {
                    detailsHeader.refreshTime();
                }
            }
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.address_view:
                if (deviceVo == null) return;
                OtherFragmentActivity.startMapFragment(getContext(), deviceVo.getLatitude(), deviceVo.getLongtitude());
                break;
            case R.id.check_running_state:
            case R.id.check_fan:
            case R.id.check_device_lock:
            case R.id.check_ambient_light:
                // Each check box is reset to the stored state, so a tap does not flip it by
                // itself; the new state shows only after a success reply runs updateOperation and
                // initData.
                if (deviceVo == null) return;
                detailsBinding.checkRunningState.setChecked(deviceVo.isSwitch());
                detailsBinding.checkFan.setChecked(deviceVo.isFan());
                detailsBinding.checkDeviceLock.setChecked(deviceVo.isLock());
                detailsBinding.checkAmbientLight.setChecked(deviceVo.isLight());
                // Offline devices get a tip and no request.
                if (!deviceVo.isOnline()) {
                    TipsDialog.showDialog(getContext(), R.string.device_offline_tips);
                    return;
                }
                // The tag holds the command string, such as "on" or "off", matched later in
                // updateOperation.
                command = (String) view.getTag();
                deviceOperate();
                break;
            case R.id.text_other:
                fragmentValueListener.OnFragmentValue(1, null);
                break;
            case R.id.work_mode:
                fragmentValueListener.OnFragmentValue(2, null);
                break;
        }
    }

    /**
     * -1 means no value is sent; it is kept in a field because updateOperation applies it after
     * success.
     */
    int operateValue = -1;

    private void deviceOperate() {
        operateValue = -1;
        if (TextUtils.equals(command, "light_mode_set")) {
            // Inverts the light: light on sends 0 and light off sends 1.
            operateValue = deviceVo.isLight() ? 0 : 1;
        }
        new DeviceOperateReq(this, this, this, deviceVo.getNid(), command, access, operateValue);
    }

    @Override
    public void onParseSuccess(int requestCode, Object result, boolean isNext, Object callBackData) {
        super.onParseSuccess(requestCode, result, isNext, callBackData);
        // Replies that arrive after the fragment is detached are dropped.
        if (isAdded()) {
            switch (requestCode) {
                case DeviceGetReq.HASH_CODE:
                    dismissDialog();
                    deviceVo = (DeviceVo) result;
                    // The freshly parsed object gets the locally selected pump index so the header
                    // keeps showing the same pump.
                    deviceVo.setAccess(access);
                    if (getActivity() != null) {
                        getActivity().getIntent().putExtra("DEVICE", deviceVo);
                    }
                    initData();
                    detailsBinding.swipeRefresh.setRefreshing(false);
                    break;
                case DeviceOperateReq.HASH_CODE:
                case LevelSetReq.HASH_CODE:
                    // Only "fail" and "time_out" count as errors; any other string is taken as
                    // success.
                    String response = (String) result;
                    if (TextUtils.equals(response, "fail")) {
                        TipsDialog.showDialog(getContext(), R.string.operation_failure);
                    } else if (TextUtils.equals(response, "time_out")) {
                        TipsDialog.showDialog(getContext(), R.string.operation_timeout);
                    } else {
                        showShortToast(R.string.success);
                        if (requestCode == DeviceOperateReq.HASH_CODE) {
                            updateOperation();
                        } else {
                            // type and value were saved by essentialOil: type 3 sets left
                            // capacity, 4 total capacity and 5 consumption rate.
                            if (type == 3) {
                                deviceVo.getPump().setOilLeftCapacity((int) value);
                            } else if (type == 4) {
                                deviceVo.getPump().setOilTotalCapacity((int) value);
                            } else if (type == 5) {
                                deviceVo.getPump().setConsumptionRate((int) value);
                            }
                            detailsHeader.refreshOil(deviceVo);
                            // A total-capacity change ends here; other changes schedule a re-fetch
                            // 3000 ms later, creating the request if none exists yet.
                            if (type == 4) return;
                            if (deviceGetReq == null) {
                                deviceGetReq = new DeviceGetReq(this, this, nid, true, 3000);
                            } else {
                                deviceGetReq.startDelayRequest(3000);
                            }
                        }
                    }
                    break;
                case UpdateOilNameReq.HASH_CODE:
                    // The reply itself is not read; the name saved by essentialOil is applied.
                    deviceVo.getPump().setOilName((String) value);
                    detailsHeader.refreshOperation(3, deviceVo.getPump().getOilName());
                    break;
                case SummerTimeReq.HASH_CODE:
                    // The reply is a boolean; on true the sent value is stored and written back to
                    // the intent.
                    if ((boolean) result) {
                        deviceVo.setSummerTime(summerTime);
                        getActivity().getIntent().putExtra("DEVICE", deviceVo);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void updateOperation() {
        // Commands with no case leave deviceVo unchanged, but the screen is still re-rendered.
        switch (command) {
            case "on":
                deviceVo.setSwitch(true);
                break;
            case "off":
                deviceVo.setSwitch(false);
                break;
            case "light_mode_set":
                deviceVo.setLight(operateValue);
                break;
            case "open_fans":
                deviceVo.setFan(true);
                break;
            case "close_fans":
                deviceVo.setFan(false);
                break;
            case "screen_lock":
                deviceVo.setLock(true);
                break;
            case "screen_unlock":
                deviceVo.setLock(false);
                break;
        }
        initData();
    }

    /**
     * Only the nickname is copied from the posted device; runs on the posting thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onObjectUpdateEvent(ObjectUpdateEvent event) {
        if (event.getObject() instanceof DeviceVo) {
            DeviceVo deviceVo = (DeviceVo) event.getObject();
            this.deviceVo.setNickname(deviceVo.getNickname());
            detailsBinding.titleBar.setTitle(this.deviceVo.getNickname());
            getActivity().getIntent().putExtra("DEVICE", this.deviceVo);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageRefreshEvent(MessageRefreshEvent event) {
        // A low liquid level message triggers a re-fetch; other message types are ignored.
        if (TextUtils.equals(event.getType(), "lowLiquidLevel")) {
            onRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onDeviceDetailsRefreshEvent(DeviceDetailsRefreshEvent event) {
        // The refresh is delayed by 500 ms, posted through the swipe view.
        detailsBinding.swipeRefresh.postDelayed(() -> onRefresh(), 500);
    }

    @Override
    public void onRefresh() {
        // The first call creates the request, and later calls restart the same one.
        if (deviceGetReq == null) {
            deviceGetReq = new DeviceGetReq(this, this, nid, true);
        } else {
            deviceGetReq.startRequest();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Unknown ids keep the previous index, but the device is still updated and re-rendered.
        switch (checkedId) {
            case R.id.radio_m1:
                access = 0;
                break;
            case R.id.radio_m2:
                access = 1;
                break;
        }
        deviceVo.setAccess(access);
        initData();
    }

    /**
     * Set by the last essentialOil call and read when its reply arrives, so a second edit before
     * the first reply overwrites them.
     */
    private int type;
    private Object value;

    @Override
    public void essentialOil(int type, Object value) {
        this.type = type;
        this.value = value;
        // Type 0 renames the oil with a String value; every other type is a level setting sent as
        // an int with the current pump index.
        if (type == 0) {
            new UpdateOilNameReq(this, this, this, deviceVo.getNid(), (String) value);
        } else {
            new LevelSetReq(this, this, this, deviceVo.getNid(), type, access, (int) value);
        }
    }

    @Override
    public void onDestroyView() {
        // Both registrations from init are released before the view goes away.
        EventBus.getDefault().unregister(this);
        getActivity().unregisterReceiver(mTimeUpdateReceiver);
        super.onDestroyView();
    }
}
