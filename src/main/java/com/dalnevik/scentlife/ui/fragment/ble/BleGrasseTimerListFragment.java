/*
 * Lists the device's work-mode timers in a BleTimerListAdapter and writes them back over BLE. The
 * device type and timer count come from the activity intent's "DEVICE" extra, falling back to type
 * "NR" when none is set. Read events are told apart by the sum of bytes 4 and 5: one value loads
 * the timer list, another confirms an update and closes the dialog. On leaving, it posts a
 * DeviceDetailsRefreshEvent, which makes the details screen restart polling at once.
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
import com.dalnevik.scentlife.event.device.DeviceDetailsRefreshEvent;
import com.dalnevik.scentlife.ui.BaseRequestFragment;
import com.dalnevik.scentlife.ui.activity.BleActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleGrasseTimerListFragment extends BaseRequestFragment implements View.OnClickListener,
        BleTimerListAdapter.OnUpdateTimerListener {

    private BleTimerListAdapter timerListAdapter;
    private FragmentRecyclerTitleBinding titleBinding;
    private BleActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BleActivity) context;
    }

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        titleBinding = (FragmentRecyclerTitleBinding) binding;
        titleBinding.titleBar.setTitle(R.string.work_mode);
        DeviceVo deviceVo = (DeviceVo) getActivity().getIntent().
                getSerializableExtra("DEVICE");
        // With no device in the intent the adapter gets a default type and keeps that type's own
        // timer count.
        TypeVo typeVo = deviceVo != null ? deviceVo.getType() : null;
        if (typeVo == null) {
            typeVo = new TypeVo("NR");
        }
        if (deviceVo != null) {
            typeVo.setTimerNumber(deviceVo.getTimerNumber());
        }
        timerListAdapter = new BleTimerListAdapter(titleBinding.swipeRefresh, titleBinding.recyclerView,
                activity.getService(), typeVo, this);
    }

    @Override
    public void onClick(View view) {
        // Sends every timer currently held by the adapter in one sync.
        BleUtils.syncTimer(activity.getService(), timerListAdapter.getData());
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onBleDeviceEvent(BleDeviceEvent event) {
        if (TextUtils.equals(event.getAction(), BleConstant.ACTION_GATT_READ)) {
            byte[] bytes = event.getBytes();
            // Replies are keyed by the sum of bytes 4 and 5, not by either byte alone.
            switch (bytes[4] + bytes[5]) {
                // timer list read back
                case 88:
                    // Passes the bytes from index 6 with a count of length minus 9; a null or
                    // empty result keeps the list already shown.
                    List<TimerVo> timerVoList = TimerVo.getGrasseTimers(BleUtils.copyBytes(bytes, 6, bytes.length - 9));
                    if (timerVoList != null && timerVoList.size() > 0) {
                        timerListAdapter.setNewData(timerVoList);
                    }
                    break;
                // timer update acknowledged
                case 93:
                    dismissDialog();
                    // Closes the dialog opened by onUpdateTimer and tells the adapter the update
                    // was accepted.
                    timerListAdapter.updateTimer(true);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onUpdateTimer() {
        // The adapter calls this pair around a timer write so the progress dialog covers it.
        showDialog();
    }

    @Override
    public void onUpdateEnd() {
        dismissDialog();
    }

    @Override
    public void onDestroyView() {
        // The details fragment answers this event by restarting its state polling right away.
        EventBus.getDefault().post(new DeviceDetailsRefreshEvent(1000L));
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycler_title;
    }
}
