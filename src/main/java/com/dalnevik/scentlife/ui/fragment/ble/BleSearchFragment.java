/*
 * Lists the user's saved Bluetooth devices from the local database alongside devices found by a
 * timed scan, and connects to whichever one is tapped. The connection then runs as a handshake
 * driven by BleDeviceEvent posts: service discovery sends a first command, and bluetoothRead
 * reacts to each reply with a password prompt, an enquiry or a serial read. A server lookup by
 * model or serial follows, and startDetails turns the result into a DeviceVo for the host
 * activity. The fields bleVo, mac, password, enquiryBytes, sparseArray and deviceVo carry state
 * between these steps, and mService is only fetched on the first event.
 */
package com.dalnevik.scentlife.ui.fragment.ble;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.util.SparseArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.inter.OnItemClickListener;
import com.vallato.frame.ui.OnFragmentValueListener;
import com.vallato.frame.utils.DensityUtils;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.adapter.ble.BleDeviceAdapter;
import com.dalnevik.scentlife.adapter.ble.BleSearchAdapter;
import com.dalnevik.scentlife.bean.device.DeviceVo;
import com.dalnevik.scentlife.bean.device.TypeVo;
import com.dalnevik.scentlife.ble.BleConstant;
import com.dalnevik.scentlife.ble.BleLeService;
import com.dalnevik.scentlife.ble.BleUtils;
import com.dalnevik.scentlife.ble.BleVo;
import com.dalnevik.scentlife.databinding.FragmentBleSearchBinding;
import com.dalnevik.scentlife.db.OnDataBaseDataListener;
import com.dalnevik.scentlife.db.manage.BleManage;
import com.dalnevik.scentlife.event.PermissionSuccessEvent;
import com.dalnevik.scentlife.event.device.BleDeviceEvent;
import com.dalnevik.scentlife.permission.ApplyPermission;
import com.dalnevik.scentlife.request.basic.ByCodeGetReq;
import com.dalnevik.scentlife.request.device.DeviceGetReq;
import com.dalnevik.scentlife.ui.BaseRequestFragment;
import com.dalnevik.scentlife.ui.activity.BleActivity;
import com.dalnevik.scentlife.weight.dialog.InputDialog;
import com.dalnevik.scentlife.weight.dialog.TipsDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleSearchFragment extends BaseRequestFragment implements OnItemClickListener, InputDialog.OnInputListener,
        InputDialog.OnInputCancelListener, OnDataBaseDataListener<List<BleVo>> {
    /**
     * Set in onAttach by casting the context, so the host must be a BleActivity that also
     * implements OnFragmentValueListener, or attaching throws ClassCastException.
     */
    private BleActivity activity;
    private OnFragmentValueListener onFragmentValueListener;
    private BleLeService mService;
    private FragmentBleSearchBinding bleSearchBinding;
    /**
     * Main-thread handler used for the scan timeout, the 100 ms delayed connect and the 400 ms
     * fallback command.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted by startScan 120000 ms (two minutes) after each scan begins, so a scan never runs
     * longer than that unless restarted.
     */
    private Runnable mScanRunnable = new Runnable() {
        @Override
        public void run() {
            mService.stopScan();
        }
    };

    private BleDeviceAdapter bleDeviceAdapter;
    /**
     * Device currently being connected, set on a tap in either list and read by every later
     * handshake step.
     */
    private BleVo bleVo;
    private BleSearchAdapter bleSearchAdapter;
    /**
     * Becomes true only on ACTION_GATT_ON, so a permission grant before Bluetooth is on does not
     * start a scan.
     */
    private boolean isInit = false;
    /**
     * Kept from the dialog so it is saved against the mac only after the device accepts it.
     */
    private String password;
    /**
     * First taken from bleVo on service discovery, then overwritten by the mac parsed from the -47
     * reply; passed into a new DeviceVo.
     */
    private String mac;
    private DeviceVo deviceVo;
    /**
     * Holds the -119 reply whose bytes 7 to 9 become pump info; cleared on every new connect so
     * one device's data never reaches another.
     */
    private byte[] enquiryBytes = null;
    /**
     * Fallback that writes command 81 if no -119 reply cancels it within 400 ms of an enquiry.
     */
    private Runnable mDeviceRunnable = () -> BleUtils.writeFunction(mService, (byte) 81);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BleActivity) context;
        onFragmentValueListener = (OnFragmentValueListener) context;
    }

    /**
     * Saved-device tap: the saved mac must also be in the current scan results, otherwise a
     * not-found dialog shows. Without a logged-in user only type codes containing "A0" may
     * connect, and nothing happens unless the service is disconnected.
     */
    private OnItemClickListener deviceItemClick = (adapter, view, i) -> {
        if ((bleVo = bleSearchAdapter.getBleVo(bleDeviceAdapter.getData().get(i).getMac())) == null) {
            TipsDialog.showDialog(getContext(), R.string.device_search_not_exist);
            return;
        }
        if (getApp().getAccount().getUser() == null && !bleVo.getTypeCode().contains("A0")) {
            TipsDialog.showDialog(getContext(), R.string.bluetooth_permission_login_tips);
            return;
        }
        if (mService.isDisconnect()) {
            showDialog();
            enquiryBytes = null;
            activity.setFinish(true);
            activity.setBleVo(bleVo);
            mService.setDeviceType(bleVo);
            // The connect is delayed 100 ms and reads the bleVo field when it runs, not when it is
            // posted.
            mHandler.postDelayed(() -> mService.connect(bleVo.getMac()), 100);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ble_search;
    }

    @Override
    public void init() {
        // Registered here and unregistered in onDestroyView, so events reach this fragment only
        // while its view exists.
        EventBus.getDefault().register(this);
        bleSearchBinding = (FragmentBleSearchBinding) binding;
        bleDeviceAdapter = new BleDeviceAdapter(bleSearchBinding.myDeviceRecycler);
        bleSearchAdapter = new BleSearchAdapter(bleSearchBinding.availableDevicesRecycler);
        bleDeviceAdapter.setOnItemClickListener(deviceItemClick);
        bleSearchAdapter.setOnItemClickListener(this);
        // 设置最大高度
        setLinearMaxHeight(R.id.my_device_linear);
        // Asynchronous load; the saved devices arrive in onOnDataBaseData.
        BleManage.getInstance().loadAllByUid(this);
    }

    public void setLinearMaxHeight(int id) {
        ConstraintSet mConstraintSet = new ConstraintSet();
        // 把ConstraintLayout的constraint布局传递给mConstraintSet
        mConstraintSet.clone(bleSearchBinding.bleConstraint);
        // Caps the saved list at half of the screen height minus 35dp, e.g. a 1920 px screen at 3x
        // density gives (1920 - 105) / 2 = 907 px.
        mConstraintSet.constrainMaxHeight(id,
                (DensityUtils.getHeight(getContext()) - DensityUtils.dip2px(getContext(), "35dp")) / 2);
        // 有效代码，放到这个语句的前面即可，开启变化映射，这里会有一个过度的动画
        TransitionManager.beginDelayedTransition(bleSearchBinding.bleConstraint);
        // 配置mConstraintSet给当前的ConstraintLayout
        mConstraintSet.applyTo(bleSearchBinding.bleConstraint);
    }

    /**
     * 发现设备
     * 调用启动扫描设备接口
     */
    private void startScan() {
        if (!ApplyPermission.getInstance().isBluetooth()) {
            return;
        }
        // Each scan starts with an empty result list and a visible progress bar, which
        // ACTION_GATT_SCAN_STOP hides.
        bleSearchAdapter.clear();
        bleSearchBinding.progressBar.setVisibility(View.VISIBLE);
        mService.startScan();
        // Removing the earlier timeout first stops a previous scan's timer from cutting a
        // restarted scan short.
        mHandler.removeCallbacks(mScanRunnable);
        mHandler.postDelayed(mScanRunnable, 120000);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onPermissionSuccessEvent(PermissionSuccessEvent event) {
        if (isInit) {
            startScan();
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onBleDeviceEvent(BleDeviceEvent event) {
        // The service is fetched lazily from the activity, so it stays null until the first
        // BleDeviceEvent.
        if (mService == null) {
            mService = activity.getService();
        }
        String action = event.getAction();
        switch (action) {
            case BleConstant.ACTION_GATT_SCAN: // 扫描到设备
                bleSearchAdapter.add(event.getBleVo());
                break;
            case BleConstant.ACTION_GATT_SCAN_STOP: // 设备扫描停止
                bleSearchBinding.progressBar.setVisibility(View.GONE);
                break;
            case BleConstant.ACTION_GATT_ON: // 手机上的蓝牙打开成功
                isInit = true;
                startScan();
                break;
            case BleConstant.ACTION_GATT_READ: // 蓝牙读取
                bluetoothRead(event.getBytes());
                break;
            case BleConstant.ACTION_GATT_SERVICE: // 服务扫描
                // Device type 2 skips the command exchange. A name starting "BT-B" uses characters
                // 3 to 8 as the lookup code, e.g. "BT-B123456X" gives "B12345"; any other name
                // goes straight to startDetails without a lookup.
                if (mService.getDeviceType() == 2) {
                    if (bleVo.getBleName().startsWith("BT-B")) {
                        String sn = bleVo.getBleName().substring(3, 9);
                        new ByCodeGetReq(this, this, sn);
                        return;
                    }
                    startDetails(null);
                    return;
                }
                // Other device types record the mac and write command 71; its reply returns as
                // ACTION_GATT_READ.
                mac = bleVo.getMac();
                BleUtils.writeFunction(mService, (byte) 71);
                break;
        }
    }

    // 读取蓝牙数据
    private void bluetoothRead(byte[] bytes) {
        // Byte 3 is the reply type and byte 4 its status, compared as signed Java bytes.
        byte type = bytes[3];
        switch (type) {
            // Status 0 sends an empty enquiry and schedules the fallback command; any other status
            // asks for a password.
            case -57:
                if (bytes[4] == 0) {
                    BleUtils.enquiry(mService, (byte) 1, new byte[0]);
                    mHandler.postDelayed(mDeviceRunnable, 400);
                    return;
                }
                showPasswordInput();
                break;
            case -56: // 密码校验结果
                // On success the password is stored per mac and the same enquiry follows; on
                // failure a toast shows and the dialog reopens, repeating until the user enters
                // the right one or cancels.
                if (bytes[4] == 0) {
                    getApp().getAccount().setBluetoothPassword(bleVo.getMac(), password);
                    BleUtils.enquiry(mService, (byte) 1, new byte[0]);
                    mHandler.postDelayed(mDeviceRunnable, 400);
                    return;
                }
                showShortToast(R.string.wrong_password);
                showPasswordInput();
                break;
            case -119:
                // Only status 1 counts: the fallback is cancelled, the reply is kept for pump info
                // and command 81 is sent at once.
                if (bytes[4] == 1) {
                    mHandler.removeCallbacks(mDeviceRunnable);
                    this.enquiryBytes = bytes;
                    BleUtils.writeFunction(mService, (byte) 81);
                }
                break;
            case -47:
                // Index 0 of the parsed reply is the serial and index 1 the mac. Types 1 and 2
                // look up their type by the serial's first six characters, while other types look
                // up the device by the full serial; both lead through onParseSuccess to
                // startDetails.
                sparseArray = BleUtils.getResolveSecretSparse(bytes);
                bleVo.setSn(sparseArray.get(0));
                mac = sparseArray.get(1);
                System.out.println(sparseArray.get(0));
                if (mService.getDeviceType() == 1 ||
                        mService.getDeviceType() == 2) {
                    String model = sparseArray.get(0).substring(0, 6);
                    new ByCodeGetReq(this, this, model);
                    return;
                }
                String sn = sparseArray.get(0);
                new DeviceGetReq(this, this, this, sn, false);
                break;
        }
    }

    private SparseArray<String> sparseArray;

    /**
     * The local bleVo is the saved copy of the connected device, null when it was never saved,
     * while this.bleVo is the connected device itself.
     */
    private void startDetails(TypeVo typeVo) {
        BleVo bleVo = bleDeviceAdapter.getBleVo(this.bleVo.getMac());
        // 判断之前有没有对该推送数据
        if (deviceVo != null) { // 有
            // A server record renames the connected device with its nickname and takes over the
            // current mac and type code.
            this.bleVo.setBleName(deviceVo.getNickname()); // 更改蓝牙名称
            deviceVo.setBleMac(this.bleVo.getMac()); // 更新蓝牙
            deviceVo.setTypeCode(this.bleVo.getTypeCode()); // 更新型号
        } else {
            // Otherwise a new record is built from the connected device, the parsed mac and the
            // activity's location, with the saved name and looked-up type when present.
            deviceVo = new DeviceVo(this.bleVo, mac, activity.getLocationVo());
            if (bleVo != null) deviceVo.setNickname(bleVo.getBleName());
            if (typeVo != null) deviceVo.setType(typeVo);
        }
        deviceVo.setLocal(this.bleVo.getTypeCode().startsWith("A0"));
        // 判断是否有枚举
        if (enquiryBytes != null && enquiryBytes.length > 0) {
            // Each byte is turned into its unsigned value 0 to 255, e.g. byte -1 formats as "FF"
            // and parses to 255.
            deviceVo.setPumpInfo(Integer.parseInt(String.format("%02X", enquiryBytes[7]), 16),
                    Integer.parseInt(String.format("%02X", enquiryBytes[8]), 16),
                    Integer.parseInt(String.format("%02X", enquiryBytes[9]), 16));
        }
        if (deviceVo != null && !TextUtils.isEmpty(deviceVo.getSn())) {
            if (deviceVo.getSn().startsWith("B30N4030802")) {
                deviceVo.getPump().setOilDetectionType(0);
            }
        }
        if (bleVo == null) {
            // A device not yet in the saved list is stored locally on its first successful
            // connection.
            BleManage.getInstance().insert(this.bleVo);
        }
        if (requireActivity().getIntent() != null) {
            if (requireActivity().isFinishing()) {
                requireActivity().getIntent().putExtra("DEVICE", deviceVo);
            }
        }
        // Code 0 hands the finished DeviceVo to the host, which also receives it as the "DEVICE"
        // extra when the activity is finishing.
        onFragmentValueListener.OnFragmentValue(0, deviceVo);
    }

    /**
     * 弹出密码输入框
     */
    private void showPasswordInput() {
        InputDialog.showBlePasswordDialog(getContext(), this, this);
    }

    /**
     * Scan-result tap: follows the same connect sequence as deviceItemClick, but uses
     * BleUtils.isSingleBle for the login check and the tapped item itself as the device.
     */
    @Override
    public void onItemClick(BaseHolderAdapter adapter, View view, int position) {
        if (getApp().getAccount().getUser() == null && !BleUtils.isSingleBle((BleVo) adapter.getData().get(position))) {
            TipsDialog.showDialog(getContext(), R.string.bluetooth_permission_login_tips);
            return;
        }
        if (mService.isDisconnect()) {
            showDialog();
            enquiryBytes = null;
            activity.setFinish(true);
            bleVo = (BleVo) adapter.getItem(position);
            activity.setBleVo(bleVo);
            mService.setDeviceType(bleVo);
            mHandler.postDelayed(() -> mService.connect(bleVo.getMac()), 100);
        }
    }

    @Override
    public void onInput(int type, String data) {
        // The reply to the verification arrives as type -56 in bluetoothRead.
        password = data;
        BleUtils.verificationPassword(mService, data);
    }

    @Override
    public void onInputCancel() {
        // Cancelling the password prompt ends the connection attempt.
        mService.manualDisconnect();
    }

    @Override
    public void onParseSuccess(int requestId, Object data, boolean isNext, Object callBackData) {
        super.onParseSuccess(requestId, data, isNext, callBackData);
        // Replies that arrive after the fragment is detached are dropped.
        if (!isAdded()) return;
        switch (requestId) {
            case DeviceGetReq.HASH_CODE: // 查询设备
                deviceVo = (DeviceVo) data;
                startDetails(null);
                break;
            case ByCodeGetReq.HASH_CODE: // 通过型号获取
                // A null TypeVo is allowed; startDetails then leaves the type unset.
                startDetails(data == null ? null : (TypeVo) data);
                break;
        }
    }

    @Override
    public void onFailSession(String msg, int code, int requestId, Object callBackData) {
        super.onFailSession(msg, code, requestId, callBackData);
        // Only a failed device lookup resets the finish flag and disconnects; a failed type lookup
        // is not handled here.
        switch (requestId) {
            case DeviceGetReq.HASH_CODE:
                activity.setFinish(false);
                mService.manualDisconnect();
                break;
        }
    }

    @Override
    public void onOnDataBaseData(List<BleVo> data) {
        bleDeviceAdapter.setNewData(data);
    }

    @Override
    public void onDestroyView() {
        // The scan timeout and the enquiry fallback die with the view, and the scan stops with them.
        mHandler.removeCallbacksAndMessages(null);
        if (mService != null) mService.stopScan();
        // Released here together with the event subscription.
        ApplyPermission.getInstance().destroy();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
