/*
 * Shows the devices of one group and keeps its title and list current through the event bus. The
 * group comes from the activity intent, and the device list loads through GroupDeviceListReq. The
 * title shows the default-group label for a preferred group and the name otherwise. The title's
 * more action sends value 0 to the host's OnFragmentValueListener to open group settings. A
 * renamed group posted as ObjectUpdateEvent updates the title, and a GROUP_DEVICE
 * PageDataRefreshEvent from the add or remove pages reloads the list.
 */
package com.dalnevik.scentlife.ui.fragment.group;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.vallato.frame.ui.OnFragmentValueListener;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.adapter.device.DeviceAdapter;
import com.dalnevik.scentlife.bean.group.GroupVo;
import com.dalnevik.scentlife.databinding.FragmentRecyclerTitleBinding;
import com.dalnevik.scentlife.event.ObjectUpdateEvent;
import com.dalnevik.scentlife.event.PageDataRefreshEvent;
import com.dalnevik.scentlife.request.group.GroupDeviceListReq;
import com.dalnevik.scentlife.ui.BaseRequestFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 群组详情
 */
public class GroupDetailsFragment extends BaseRequestFragment implements View.OnClickListener {

    private FragmentRecyclerTitleBinding titleBinding;
    private OnFragmentValueListener onFragmentValueListener;
    private DeviceAdapter deviceAdapter;
    private GroupVo groupVo;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement OnFragmentValueListener; any other host fails this cast
        // when the fragment attaches.
        onFragmentValueListener = (OnFragmentValueListener) context;
    }

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        titleBinding = (FragmentRecyclerTitleBinding) binding;
        groupVo = (GroupVo) getActivity().getIntent().getSerializableExtra("GROUP");
        if (groupVo != null) {
            titleBinding.titleBar.setTitle(groupVo.isPreferred() ? getString(R.string.default_group) : groupVo.getName());
        }
        titleBinding.titleBar.setOther("...", this);
        deviceAdapter = new DeviceAdapter(titleBinding.swipeRefresh, titleBinding.recyclerView, new GroupDeviceListReq(groupVo.getGid(), true));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 打开群组设置
            case R.id.text_other:
                onFragmentValueListener.OnFragmentValue(0, null);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recycler_title;
    }

    // 更新群组参数
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onObjectUpdateEvent(ObjectUpdateEvent event) {
        // A device page posts the group a device moved to, which may be another group.
        if (event.getObject() instanceof GroupVo && ((GroupVo) event.getObject()).getGid() == groupVo.getGid()) {
            // Only the name is copied, so the other fields of the local group stay as they were
            // read from the intent.
            groupVo.setName(((GroupVo) event.getObject()).getName());
            titleBinding.titleBar.setTitle(groupVo.isPreferred() ? getString(R.string.default_group) : groupVo.getName());
        }
    }

    // 群组变更事件
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onPageDataRefreshEvent(PageDataRefreshEvent event) {
        if (TextUtils.equals(event.getType(), "GROUP_DEVICE")) {
            // Refreshing the adapter refetches the device list after devices were added or removed
            // elsewhere.
            deviceAdapter.refresh();
        }
    }

    @Override
    public void onDestroyView() {
        // This unregister pairs with the register in init, so the bus stops delivering rename and
        // refresh events once the view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
