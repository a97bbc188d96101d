/*
 * Shows four device status icons in one grid row, each in either a normal or an exception state.
 * The list always holds four placeholder entries. The real state comes from the binary string
 * given to setAbnormalBinary, which then redraws every cell.
 */
package com.dalnevik.scentlife.adapter.device;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.holder.BaseViewHolder;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.databinding.ItemDeviceExceptionBinding;

public class DeviceExceptionAdapter extends BaseHolderAdapter<Boolean, DeviceExceptionAdapter.Holder> {

    /**
     * Null until set, and while it is null or empty every cell shows its normal icon.
     */
    private String abnormalBinary = null;

    public DeviceExceptionAdapter(RecyclerView recyclerView) {
        mContext = recyclerView.getContext();
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        for (int i = 0; i < 4; i++) {
            dataList.add(false);
        }
        recyclerView.setAdapter(this);
    }

    @Override
    protected void initHolder(Holder holder, Boolean item, int position) {
        holder.setContent(position);
    }

    public void setAbnormalBinary(String abnormalBinary) {
        this.abnormalBinary = abnormalBinary;
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_device_exception;
    }

    class Holder extends BaseViewHolder {

        ItemDeviceExceptionBinding exceptionBinding;

        public Holder(View view) {
            super(view);
            exceptionBinding = DataBindingUtil.bind(view);
        }

        public void setContent(int position) {
            // Cell n reads character 7 - n, so the string needs at least 8 characters and cells 0
            // to 3 read its last four characters from the right. Example: for "00001010", cell 0
            // reads '0' and cell 1 reads '1', so only cells 1 and 3 show exception icons.
            boolean exception = !TextUtils.isEmpty(abnormalBinary) && abnormalBinary.charAt((7 - position)) == '1';
            Resources resources = mContext.getResources();
            // The icon is looked up by name, so drawables ic_device_normal_0 to _3 and
            // ic_device_exception_0 to _3 must exist.
            int imageId = resources.getIdentifier("ic_device_" + (exception ? "exception" : "normal") + "_" + position, "drawable", mContext.getPackageName());
            exceptionBinding.imageException.setImageResource(imageId);
        }
    }
}
