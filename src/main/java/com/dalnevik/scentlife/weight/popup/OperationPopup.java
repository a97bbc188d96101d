/*
 * Shows a full-window bottom list of operation strings and reports the tapped position and text to
 * a listener, dismissing first. The list comes from one of three sources: a string-array resource,
 * a plain array, or the device-edit array trimmed and relabelled for one device.
 */
package com.dalnevik.scentlife.weight.popup;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.inter.OnItemClickListener;
import com.vallato.frame.utils.AppUtils;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.adapter.basic.PopupOperationAdapter;
import com.dalnevik.scentlife.bean.device.DeviceVo;
import com.dalnevik.scentlife.databinding.PopupOperationBinding;
import com.dalnevik.scentlife.ui.activity.GroupActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OperationPopup extends PopupWindow implements View.OnClickListener, OnItemClickListener {
    private PopupOperationBinding operationBinding;
    private Context context;
    private List<String> operations = new ArrayList<>();
    private OnPopupOperationListener onPopupOperationListener;

    public OperationPopup(Context context, int stringsArrayResId, OnPopupOperationListener onPopupOperationListener) {
        this.context = context;
        operations.addAll(Arrays.asList(AppUtils.getArray(context, stringsArrayResId)));
        this.onPopupOperationListener = onPopupOperationListener;
        init();
    }

    public OperationPopup(Context context, DeviceVo vo, OnPopupOperationListener onPopupOperationListener) {
        this.context = context;
        operations.addAll(Arrays.asList(AppUtils.getArray(context, R.array.device_edit_array)));
        // Index 2 is removed before index 0 so that it still refers to the third entry of the
        // original array. Positions given to the listener refer to the trimmed list: with relation
        // 1 inside GroupActivity, position 0 is the original second entry.
        if (vo.getRelation() == 1) operations.remove(2);
        if (context instanceof GroupActivity)
            operations.remove(0);
        else
            operations.set(0, AppUtils.getString(context, vo.getSortWeight() == 0 ? R.string.top_device : R.string.cancel_top));
        this.onPopupOperationListener = onPopupOperationListener;
        init();
    }

    public OperationPopup(Context context, String[] array, OnPopupOperationListener onPopupOperationListener) {
        this.context = context;
        operations.addAll(Arrays.asList(array));
        this.onPopupOperationListener = onPopupOperationListener;
        init();
    }

    private void init() {
        setOutsideTouchable(true);
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        operationBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.popup_operation, null, false);
        operationBinding.setClick(this);
        // The adapter is not kept in a field; it is given the recycler, the list and this popup as
        // item listener.
        new PopupOperationAdapter(operationBinding.recycleView, operations, this);
        setContentView(operationBinding.getRoot());
        setAnimationStyle(R.style.anim_bottom);
    }

    public void showLocation(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // A click on any bound view other than a list item just closes the popup.
        dismiss();
    }

    @Override
    public void onItemClick(BaseHolderAdapter adapter, View v, int position) {
        dismiss();
        onPopupOperationListener.onPopupOperation(position, (String) adapter.getItem(position));
    }

    public interface OnPopupOperationListener {
        void onPopupOperation(int position, String text);
    }
}
