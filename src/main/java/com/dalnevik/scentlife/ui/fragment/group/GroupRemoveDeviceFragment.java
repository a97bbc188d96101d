/*
 * Lets the user pick devices to take out of the group carried in the activity intent. The adapter
 * loads the group's devices through GroupDeviceListReq with false as its second argument, where
 * the details page passes true. A click reads the chosen ids and moves them from this group to 0L
 * with one transfer request. A reply of 0 posts the GROUP_DEVICE refresh event and returns to the
 * previous page.
 */
package com.dalnevik.scentlife.ui.fragment.group;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.vallato.frame.utils.DensityUtils;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.adapter.group.GroupRemoveDeviceAdapter;
import com.dalnevik.scentlife.bean.group.GroupVo;
import com.dalnevik.scentlife.databinding.FragmentRecyclerTitleBinding;
import com.dalnevik.scentlife.event.PageDataRefreshEvent;
import com.dalnevik.scentlife.request.group.GroupDeviceListReq;
import com.dalnevik.scentlife.request.group.TransferDeviceReq;
import com.dalnevik.scentlife.ui.BaseRequestFragment;
import com.dalnevik.scentlife.weight.dialog.TipsDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 群组 - 移除设备
 */
public class GroupRemoveDeviceFragment extends BaseRequestFragment implements View.OnClickListener {

    private FragmentRecyclerTitleBinding titleBinding;
    private GroupRemoveDeviceAdapter removeDeviceAdapter;
    private GroupVo groupVo;

    @Override
    public void init() {
        titleBinding = (FragmentRecyclerTitleBinding) binding;
        titleBinding.titleBar.setTitle(R.string.remove_device);
        titleBinding.titleBar.setOther(R.string.complete, this);
        groupVo = (GroupVo) getActivity().getIntent().getSerializableExtra("GROUP");
        // Replacing the params this way adds a 10dp top margin and expects a LinearLayout parent.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = DensityUtils.dip2px(getContext(), "10dp");
        titleBinding.swipeRefresh.setLayoutParams(params);
        removeDeviceAdapter = new GroupRemoveDeviceAdapter(titleBinding.swipeRefresh, titleBinding.recyclerView, new GroupDeviceListReq(groupVo.getGid(), false));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycler_title;
    }

    @Override
    public void onClick(View v) {
        // onClick does not check the view id; in init, only the title's complete action is
        // registered with this listener.
        String nids = removeDeviceAdapter.getNids();
        // An empty id string means no device is chosen, so a tip is shown and no transfer is sent.
        if (TextUtils.isEmpty(nids)) {
            TipsDialog.showDialog(getContext(), R.string.group_device_tips);
            return;
        }
        // 设备转移
        new TransferDeviceReq(this, this, this, groupVo.getGid(), nids, 0L);
    }

    @Override
    public void onParseSuccess(int rCode, Object object, boolean isNext, Object obj) {
        super.onParseSuccess(rCode, object, isNext, obj);
        switch (rCode) {
            // 设备转移
            case TransferDeviceReq.HASH_CODE:
                // The GROUP_DEVICE event makes the group details list refetch without the moved
                // devices; any reply other than 0 leaves this page open.
                if ((int) object == 0) {
                    showShortToast(R.string.success);
                    EventBus.getDefault().post(new PageDataRefreshEvent("GROUP_DEVICE"));
                    popBackStack();
                }
                break;
        }
    }
}
