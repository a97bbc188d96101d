/*
 * Lets the user pick devices to add to the group carried in the activity intent. The adapter loads
 * through GroupListReq and is given the group. The title's complete action reads the chosen device
 * ids and moves them into this group with one transfer request. When the reply is 0, the fragment
 * posts a GROUP_DEVICE refresh event, which the group details page listens for, and goes back.
 */
package com.dalnevik.scentlife.ui.fragment.group;

import android.text.TextUtils;
import android.view.View;

import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.adapter.group.GroupDeviceAdapter;
import com.dalnevik.scentlife.bean.group.GroupVo;
import com.dalnevik.scentlife.databinding.FragmentRecyclerTitleBinding;
import com.dalnevik.scentlife.event.PageDataRefreshEvent;
import com.dalnevik.scentlife.request.group.GroupListReq;
import com.dalnevik.scentlife.request.group.TransferDeviceReq;
import com.dalnevik.scentlife.ui.BaseRequestFragment;
import com.dalnevik.scentlife.weight.dialog.TipsDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 群组 - 添加设备
 */
public class GroupAddDeviceFragment extends BaseRequestFragment implements View.OnClickListener {

    private FragmentRecyclerTitleBinding titleBinding;
    private GroupDeviceAdapter groupDeviceAdapter;
    private GroupVo groupVo;

    @Override
    public void init() {
        titleBinding = (FragmentRecyclerTitleBinding) binding;
        titleBinding.titleBar.setTitle(R.string.add_device);
        titleBinding.titleBar.setOther(R.string.complete, this);
        groupVo = (GroupVo) getActivity().getIntent().getSerializableExtra("GROUP");
        groupDeviceAdapter = new GroupDeviceAdapter(titleBinding.swipeRefresh, titleBinding.recyclerView, new GroupListReq(), groupVo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycler_title;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 完成
            case R.id.text_other:
                // The chosen ids come as one string; empty means none are chosen, so a tip
                // replaces the request. The transfer uses 0L as the source and this group's gid as
                // the target, the reverse of the remove page.
                String nids = groupDeviceAdapter.getNids();
                if (TextUtils.isEmpty(nids)) {
                    TipsDialog.showDialog(getContext(), R.string.group_device_tips);
                    return;
                }
                // 设备转移
                new TransferDeviceReq(this, this, this, 0L, nids, groupVo.getGid());
                break;
        }
    }

    @Override
    public void onParseSuccess(int rCode, Object object, boolean isNext, Object obj) {
        super.onParseSuccess(rCode, object, isNext, obj);
        switch (rCode) {
            // 设备转移
            case TransferDeviceReq.HASH_CODE:
                // Success here is an int reply of 0, not the boolean used by the other group
                // requests; any other value leaves the page open with no message.
                if ((int) object == 0) {
                    showShortToast(R.string.success);
                    // 发布群组变更事件
                    EventBus.getDefault().post(new PageDataRefreshEvent("GROUP_DEVICE"));
                    popBackStack();
                }
                break;
        }
    }
}
