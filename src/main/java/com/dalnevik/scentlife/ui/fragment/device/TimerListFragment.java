/*
 * Shows a timer list for either a whole group or one device, chosen by whether the host is a
 * GroupActivity. In group mode, the title gets a finish action that sends the selected timers to
 * the group in one batch request. The adapter loads through a group or device timer request, and
 * timer lists arriving as DeviceTimerEvent replace its data. init registers on the event bus and
 * onDestroyView unregisters, cancels the adapter's requests and posts a DeviceDetailsRefreshEvent.
 */
package com.dalnevik.scentlife.ui.fragment.device;

import android.text.TextUtils;
import android.view.View;

import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.adapter.device.TimerListAdapter;
import com.dalnevik.scentlife.bean.device.DeviceVo;
import com.dalnevik.scentlife.bean.device.TimerVo;
import com.dalnevik.scentlife.bean.device.TypeVo;
import com.dalnevik.scentlife.bean.group.GroupVo;
import com.dalnevik.scentlife.databinding.FragmentRecyclerTitleBinding;
import com.dalnevik.scentlife.event.device.DeviceDetailsRefreshEvent;
import com.dalnevik.scentlife.event.device.DeviceTimerEvent;
import com.dalnevik.scentlife.request.group.BatchSyncTimerReq;
import com.dalnevik.scentlife.request.timer.GroupTimerListReq;
import com.dalnevik.scentlife.request.timer.TimerListReq;
import com.dalnevik.scentlife.ui.BaseRequestFragment;
import com.dalnevik.scentlife.ui.activity.GroupActivity;
import com.dalnevik.scentlife.weight.dialog.TipsDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备 - 定时模式
 */
public class TimerListFragment extends BaseRequestFragment implements View.OnClickListener {

    private FragmentRecyclerTitleBinding titleBinding;
    private TimerListAdapter timerListAdapter;
    private GroupVo groupVo;
    private DeviceVo deviceVo;
    private TypeVo typeVo;
    private boolean isGroup = false;  // 是群组定时

    @Override
    public void init() {
        titleBinding = (FragmentRecyclerTitleBinding) binding;
        EventBus.getDefault().register(this);
        isGroup = getContext() instanceof GroupActivity;
        if (isGroup) {
            groupVo = (GroupVo) getActivity().getIntent().getSerializableExtra("GROUP");
            typeVo = new TypeVo("NR");
            titleBinding.titleBar.setTitle(R.string.batch_setting);
            titleBinding.titleBar.setOther(R.string.finish, this);
        } else {
            titleBinding.titleBar.setTitle(R.string.work_mode);
            deviceVo = (DeviceVo) getActivity().getIntent().getSerializableExtra("DEVICE");
            if (deviceVo != null) {
                typeVo = deviceVo.getType();
            }
            // A device without a type, or no device at all, falls back to an NR type, so typeVo is
            // non-null after init in both modes.
            if (typeVo == null) {
                typeVo = new TypeVo("NR");
            }
            if (deviceVo != null) {
                typeVo.setAccess(deviceVo.getAccess());
                typeVo.setTimerNumber(deviceVo.getTimerNumber());
            }
        }
        // Without a device, the list request is built for nid 0.
        timerListAdapter = new TimerListAdapter(titleBinding.swipeRefresh, titleBinding.recyclerView, isGroup ?
                new GroupTimerListReq(groupVo.getGid()) : new TimerListReq(deviceVo != null ? deviceVo.getNid() : 0L), typeVo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycler_title;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 批量下发定时
            case R.id.text_other:
                // The selection comes back as one string; empty means nothing is selected, so a
                // tip is shown and no batch request is sent.
                String serialNums = timerListAdapter.getSelects();
                if (TextUtils.isEmpty(serialNums)) {
                    TipsDialog.showDialog(getContext(), R.string.group_setting_timer_tips);
                    return;
                }
                new BatchSyncTimerReq(this, this, this, groupVo.getGid(), serialNums);
                break;
        }
    }

    @Override
    public void onParseSuccess(int rCode, Object object, boolean isNext, Object obj) {
        super.onParseSuccess(rCode, object, isNext, obj);
        switch (rCode) {
            // 批量下发定时 - 同步更新
            case BatchSyncTimerReq.HASH_CODE:
                if ((boolean) object) {
                    showLongToast(R.string.success);
                    popBackStack();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onDeviceTimerEvent(DeviceTimerEvent timerEvent) {
        List<TimerVo> list = timerEvent.getList();
        // A list no longer than timerNumber is shown whole. A longer list is used only if it holds
        // at least pumpNum blocks of timerNumber entries, and then the block at index access is
        // shown. Example: timerNumber 4, pumpNum 2, access 1 and 8 entries give start 4 and end 8,
        // so entries 4 to 7.
        if (list.size() > typeVo.getTimerNumber()) {
            if (list.size() >= typeVo.getPumpNum() * typeVo.getTimerNumber()) {
                // typeVo holds the device's access and timer number in device mode (copied in
                // init) and the defaults in group mode, where there is no deviceVo.
                int start = typeVo.getAccess() * typeVo.getTimerNumber();
                int end = start + typeVo.getTimerNumber();
                // This guard keeps subList in range when access is at or past the number of
                // blocks; in that case no data is set.
                if (list.size() >= end) {
                    timerListAdapter.setNewData(list.subList(start, end));
                }
            }
        } else {
            timerListAdapter.setNewData(list);
        }
        // Load-more is completed on every event, including when no new data was set.
        timerListAdapter.loadMoreComplete(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // The adapter exists only if init ran, so the cancel and the refresh event are skipped for
        // a view that never initialised.
        if (timerListAdapter != null) {
            timerListAdapter.cancelTag();
            EventBus.getDefault().post(new DeviceDetailsRefreshEvent(1000L));
        }
    }
}
