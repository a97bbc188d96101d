/*
 * Moves the current device into another group, or creates a new group. The device comes from the
 * activity's "DEVICE" extra, and the adapter lists groups through GroupListReq, given the device's
 * current group. Confirm sends a TransferDeviceReq from the current group to the selected one; on
 * success it posts the new group as an ObjectUpdateEvent and leaves the screen. A group added
 * through the input dialog makes the list reload.
 */
package com.dalnevik.scentlife.ui.fragment.device;

import android.view.View;

import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.adapter.device.DeviceGroupAdapter;
import com.dalnevik.scentlife.bean.device.DeviceVo;
import com.dalnevik.scentlife.bean.group.GroupVo;
import com.dalnevik.scentlife.databinding.FragmentDeviceGroupBinding;
import com.dalnevik.scentlife.event.ObjectUpdateEvent;
import com.dalnevik.scentlife.request.group.AddGroupReq;
import com.dalnevik.scentlife.request.group.GroupListReq;
import com.dalnevik.scentlife.request.group.TransferDeviceReq;
import com.dalnevik.scentlife.ui.BaseRequestFragment;
import com.dalnevik.scentlife.weight.dialog.InputDialog;
import com.dalnevik.scentlife.weight.dialog.TipsDialog;

import org.greenrobot.eventbus.EventBus;

public class DeviceGroupFragment extends BaseRequestFragment implements View.OnClickListener, InputDialog.OnInputListener {

    private FragmentDeviceGroupBinding groupBinding;

    private DeviceGroupAdapter deviceGroupAdapter;

    private DeviceVo deviceVo;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_group;
    }

    @Override
    public void init() {
        groupBinding = (FragmentDeviceGroupBinding) binding;
        groupBinding.titleBar.setOtherDraw(R.drawable.ic_group_add, this);
        groupBinding.btnConfirm.setOnClickListener(this);
        deviceVo = (DeviceVo) getActivity().getIntent().getSerializableExtra("DEVICE");
        if (deviceVo != null) {
            // The adapter exists only when the device extra is present, so both click and reply
            // paths check it for null.
            deviceGroupAdapter = new DeviceGroupAdapter(groupBinding.swipeRefresh, groupBinding.recycleView, new GroupListReq(), deviceVo.getGroup());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_other:
                InputDialog.showEditDialog(getContext(), R.string.add_group, "", this, 0);
                break;
            case R.id.btn_confirm:
                if (deviceGroupAdapter != null) {
                    groupVo = deviceGroupAdapter.getSelect();
                    if (groupVo == null) {
                        TipsDialog.showDialog(getContext(), R.string.transfers_device_group_tips);
                        return;
                    }
                    // A device without a group sends 0 as its source group id; the device id goes
                    // as a string.
                    new TransferDeviceReq(this, this, this, deviceVo.getGroup() != null ? deviceVo.getGroup().getGid() : 0, String.valueOf(deviceVo.getNid()), groupVo.getGid());
                }
                break;
        }
    }

    @Override
    public void onInput(int type, String data) {
        new AddGroupReq(this, this, this, data);
    }

    /**
     * Held so the success reply can post the chosen group after the transfer completes.
     */
    private GroupVo groupVo;

    @Override
    public void onParseSuccess(int requestCode, Object result, boolean isNext, Object callBackData) {
        super.onParseSuccess(requestCode, result, isNext, callBackData);
        switch (requestCode) {
            case TransferDeviceReq.HASH_CODE:
                // Only a result of 0 counts as success; any other value leaves the screen open
                // with no message.
                if ((int) result == 0) {
                    showShortToast(R.string.success);
                    EventBus.getDefault().post(new ObjectUpdateEvent(groupVo));
                    popBackStack();
                }
                break;
            case AddGroupReq.HASH_CODE:
                if (deviceGroupAdapter != null) {
                    // A new group shows up only after the list reloads.
                    deviceGroupAdapter.refresh();
                }
                break;
        }
    }
}
