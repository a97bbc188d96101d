/*
 * Lets the user send the phone's current Wi-Fi name and password to devices and then bind them to
 * the account. It runs over Bluetooth when hosted in BleActivity and by EspTouch provisioning when
 * hosted in AddDeviceActivity. A broadcast receiver keeps the WifiInfo, SSID and stored password
 * fields current, and the network button reads them. In EspTouch mode each provisioning response
 * adds a MAC to a list, and the dialog's completion callback sends all of them in one batch bind
 * request. In Bluetooth mode a success reply event sends a single bind request, and server results
 * arrive in onParseSuccess, which closes dialogs, posts a home refresh event and leaves the page.
 */
package com.dalnevik.scentlife.ui.fragment.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.vallato.frame.utils.AppUtils;
import com.vallato.frame.utils.TimeUtils;
import com.espressif.iot.esptouch2.provision.EspProvisioner;
import com.espressif.iot.esptouch2.provision.EspProvisioningListener;
import com.espressif.iot.esptouch2.provision.EspProvisioningRequest;
import com.espressif.iot.esptouch2.provision.EspProvisioningResult;
import com.espressif.iot.esptouch2.provision.TouchNetUtil;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.app.ServiceApi;
import com.dalnevik.scentlife.bean.basic.LocationVo;
import com.dalnevik.scentlife.bean.device.DeviceVo;
import com.dalnevik.scentlife.ble.BleUtils;
import com.dalnevik.scentlife.databinding.FragmentAddWifiBinding;
import com.dalnevik.scentlife.event.PageDataRefreshEvent;
import com.dalnevik.scentlife.event.device.BleDeviceEvent;
import com.dalnevik.scentlife.request.device.BatchSmartConfigReq;
import com.dalnevik.scentlife.request.device.SmartConfigReq;
import com.dalnevik.scentlife.request.device.SummerTimeReq;
import com.dalnevik.scentlife.ui.BaseRequestFragment;
import com.dalnevik.scentlife.ui.activity.AddDeviceActivity;
import com.dalnevik.scentlife.ui.activity.BleActivity;
import com.dalnevik.scentlife.ui.activity.DeviceDetailsActivity;
import com.dalnevik.scentlife.weight.dialog.BindingDeviceDialog;
import com.dalnevik.scentlife.weight.dialog.SmartConfigDialog;
import com.dalnevik.scentlife.weight.dialog.TipsDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 路由器设置
 */
public class AddDeviceFragment extends BaseRequestFragment implements View.OnClickListener, DialogInterface.OnDismissListener,EspProvisioningListener,SmartConfigDialog.OnSmartConfigCompleteListener {
    /**
     * Main-looper handler, so the failure dialog in onError is shown on the UI thread whatever
     * thread the provisioning callback uses.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private FragmentAddWifiBinding wifiBinding;
    /**
     * wifiInfo and ssid are written only by WifiReceiver; while disconnected, ssid is reset to an
     * empty string.
     */
    private WifiInfo wifiInfo;
    private String ssid, password;
    private Button btnNetwork;
    private SmartConfigDialog smartConfigDialog;
    private EspProvisioner mProvisioner;
    private AddDeviceActivity addDeviceActivity;
    private BleActivity bleActivity;
    private boolean disconnected;
    private WifiReceiver mWifiReceiver;
    private BindingDeviceDialog bindingDeviceDialog;
    /**
     * Distinct lowercase, colon-free BSSIDs of devices that answered EspTouch provisioning; they
     * are joined with commas for the batch bind request.
     */
    private List<String> macs = new ArrayList<>();

    private LocationVo locationVo;
    /**
     * In Bluetooth mode this comes from the "MAC" argument; in EspTouch mode each provisioning
     * response overwrites it.
     */
    private String mac;

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        // The cast depends on getLayoutId returning the fragment_add_wifi layout.
        wifiBinding = (FragmentAddWifiBinding) binding;
        wifiBinding.setPassword(true);
        wifiBinding.setClick(this);
        btnNetwork = wifiBinding.btnNetwork;

        // The receiver is created and registered once, and onDestroy unregisters it: init runs
        // once per fragment, not once per view.
        if (mWifiReceiver == null) {
            IntentFilter intentFilter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                intentFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);//位置改变监听
            }
            mWifiReceiver = new WifiReceiver();
            getContext().registerReceiver(mWifiReceiver, intentFilter);
        }

        // The host activity picks the mode; any host other than BleActivity is cast to
        // AddDeviceActivity, and the cast throws for a different type.
        if (getContext() instanceof BleActivity) {
            initBle();
        } else {
            addDeviceActivity = ((AddDeviceActivity) getActivity());
        }
    }

    private void initBle() {
        bleActivity = ((BleActivity) getActivity());
        locationVo = bleActivity.getLocationVo();
        wifiBinding.titleBar.setTitle(R.string.ble_mode);
        wifiBinding.distributionNetwork.setText(R.string.ble_distribution_network);
        // Requires arguments that carry a "MAC" string; without arguments, getArguments returns
        // null and this line throws.
        mac = getArguments().getString("MAC");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.check_examine:
                wifiBinding.setPassword(wifiBinding.checkExamine.isChecked());
                break;
            case R.id.btn_network:
                // The receiver must have reported a connected network first; after a disconnect
                // ssid is empty, so only the tip is shown.
                if (wifiInfo != null && !TextUtils.isEmpty(ssid)) {
                    // A 5 GHz connection stops the flow here, before any dialog or provisioning
                    // starts.
                    if (AppUtils.isWifi5G(wifiInfo)) {
                        TipsDialog.showDialog(getContext(), R.string.wifi_connection_5g_tips);
                        return;
                    }
                    password = wifiBinding.editPassword.getText().toString();
                    // Each tap builds a new dialog; dismissing it re-enables the button and stops
                    // any running provisioner through onDismiss.
                    smartConfigDialog = new SmartConfigDialog(getContext(), this);
                    smartConfigDialog.setOnDismissListener(this);
                    if (!smartConfigDialog.isShowing()) {
                        smartConfigDialog.show();
                        // The button stays disabled until dismissal, an error, a Bluetooth failure
                        // reply or a single bind success, so a second run cannot start in
                        // parallel.
                        btnNetwork.setClickable(false);
                        if (getContext() instanceof BleActivity) {
                            // The reply does not come back here; it arrives later as a
                            // BleDeviceEvent handled in onBleDeviceEvent.
                            BleUtils.settingDistributionNetwork(bleActivity.getService(), ssid, password, ServiceApi.getIot());
                        } else {
                            smartWifi();
                        }
                    }
                } else {
                    TipsDialog.showDialog(getContext(), R.string.wifi_connection_tips);
                }
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        btnNetwork.setClickable(true);
        if (mProvisioner!=null){
            mProvisioner.stopProvisioning();
        }
    }

    @Override
    public void onResponse(EspProvisioningResult result) {
        if (result!=null) {
            // For example, bssid "AA:BB:CC:DD:EE:FF" becomes "aabbccddeeff"; the contains check
            // counts a repeated response only once in the dialog.
            mac = result.bssid.replace(":", "").toLowerCase();
            if (!macs.contains(mac)) {
                macs.add(mac);
                smartConfigDialog.deviceFoundFormat(macs.size());
            }
        }
    }

    @Override
    public void onError(Exception e) {
        // On failure the button is re-enabled and the provisioner stopped; the tip is posted
        // through mHandler.
        btnNetwork.setClickable(true);
        smartConfigDialog.dismissDialog();
        if (mProvisioner!=null){
            mProvisioner.stopProvisioning();
        }
        mHandler.post(()->{
            TipsDialog.showDialog(getContext(),R.string.wifi_connection_failed_tips);
        });

    }

    @Override
    public void onSmartConfigComplete() {
        // Completion can arrive after the fragment is detached, and then getContext would be null.
        if (!isAdded())return;

        // In EspTouch mode the location is read when provisioning completes; in Bluetooth mode
        // initBle already set it.
        if (addDeviceActivity != null) {
            locationVo = addDeviceActivity.getLocationVo();
        }

        // The binding dialog is created once and reused when completion happens again.
        if (bindingDeviceDialog == null) {
            bindingDeviceDialog = new BindingDeviceDialog(getContext());
        }
        bindingDeviceDialog.show();

        // For example, macs ["a1", "b2"] are sent as "a1,b2"; the result returns to onParseSuccess
        // under BatchSmartConfigReq.HASH_CODE.
        new BatchSmartConfigReq(this, this, String.join(",", macs), locationVo);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onBleDeviceEvent(BleDeviceEvent event) {
        byte[] bytes = event.getBytes();
        // Only events whose byte 3 equals 0xC6 are handled; reading byte 4 requires the array to
        // hold at least five bytes.
        if (bytes != null && bytes[3] == (byte) 0xC6) {

            // A zero in byte 4 takes the success path. Any other value re-enables the button,
            // closes the dialog and shows the failure tip.
            if (bytes[4] == 0x00) {
                smartConfigDialog.setSchedule(R.string.binding_device);

                if (bleActivity != null) {
                    // The Bluetooth link is dropped before the bind request is sent to the server.
                    bleActivity.setFinish(false);
                    //主动断开蓝牙连接
                    bleActivity.getService().manualDisconnect();
                }
                // Binds the one device named by the "MAC" argument; the result comes back under
                // SmartConfigReq.HASH_CODE.
                new SmartConfigReq(this, this, mac, locationVo);
            } else {
                btnNetwork.setClickable(true);
                smartConfigDialog.dismissDialog();
                //连接失败
                TipsDialog.showDialog(getContext(), R.string.wifi_connection_failed_tips);
            }

        }

    }


    /**
     * 乐鑫配网
     */
    private void smartWifi() {
        // Uses the raw SSID bytes from wifiInfo, falling back to the SSID string's bytes. An empty
        // password is sent as null, and the IoT string goes in the reserved data.
        EspProvisioningRequest request = new EspProvisioningRequest.Builder(getContext())
                .setSSID(TouchNetUtil.getRawSsidBytesOrElse(wifiInfo, ssid.getBytes()))      //设置AP的SSID
                .setBSSID(TouchNetUtil.convertBssid2Bytes(wifiInfo.getBSSID()))         //设置目前连接的AP的BSSID
                .setPassword(TextUtils.isEmpty(password) ? null : password.getBytes())   //设置AP的密码，没有密码的AP需要密码为null
                .setReservedData(ServiceApi.getIot().getBytes())            //设置预留信息
                .build();
        // Kept in a field so that dialog dismissal, onError and onDestroyView can stop it.
        mProvisioner = new EspProvisioner(getContext());
        mProvisioner.startProvisioning(request, this);
    }

    /**
     * Inner class that writes the fragment's wifiInfo, ssid, password and the bound views
     * directly.
     */
    private class WifiReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action == null) return;

            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            switch (action) {
                case WifiManager.NETWORK_STATE_CHANGED_ACTION://WIFI网络监听
                case LocationManager.PROVIDERS_CHANGED_ACTION://位置改变监听
                    wifiInfo = wifiManager.getConnectionInfo();

                    // WifiManager reports "<unknown ssid>" when the SSID cannot be read, and that
                    // case counts as disconnected, like a null info.
                    disconnected = (wifiInfo == null || "<unknown ssid>".equals(wifiInfo.getSSID()));
                    //先重置为断开状态
                    ssid = "";
                    password = "";
                    if (!disconnected) {
                        ssid = TouchNetUtil.getSsidString(wifiInfo);//获取SSID值
                        // Prefills the password saved for this SSID; the field below repeats the
                        // same lookup, using the empty SSID when disconnected.
                        password = getApp().getAccount().getWifiPassword(ssid);
                    }
                    wifiBinding.currentNetwork.setText(getString(R.string.current_network) + "：" + ssid);
                    wifiBinding.editPassword.setText(getApp().getAccount().getWifiPassword(ssid));
                    break;
            }

        }
    }

    @Override
    public void onParseSuccess(int requestId, Object result, boolean isNext, Object callBackData) {
        super.onParseSuccess(requestId, result, isNext, callBackData);
        if (!isAdded()) {
            return;
        }
        // The request id tells the batch bind result apart from the single bind result.
        if (requestId == BatchSmartConfigReq.HASH_CODE) {
            //批量绑定结果
            bindingDeviceDialog.dismiss();
            // The batch result is the number of failed bindings: zero closes the page, and for
            // example 2 shows the failure tip with 2.
            int failures = (int) result;
            //做个刷新首页数据
            EventBus.getDefault().post(new PageDataRefreshEvent("home"));
            if (failures == 0) {
                finishRight();
            } else {
                //部分绑定失败
                TipsDialog.showDialog(getContext(), AppUtils.format(getContext(), R.string.binding_device_failure_tips, failures));
            }
        } else if (requestId == SmartConfigReq.HASH_CODE) {
            //单个设备绑定结果
            if (smartConfigDialog != null) {
                smartConfigDialog.dismiss();
            }
            btnNetwork.setClickable(true);
            // The typed password is saved under the SSID only on this single-bind path, so the
            // receiver can prefill it next time.
            getApp().getAccount().setWifiPassword(ssid, password);

            DeviceVo deviceVo = (DeviceVo) result;
            // For example, a device reporting summer time 1 while the phone is not in daylight
            // time gets a request with 0.
            if ((deviceVo.getSummerTime() == 1) != TimeUtils.isDaylight()) {
                new SummerTimeReq(null, null, null, deviceVo.getNid(), TimeUtils.isDaylight() ? 1 : 0);
            }
            //做个刷新首页数据
            EventBus.getDefault().post(new PageDataRefreshEvent("home"));

            // The page is finished before the device details activity is started with the bound
            // device.
            finish();
            DeviceDetailsActivity.startDeviceDetailsActivity(getContext(), deviceVo);
        }
    }

    @Override
    public void onFailSession(String msg, int code, int requestId, Object callBackData) {
        super.onFailSession(msg, code, requestId, callBackData);
        // Any server failure closes both dialogs, so the binding dialog does not stay on screen.
        smartConfigDialog.dismissDialog();
        if (bindingDeviceDialog!=null){
            bindingDeviceDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // The provisioner is stopped when the view goes, so it does not keep calling back into a
        // fragment without views.
        if (mProvisioner!=null){
            mProvisioner.stopProvisioning();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // This matches the registration in init, so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
        // The receiver is unregistered from the host activity.
        if (mWifiReceiver!= null){
            getActivity().unregisterReceiver(mWifiReceiver);
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_wifi;
    }
}
