/*
 * Shows operation tiles in a two-column grid and fills their values from a device. The constructor
 * sets the grid layout and attaches itself to the RecyclerView, so the caller only has to supply
 * the items. refresh then writes the pump figures and the oil name into the first four items in a
 * fixed order and redraws them.
 */
package com.dalnevik.scentlife.adapter.device;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.holder.BaseViewHolder;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.bean.basic.OperationVo;
import com.dalnevik.scentlife.bean.device.DeviceVo;
import com.dalnevik.scentlife.databinding.ItemDeviceOilOperationBinding;

public class DeviceOilOperationAdapter extends BaseHolderAdapter<OperationVo, DeviceOilOperationAdapter.Holder> {
    public DeviceOilOperationAdapter(RecyclerView recyclerView) {
        mContext = recyclerView.getContext();
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setAdapter(this);
    }

    @Override
    protected void initHolder(Holder holder, OperationVo operationVo, int i) {
        holder.setContent(operationVo);
    }

    /**
     * Expects at least four items already in the list: index 0 gets days of oil left, 1 total
     * capacity, 2 consumption rate and 3 the oil name.
     */
    public void refresh(DeviceVo deviceVo) {
        getItem(0).setContent(String.valueOf(deviceVo.getPump().getOilLeftDays()));
        getItem(1).setContent(String.valueOf(deviceVo.getPump().getOilTotalCapacity()));
        // The stored rate is divided by ten as a float, so a raw 25 is shown as 2.5.
        getItem(2).setContent(String.valueOf(deviceVo.getPump().getConsumptionRate() / 10f));
        getItem(3).setContent(deviceVo.getOilName());
        // The items are changed in place rather than replaced, so the whole list is redrawn to
        // show the new text.
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_device_oil_operation;
    }

    class Holder extends BaseViewHolder {
        ItemDeviceOilOperationBinding operationBinding;

        public Holder(View itemView) {
            super(itemView);
            operationBinding = DataBindingUtil.bind(itemView);
        }

        public void setContent(OperationVo operationVo) {
            operationBinding.setOperation(operationVo);
        }
    }
}
