/*
 * Pages through devices as checkable rows, reusing the add-device row layout with a white
 * background and dark text, and collects the checked ones. Each bind sets a row's check state from
 * the selection list. Each click toggles that device in the list and redraws the row. getNids
 * joins the checked devices' nids with commas.
 */
package com.dalnevik.scentlife.adapter.group;

import android.graphics.Color;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vallato.frame.pull.holder.BaseViewHolder;
import com.vallato.frame.utils.AppUtils;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.adapter.PageAdapter;
import com.dalnevik.scentlife.bean.device.DeviceVo;
import com.dalnevik.scentlife.databinding.ItemGroupAddDeviceBinding;
import com.dalnevik.scentlife.request.BeanListRequest;

import java.util.ArrayList;
import java.util.List;

public class GroupRemoveDeviceAdapter extends PageAdapter<DeviceVo, GroupRemoveDeviceAdapter.Holder> {
    /**
     * Checked devices; membership follows DeviceVo's equality, and nothing in this adapter clears
     * the list, even when the data is reloaded.
     */
    private List<DeviceVo> selects = new ArrayList<>();

    public GroupRemoveDeviceAdapter(SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, BeanListRequest loader) {
        super(refreshLayout, recyclerView, loader);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_group_add_device;
    }

    @Override
    protected void initHolder(Holder holder, DeviceVo item, int position) {
        holder.setContent(position);
    }

    class Holder extends BaseViewHolder implements View.OnClickListener {

        ItemGroupAddDeviceBinding deviceBinding;

        public Holder(View itemView) {
            super(itemView);
            deviceBinding = DataBindingUtil.bind(itemView);
            deviceBinding.setClick(this);
            // These colours are set once per holder, since every row uses the same ones.
            deviceBinding.deviceView.setBackgroundColor(Color.WHITE);
            deviceBinding.checkDevice.setTextColor(AppUtils.getColor(R.color.c_333333));
        }

        public void setContent(int position) {
            DeviceVo device = getItem(position);
            deviceBinding.setDevice(device);
            // Net modes 1 and 3 get the 4G icon and all others the Wi-Fi icon; the last row has no
            // bottom divider.
            deviceBinding.imageDevice.setImageResource(device.getNetMode() == 1 || device.getNetMode() == 3 ? R.drawable.ic_4g_high : R.drawable.ic_wifi_high);
            deviceBinding.checkDevice.setChecked(selects.contains(device));
            deviceBinding.checkDevice.setBackgroundResource(position == getItemCount() - 1 ? 0 : R.drawable.back_tips_bottom_line);
        }

        @Override
        public void onClick(View view) {
            // The clicked view's tag is expected to hold the row's DeviceVo; the row to redraw is
            // found by its index in the loaded data.
            DeviceVo device = (DeviceVo) view.getTag();
            if (selects.contains(device)) {
                selects.remove(device);
            } else {
                selects.add(device);
            }
            notifyItemChanged(dataList.indexOf(device));
        }
    }

    public String getNids() {
        List<String> list = new ArrayList<>();
        // Devices with nids 3 and 15 give "3,15", and no picks give an empty string.
        if (selects != null && selects.size() > 0) {
            for (DeviceVo device : selects) {
                list.add(String.valueOf(device.getNid()));
            }
            return String.join(",", list);
        }
        return "";
    }
}
