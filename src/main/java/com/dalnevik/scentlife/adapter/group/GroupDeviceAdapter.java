/*
 * Pages through groups, leaving out the group being edited, and lets one group at a time expand to
 * show its devices for picking. Group pages and a group's device list both arrive in
 * onParseSuccess, told apart by request code, and device lists are cached on their group. The
 * select field names the expanded group and drives how every row binds. Every expanded group
 * shares one nested device adapter, and getNids joins that adapter's selection into a
 * comma-separated id string.
 */
package com.dalnevik.scentlife.adapter.group;

import android.graphics.Color;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vallato.frame.pull.holder.BaseViewHolder;
import com.vallato.frame.utils.AppUtils;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.adapter.PageAdapter;
import com.dalnevik.scentlife.bean.device.DeviceVo;
import com.dalnevik.scentlife.bean.group.GroupVo;
import com.dalnevik.scentlife.databinding.ItemGroupDeviceBinding;
import com.dalnevik.scentlife.request.BeanListRequest;
import com.dalnevik.scentlife.request.group.GroupDeviceListReq;
import com.dalnevik.scentlife.weight.dialog.TipsDialog;

import java.util.ArrayList;
import java.util.List;

public class GroupDeviceAdapter extends PageAdapter<GroupVo, GroupDeviceAdapter.Holder> {
    /**
     * The group being edited; it is dropped from each loaded page by gid.
     */
    private GroupVo groupVo;
    /**
     * The expanded group, or null when all groups are collapsed.
     */
    private GroupVo select;
    /**
     * One list for every holder, so the selection that getNids reads outlives rebinding.
     */
    GroupAddDeviceAdapter groupAddDeviceAdapter = new GroupAddDeviceAdapter();

    public GroupDeviceAdapter(SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, BeanListRequest loader, GroupVo groupVo) {
        super(refreshLayout, recyclerView, loader);
        this.groupVo = groupVo;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_group_device;
    }

    @Override
    protected void initHolder(Holder holder, GroupVo item, int position) {
        holder.setContent(item);
    }

    @Override
    public void onParseSuccess(int requestCode, Object data, boolean next, Object callBackData) {
        if (requestCode == GroupDeviceListReq.HASH_CODE) {
            // The fetched devices are cached on the group they were asked for (passed on as
            // callBackData), so expanding it again needs no request.
            ((GroupVo) callBackData).setDeviceVos((List<DeviceVo>) data);
            // Redraws all rows so the expanded group shows its newly cached devices.
            notifyDataSetChanged();
        }else {
            List<GroupVo> list = (List<GroupVo>) data;
            // The size is taken before the edited group is removed, so a page holding only that
            // group still reaches addData, with an empty list.
            int totalSize = list == null ? 0 : list.size();
            if (list != null) {
                for (GroupVo groupVo : list) {
                    if (groupVo.getGid() == this.groupVo.getGid()) {
                        list.remove(groupVo);
                        // Leaving the loop right after remove stops iteration over a list that was
                        // just changed, and drops at most one group.
                        break;
                    }
                }
            }
            // A pull-to-refresh replaces the list; otherwise the page is appended.
            if (swipeRefresh.isRefreshing()) {
                setNewData(list);
                if (isEmpty) {
                    addEmpty();
                }
            } else if (totalSize > 0) {
                addData(list);
            }
            // next tells whether more pages follow.
            isNext = next;
            loadMoreComplete(next);
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onFailSession(String message, int failCode, int requestCode, Object callBackData) {
        // Failures of a device-list request show in a dialog; all other failures go to the page
        // adapter's own handling.
        if (requestCode != GroupDeviceListReq.HASH_CODE) {
            super.onFailSession(message, failCode, requestCode, callBackData);
        } else {
            TipsDialog.showDialog(mContext, message);
        }
    }

    class Holder extends BaseViewHolder implements View.OnClickListener {
        ItemGroupDeviceBinding deviceBinding;

        public Holder(View itemView) {
            super(itemView);
            deviceBinding = DataBindingUtil.bind(itemView);
            deviceBinding.setClick(this);
            deviceBinding.deviceRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        }

        public void setContent(GroupVo groupVo) {
            if (groupVo == null) return;
            deviceBinding.setGroup(groupVo);
            deviceBinding.groupName.setText(groupVo.isPreferred() ? AppUtils.getString(mContext, R.string.default_group) : groupVo.getName());
            // Rows are compared with the expanded group by gid, so only that row shows the
            // divider, the down arrow and the device list.
            if (select == null || groupVo.getGid() != select.getGid()) {
                deviceBinding.groupName.setBackgroundColor(Color.TRANSPARENT);
                deviceBinding.groupNumber.setCompoundDrawables(null, null, AppUtils.getDrawable(R.drawable.ic_arrow_right), null);
                deviceBinding.deviceRecycler.setVisibility(View.GONE);
            } else {
                deviceBinding.groupName.setBackgroundResource(R.drawable.back_tips_bottom_line);
                deviceBinding.groupNumber.setCompoundDrawables(null, null, AppUtils.getDrawable(R.drawable.ic_arrow_bottom), null);
                deviceBinding.deviceRecycler.setVisibility(View.VISIBLE);
                if (groupVo.getDeviceVos() != null && groupVo.getDeviceVos().size() > 0) {
                    // The shared nested adapter is moved to this row and refilled only when the
                    // group has cached devices.
                    deviceBinding.deviceRecycler.setAdapter(groupAddDeviceAdapter);
                    groupAddDeviceAdapter.setNewData(groupVo.getDeviceVos());
                }
            }
        }

        @Override
        public void onClick(View view) {
            GroupVo group = (GroupVo) view.getTag();
            switch (view.getId()) {
                case R.id.group_name:
                    // Clicking the expanded group collapses it.
                    if (select == group) {
                        select = null;
                        notifyDataSetChanged();
                    } else {
                        select = group;
                        // A request is needed only when the group reports devices but none are
                        // cached yet. Its result lands in onParseSuccess with this group, even if
                        // another group was expanded or this one collapsed meanwhile.
                        if (group.getNum() > 0) {
                            if (group.getDeviceVos() != null && group.getDeviceVos().size() > 0) {
                                // The devices are already cached, so a redraw is enough to show
                                // them.
                                notifyDataSetChanged();
                            } else {
                                // The lambda swaps in this group as callBackData so the devices
                                // are cached on it. No redraw happens here; the expansion shows
                                // once onParseSuccess runs and redraws.
                                new GroupDeviceListReq(GroupDeviceAdapter.this, (int what, Object devices, boolean next, Object callBackData) -> onParseSuccess(what, devices, next, group),
                                        GroupDeviceAdapter.this, select.getGid());
                            }
                        } else {
                            // A group with no devices is expanded without any request.
                            notifyDataSetChanged();
                        }
                    }
                    break;
            }
        }
    }

    public String getNids() {
        List<String> list = new ArrayList<>();
        // Picks made in different groups build up together, since the shared adapter keeps one
        // list for all of them. Devices with nids 12 and 7 give "12,7", and no picks give an empty
        // string.
        if (groupAddDeviceAdapter.getSelects() != null && groupAddDeviceAdapter.getSelects().size() > 0) {
            for (DeviceVo device : groupAddDeviceAdapter.getSelects()) {
                list.add(String.valueOf(device.getNid()));
            }
            return String.join(",", list);
        }
        return "";
    }
}
