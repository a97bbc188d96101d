/*
 * Shows a vertical list of strings for a popup menu, taken from a string-array resource, an array
 * or a list. Each constructor sets a linear layout manager, fills the data, sets the click
 * listener and then attaches this adapter. Every row except the last gets a bottom-line
 * background.
 */
package com.dalnevik.scentlife.adapter.basic;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.holder.BaseViewHolder;
import com.vallato.frame.pull.inter.OnItemClickListener;
import com.vallato.frame.utils.AppUtils;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.databinding.ItemPopupOperationBinding;

import java.util.Arrays;
import java.util.List;

/**
 * @Description: <p>PopupWindow Operation Adapter</p>
 */
public class PopupOperationAdapter extends BaseHolderAdapter<String, PopupOperationAdapter.Holder> {

    /**
     * arrayId is resolved to a string array through the RecyclerView's context.
     */
    public PopupOperationAdapter(RecyclerView recyclerView, int arrayId, OnItemClickListener onItemClickListener) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        dataList.addAll(Arrays.asList(AppUtils.getArray(recyclerView.getContext(), arrayId)));
        setOnItemClickListener(onItemClickListener);
        // The adapter is attached only after the data is filled, so the first layout already sees
        // every item.
        recyclerView.setAdapter(this);
    }

    public PopupOperationAdapter(RecyclerView recyclerView, String[] array, OnItemClickListener onItemClickListener) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        dataList.addAll(Arrays.asList(array));
        setOnItemClickListener(onItemClickListener);
        recyclerView.setAdapter(this);
    }

    public PopupOperationAdapter(RecyclerView recyclerView, List<String> list, OnItemClickListener onItemClickListener) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        dataList.addAll(list);
        setOnItemClickListener(onItemClickListener);
        recyclerView.setAdapter(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_popup_operation;
    }

    @Override
    protected void initHolder(Holder holder, String s, int position) {
        // The string argument is not used; the holder reads the item again by position.
        holder.setContent(position);
    }


    class Holder extends BaseViewHolder {
        ItemPopupOperationBinding operationBinding;
        public Holder(View itemView) {
            super(itemView);
            operationBinding = DataBindingUtil.bind(itemView);
        }

        public void setContent(int position) {
            // Example: with 3 items, rows 0 and 1 get the divider background. Row 2 gets resource
            // 0, which clears any background.
            operationBinding.textOperation.setBackgroundResource(position == dataList.size() - 1 ? 0 : R.drawable.back_tips_bottom_line);
            operationBinding.textOperation.setText(getItem(position));
        }
    }
}
