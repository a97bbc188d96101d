/*
 * Shows a fixed list of me-page rows: the titles come from me_array and each row's start icon is
 * picked from ICONS by position. The unread count is read from the account once, in the
 * constructor. After that it changes only when a partial bind delivers an Integer payload, which
 * is stored in the adapter before the row is drawn. The constructor also installs a linear layout
 * manager and attaches the adapter to the list.
 */
package com.dalnevik.scentlife.adapter.main;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.holder.BaseViewHolder;
import com.vallato.frame.utils.AppUtils;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.app.ScentLifeApplication;
import com.dalnevik.scentlife.databinding.ItemMeBinding;

import java.util.Arrays;
import java.util.List;

/**
 * The rows of the me page, from me_array with the icons ic_me_0..5. Row 1 (messages) shows the
 * unread count, which arrives as the change payload.
 */
public class MeAdapter extends BaseHolderAdapter<String, MeAdapter.Holder> {

    /**
     * Icon i belongs to row i. initHolder wraps the position modulo the array length, so a seventh
     * title reuses the first icon instead of going out of bounds.
     */
    private static final int[] ICONS = {R.drawable.ic_me_0, R.drawable.ic_me_1, R.drawable.ic_me_2,
            R.drawable.ic_me_3, R.drawable.ic_me_4, R.drawable.ic_me_5};

    /**
     * Shared by all rows, though only row 1 displays it.
     */
    private int unreadCount;

    public MeAdapter(RecyclerView recyclerView) {
        this.mContext = recyclerView.getContext();
        unreadCount = ScentLifeApplication.getInstance().getAccount().getMessageUnreadCount();
        dataList.addAll(Arrays.asList(AppUtils.getArray(mContext, R.array.me_array)));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_me;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The count is stored adapter-wide before super binds the row, so the row is drawn with
        // the new value. For example, notifyItemChanged(1, 3) sets it to 3 and shows the badge. If
        // several Integer payloads are merged, the last one wins.
        for (Object payload : payloads) {
            if (payload instanceof Integer)
                unreadCount = (Integer) payload;
        }
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    protected void initHolder(Holder holder, String title, int position) {
        holder.meBinding.meTitle.setText(title);
        holder.meBinding.meTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(ICONS[position % ICONS.length], 0, 0, 0);
        // The badge shows only on row 1 and only for a positive count. A count of 0 hides it with
        // GONE, so it takes no space.
        boolean badge = position == 1 && unreadCount > 0;
        holder.meBinding.textNumber.setVisibility(badge ? View.VISIBLE : View.GONE);
        holder.meBinding.textNumber.setText(String.valueOf(unreadCount));
    }

    class Holder extends BaseViewHolder {
        private ItemMeBinding meBinding;

        public Holder(View itemView) {
            super(itemView);
            meBinding = DataBindingUtil.bind(itemView);
        }
    }
}
