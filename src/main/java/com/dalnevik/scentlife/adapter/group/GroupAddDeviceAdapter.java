/*
 * Lists devices as checkable rows and keeps the checked ones in a list that outlives rebinding.
 * Each bind sets a row's check state from membership in that list. Each click toggles the clicked
 * device in the list and redraws that row. getSelects hands the same list to callers.
 */
package com.dalnevik.scentlife.adapter.group;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.holder.BaseViewHolder;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.bean.device.DeviceVo;
import com.dalnevik.scentlife.databinding.ItemGroupAddDeviceBinding;

import java.util.ArrayList;
import java.util.List;

public class GroupAddDeviceAdapter extends BaseHolderAdapter<DeviceVo, GroupAddDeviceAdapter.Holder> {
    /**
     * Membership is tested with contains and remove, so it follows DeviceVo's equality; nothing in
     * this adapter clears the list.
     */
    private List<DeviceVo> selects = new ArrayList<>();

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
        }

        public void setContent(int position) {
            DeviceVo device = getItem(position);
            deviceBinding.setDevice(device);
            // Net modes 1 and 3 get the 4G icon, every other mode gets the Wi-Fi icon.
            deviceBinding.imageDevice.setImageResource(device.getNetMode() == 1 || device.getNetMode() == 3 ? R.drawable.ic_4g_high : R.drawable.ic_wifi_high);
            deviceBinding.checkDevice.setChecked(selects.contains(device));
            // The last row gets no bottom divider.
            deviceBinding.checkDevice.setBackgroundResource(position == getItemCount() - 1 ? 0 : R.drawable.back_tips_bottom_line);
        }

        @Override
        public void onClick(View view) {
            // The clicked view's tag is expected to hold the row's DeviceVo.
            DeviceVo device = (DeviceVo) view.getTag();
            if (selects.contains(device)) {
                selects.remove(device);
            } else {
                selects.add(device);
            }
            notifyItemChanged(dataList.indexOf(device));
        }
    }

    public List<DeviceVo> getSelects() {
        return selects;
    }
}
