/*
 * Fills one row per group with its name and device count, and makes a tap on the row open that
 * group. The refresh layout, list and request go to PageAdapter unchanged. This class only
 * supplies the row layout and binds each GroupVo into its holder.
 */
package com.dalnevik.scentlife.adapter.main;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vallato.frame.pull.holder.BaseViewHolder;
import com.vallato.frame.utils.AppUtils;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.adapter.PageAdapter;
import com.dalnevik.scentlife.bean.group.GroupVo;
import com.dalnevik.scentlife.databinding.ItemMainGroupBinding;
import com.dalnevik.scentlife.request.BeanListRequest;
import com.dalnevik.scentlife.ui.activity.GroupActivity;

/**
 * The user's groups with their device counts; a row opens the group. The preferred group is the
 * default group.
 */
public class MainGroupAdapter extends PageAdapter<GroupVo, MainGroupAdapter.Holder> {

    public MainGroupAdapter(SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView, BeanListRequest pageLoader) {
        super(swipeRefresh, recyclerView, pageLoader);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_main_group;
    }

    @Override
    protected void initHolder(Holder holder, GroupVo groupVo, int position) {
        // For the preferred group the localized default-group label replaces the stored name, so
        // whatever name that group has is not shown here.
        holder.groupBinding.groupName.setText(groupVo.isPreferred() ? AppUtils.getString(mContext, R.string.default_group) : groupVo.getName());
        // The device count is put into group_number_format.
        holder.groupBinding.groupNumber.setText(AppUtils.format(mContext, R.string.group_number_format, groupVo.getNum()));
        // The listener captures this row's groupVo and is set again on every bind, so a recycled
        // holder opens the group it now shows, not the one it showed before.
        holder.groupBinding.setClick(v -> GroupActivity.startGroupActivity(mContext, groupVo));
    }

    class Holder extends BaseViewHolder {
        private ItemMainGroupBinding groupBinding;

        public Holder(View itemView) {
            super(itemView);
            // The binding is kept in the holder so that each bind reaches the row's views
            // directly.
            groupBinding = DataBindingUtil.bind(itemView);
        }
    }
}
