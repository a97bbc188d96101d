/*
 * Shows and edits the timers of the connected device. init reads the "DEVICE" extra that
 * BleSearchFragment writes, builds a TypeVo with the outlet and timer count, and hands it with the
 * Bluetooth service to BleTimerListAdapter. Timer reads (-120) fill the list, send results (-108)
 * close the progress dialog, and a click sends every listed timer back to the device.
 */
package com.dalnevik.scentlife.ui.fragment.ble;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.adapter.ble.BleTimerListAdapter;
import com.dalnevik.scentlife.bean.device.DeviceVo;
import com.dalnevik.scentlife.bean.device.TimerVo;
import com.dalnevik.scentlife.bean.device.TypeVo;
import com.dalnevik.scentlife.ble.BleConstant;
import com.dalnevik.scentlife.ble.BleUtils;
import com.dalnevik.scentlife.databinding.FragmentRecyclerTitleBinding;
import com.dalnevik.scentlife.event.device.BleDeviceEvent;
import com.dalnevik.scentlife.ui.BaseRequestFragment;
import com.dalnevik.scentlife.ui.activity.BleActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleTimerListFragment extends BaseRequestFragment implements View.OnClickListener,
        BleTimerListAdapter.OnUpdateTimerListener {
    private FragmentRecyclerTitleBinding titleBinding;
    private BleTimerListAdapter timerListAdapter;
    private BleActivity activity;
    private DeviceVo deviceVo;
    private TypeVo typeVo;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BleActivity) context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycler_title;
    }

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        titleBinding = (FragmentRecyclerTitleBinding) binding;
        titleBinding.titleBar.setTitle(R.string.work_mode);
        // Without the extra, deviceVo stays null and a default TypeVo("NR") is used with no outlet
        // or timer count set.
        deviceVo = (DeviceVo) getActivity().getIntent().getSerializableExtra("DEVICE");
        if (deviceVo != null) {
            typeVo = deviceVo.getType();
        }
        if (typeVo == null) {
            typeVo = new TypeVo("NR");
        }
        if (deviceVo != null) {
            typeVo.setAccess(deviceVo.getAccess()); // 出液口
            typeVo.setTimerNumber(deviceVo.getTimerNumber()); // 每个口支持的定时数量
        }
        // The adapter calls back onUpdateTimer and onUpdateEnd to show and hide the progress
        // dialog.
        timerListAdapter = new BleTimerListAdapter(titleBinding.swipeRefresh, titleBinding.recyclerView,
                activity.getService(), typeVo, this);
    }

    @Override
    public void onClick(View v) {
        BleUtils.syncTimer(activity.getService(), timerListAdapter.getData());
    }

    /**
     * 蓝牙相关事件通知
     * 定时发送通知
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onBleDeviceEvent(BleDeviceEvent event) {
        // Only Bluetooth read replies matter here; byte 3 is the reply type and byte 4 its status.
        if (!TextUtils.equals(event.getAction(), BleConstant.ACTION_GATT_READ)) return;
        byte[] bytes = event.getBytes();
        byte type = bytes[3];
        List<TimerVo> timerVos;
        switch (type) {
            case -120: // 读取定时
                // When the device returns more timers than one outlet holds, only this outlet's
                // slice is shown, e.g. access 1, 4 timers per outlet, 3 pumps and 12 timers give
                // subList(4, 8). If the count is below pumps times timers, the list stays
                // unchanged.
                timerVos = TimerVo.getTimers(bytes);
                // 判断是否超过定时数量
                if (typeVo != null && timerVos.size() > typeVo.getTimerNumber()) {
                    // 判断蓝牙定时数量是否正确
                    if (timerVos.size() >= typeVo.getPumpNum() * typeVo.getTimerNumber()) {
                        timerListAdapter.setNewData(timerVos.subList((typeVo.getAccess() * typeVo.getTimerNumber()),
                                (typeVo.getAccess() + 1) * typeVo.getTimerNumber()));
                    }
                } else {
                    timerListAdapter.setNewData(timerVos);
                }
                // Ends the refresh state whether or not the list changed.
                timerListAdapter.loadMoreComplete(false);
                break;
            case -108: // 下发定时
                dismissDialog();
                // Status 0 marks the send as successful for the adapter.
                timerListAdapter.updateTimer(bytes[4] == 0);
                break;
        }
    }

    @Override
    public void onUpdateTimer() {
        showDialog();
    }

    @Override
    public void onUpdateEnd() {
        dismissDialog();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
