/*
 * Runs a device search from a text field. On the confirm tap, a non-empty query either builds the
 * paged device list for the first time or passes the new query to the existing list. The return
 * tap closes the page. init binds this fragment as the layout's click handler, so both taps reach
 * onClick only after init has run.
 */
package com.dalnevik.scentlife.ui.fragment.device;

import android.text.TextUtils;
import android.view.View;

import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.adapter.device.DeviceAdapter;
import com.dalnevik.scentlife.databinding.FragmentDeviceSearchBinding;
import com.dalnevik.scentlife.request.device.DeviceListReq;
import com.dalnevik.scentlife.ui.BaseRequestFragment;

/**
 * 设备搜索
 */
public class DeviceSearchFragment extends BaseRequestFragment implements View.OnClickListener {

    private FragmentDeviceSearchBinding searchBinding;
    private DeviceAdapter deviceAdapter;

    @Override
    public void init() {
        searchBinding = (FragmentDeviceSearchBinding) binding;
        searchBinding.setClick(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_search;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_other:
                String query = searchBinding.editSearch.getText().toString();
                if (!TextUtils.isEmpty(query)) {
                    // The adapter is created lazily on the first non-empty query, and later
                    // queries reuse it, so the refresh view and recycler are bound to one adapter
                    // only once.
                    if (deviceAdapter == null) {
                        deviceAdapter = new DeviceAdapter(searchBinding.swipeRefresh, searchBinding.recyclerView, new DeviceListReq(query));
                    } else {
                        deviceAdapter.search(query);
                    }
                }
                break;
            case R.id.text_return:
                finishRight();
                break;
        }
    }
}
