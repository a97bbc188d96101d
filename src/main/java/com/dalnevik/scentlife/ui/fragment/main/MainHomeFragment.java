/*
 * Lists devices in a pull-to-refresh recycler and sends clicks from the layout, the title bar's
 * add icon and the adapter through one onClick. That method opens either an add-device dialog or a
 * device search screen. While the view exists, EventBus delivers two kinds of update. A
 * page-refresh event of type "home" reloads the whole list. A device-refresh event hands a single
 * device to the adapter without a full reload. Subscription starts in init and ends in
 * onDestroyView.
 */
package com.dalnevik.scentlife.ui.fragment.main;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.adapter.device.DeviceAdapter;
import com.dalnevik.scentlife.databinding.FragmentMainHomeBinding;
import com.dalnevik.scentlife.event.PageDataRefreshEvent;
import com.dalnevik.scentlife.event.device.DeviceRefreshDataEvent;
import com.dalnevik.scentlife.request.device.DeviceListReq;
import com.dalnevik.scentlife.ui.BaseRequestFragment;
import com.dalnevik.scentlife.ui.activity.OtherFragmentActivity;
import com.dalnevik.scentlife.ui.fragment.device.DeviceSearchFragment;
import com.dalnevik.scentlife.weight.dialog.AddDeviceDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint({"NonConstantResourceId", "CheckResult"})
@SuppressWarnings("all")
public class MainHomeFragment extends BaseRequestFragment implements View.OnClickListener {
    private FragmentMainHomeBinding homeBinding;
    private DeviceAdapter deviceAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_home;
    }

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        homeBinding = (FragmentMainHomeBinding) binding;
        // Click bindings declared in the layout call onClick below.
        homeBinding.setClick(this);
        homeBinding.titleBar.setOtherDraw(R.drawable.ic_device_add, this);

        deviceAdapter = new DeviceAdapter(homeBinding.swipeRefresh, homeBinding.recyclerView, new DeviceListReq());
        // The same listener also serves the adapter's item views; any id not in the switch falls
        // through and is ignored.
        deviceAdapter.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.to_add:
            // The layout's add view and the title bar's add icon share one path to the dialog.
            case R.id.text_other:
                new AddDeviceDialog(getActivity()).show();
                break;
            case R.id.device_search:
                OtherFragmentActivity.startOtherFragmentActivity(getContext(), DeviceSearchFragment.class);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onPageDataRefreshEvent(PageDataRefreshEvent event) {
        // Only the exact lowercase key "home" matches, so other types, such as "GROUP", are
        // ignored here.
        if (TextUtils.equals(event.getType(), "home")) {
            deviceAdapter.refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onDeviceRefreshDataEvent(DeviceRefreshDataEvent event) {
        // Every device update is passed on with no type check and without reloading the whole
        // list.
        deviceAdapter.refreshDevice(event.getDeviceVo());
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
