/*
 * Lists Bluetooth devices found during a scan, showing only each device's name. add ignores null
 * input and any device whose MAC is already listed, so repeated scan results for one device give a
 * single row. getBleVo finds a listed device by its MAC.
 */
package com.dalnevik.scentlife.adapter.ble;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.holder.BaseViewHolder;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.ble.BleVo;
import com.dalnevik.scentlife.databinding.ItemBleSearchBinding;

public class BleSearchAdapter extends BaseHolderAdapter<BleVo, BleSearchAdapter.Holder> {

    public BleSearchAdapter(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(this);
    }

    @Override
    protected void initHolder(Holder holder, BleVo item, int position) {
        holder.setContent(item);
    }

    /**
     * Example: adding two results with the same MAC string appends only the first, while a device
     * with a different MAC is appended. Each call compares against every row, so the cost grows
     * with the list.
     */
    public void add(BleVo bleVo) {
        if (bleVo == null) {
            return;
        }
        for (BleVo vo : getData()) {
            if (TextUtils.equals(bleVo.getMac(), vo.getMac())) {
                return;
            }
        }
        addData(bleVo);
    }


    /**
     * Returns the first match or null, comparing MACs with TextUtils.equals in the same way as
     * add.
     */
    public BleVo getBleVo(String mac) {
        for (BleVo vo : dataList) {
            if (TextUtils.equals(vo.getMac(), mac)) {
                return vo;
            }
        }
        return null;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.item_ble_search;
    }

    class Holder extends BaseViewHolder {

        ItemBleSearchBinding searchBinding;

        public Holder(View view) {
            super(view);
            searchBinding = DataBindingUtil.bind(view);
        }

        public void setContent(BleVo bleVo) {
            searchBinding.bleName.setText(bleVo.getBleName());
        }
    }
}
