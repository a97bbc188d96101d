/*
 * Shows a paged list of groups as checkable rows and keeps one selected group that the caller
 * reads back through getSelect. Rows are filled by initHolder through Holder.setContent, which
 * labels the preferred group with a fixed string instead of its name and checks the row whose gid
 * matches the selection. A click replaces the selection with the GroupVo read from the clicked
 * view's tag and redraws the list.
 */
package com.dalnevik.scentlife.adapter.device;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vallato.frame.pull.holder.BaseViewHolder;
import com.vallato.frame.utils.AppUtils;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.adapter.PageAdapter;
import com.dalnevik.scentlife.bean.group.GroupVo;
import com.dalnevik.scentlife.databinding.ItemDeviceGroupBinding;
import com.dalnevik.scentlife.request.BeanListRequest;

public class DeviceGroupAdapter extends PageAdapter<GroupVo, DeviceGroupAdapter.Holder> {
    private GroupVo select;

    public DeviceGroupAdapter(SwipeRefreshLayout swipe, RecyclerView recycler, BeanListRequest request, GroupVo select) {
        super(swipe, recycler, request);
        this.select = select;
    }

    @Override
    protected void initHolder(Holder holder, GroupVo groupVo, int i) {
        holder.setContent(groupVo);
    }

    public GroupVo getSelect() {
        return select;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_device_group;
    }

    class Holder extends BaseViewHolder implements View.OnClickListener {
        ItemDeviceGroupBinding groupBinding;

        public Holder(View itemView) {
            super(itemView);
            groupBinding = DataBindingUtil.bind(itemView);
            groupBinding.setClick(this);
        }

        public void setContent(GroupVo groupVo) {
            if (groupVo == null) return;
            groupBinding.checkGroup.setText(groupVo.isPreferred() ?
                    AppUtils.getString(mContext, R.string.default_group) : groupVo.getName());
            groupBinding.setGroup(groupVo);
            // Matching is by gid, not by object identity, so a selection passed in from elsewhere
            // still checks the equal row; a null selection leaves every row unchecked.
            groupBinding.checkGroup.setChecked(select != null && groupVo.getGid() == select.getGid());
        }

        @Override
        public void onClick(View v) {
            select = (GroupVo) v.getTag();
            // The whole list is redrawn because the previously selected row must lose its check
            // too, not only the clicked one.
            notifyDataSetChanged();
        }
    }
}
