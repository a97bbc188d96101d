/*
 * Shows saved Bluetooth devices in a vertical list and lets the user delete one by long-pressing
 * it. A long press stores the pressed item in bleVo and opens a confirmation dialog. Only when the
 * dialog reports confirmation is that same item deleted through BleManage and removed from the
 * list. getBleVo lets callers find a shown device by its MAC string.
 */
package com.dalnevik.scentlife.adapter.ble;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.holder.BaseViewHolder;
import com.vallato.frame.pull.inter.OnItemLongClickListener;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.ble.BleVo;
import com.dalnevik.scentlife.databinding.ItemBleSearchDeviceBinding;
import com.dalnevik.scentlife.db.manage.BleManage;
import com.dalnevik.scentlife.utils.Utils;
import com.dalnevik.scentlife.weight.dialog.TipsDialog;

public class BleDeviceAdapter extends BaseHolderAdapter<BleVo, BleDeviceAdapter.Holder> implements OnItemLongClickListener, TipsDialog.OnTipsListener {

    /**
     * Holds the item picked by the latest long press, which onConfirm reads. A second long press
     * before confirming replaces the target.
     */
    private BleVo bleVo;

    /**
     * Wires the adapter to the given list on construction, so callers need only create it; the
     * context for dialogs is taken from the list.
     */
    public BleDeviceAdapter(RecyclerView recyclerView) {
        setOnItemLongClickListener(this);
        mContext = recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(this);
    }

    @Override
    protected void initHolder(Holder holder, BleVo item, int position) {
        holder.setContent(item);
    }

    @Override
    public boolean onItemLongClick(BaseHolderAdapter adapter, View view, int position) {
        bleVo = dataList.get(position);
        // The trailing 0 is the dialog type, which onConfirm ignores because this adapter shows
        // only one kind of dialog.
        TipsDialog.showDialog(mContext, R.string.delete_device_tips, this, 0);
        return true;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm(int type) {
        BleManage.getInstance().delete(bleVo);
        remove(bleVo);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_ble_search_device;
    }


    /**
     * Scans the list in order and returns the first device whose MAC matches, or null when none
     * does. TextUtils.equals treats two nulls as equal, so a null mac matches a device that has no
     * MAC.
     */
    public BleVo getBleVo(String mac) {
        for (BleVo vo : dataList) {
            if (TextUtils.equals(vo.getMac(), mac)) {
                return vo;
            }
        }
        return null;
    }

    class Holder extends BaseViewHolder {

        ItemBleSearchDeviceBinding deviceBinding;

        public Holder(View view) {
            super(view);
            deviceBinding = DataBindingUtil.bind(view);
        }

        public void setContent(BleVo bleVo) {
            deviceBinding.setBle(bleVo);
            // The row icon is chosen from the device's type code.
            deviceBinding.imageBle.setImageResource(Utils.getBleDeviceTypeIcon(bleVo.getTypeCode()));
        }
    }
}
