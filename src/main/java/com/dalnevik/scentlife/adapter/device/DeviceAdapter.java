/*
 * Pages the user's devices from the server into a list and handles actions on each device. Tapping
 * a row opens the device details, while the edit icon opens a popup whose choice leads to pinning,
 * renaming, sharing or deleting. The holder stores the tapped row's position and item in adapter
 * fields, and the later dialog callbacks and server replies all act on those fields. Replies come
 * back to onParseSuccess and onFailSession keyed by each request's HASH_CODE, and replies to the
 * paging request are passed on to PageAdapter.
 */
package com.dalnevik.scentlife.adapter.device;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vallato.frame.image.ImageShowUtil;
import com.vallato.frame.pull.holder.BaseViewHolder;
import com.vallato.frame.utils.AppUtils;
import com.vallato.frame.utils.IntentUtils;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.adapter.PageAdapter;
import com.dalnevik.scentlife.app.ScentLifeApplication;
import com.dalnevik.scentlife.bean.device.DeviceVo;
import com.dalnevik.scentlife.databinding.ItemMainDeviceBinding;
import com.dalnevik.scentlife.request.BeanListRequest;
import com.dalnevik.scentlife.request.device.DeviceListReq;
import com.dalnevik.scentlife.request.device.DeviceRemoveReq;
import com.dalnevik.scentlife.request.device.DeviceTopReq;
import com.dalnevik.scentlife.request.device.UpdateNicknameReq;
import com.dalnevik.scentlife.ui.activity.AddDeviceActivity;
import com.dalnevik.scentlife.ui.activity.DeviceDetailsActivity;
import com.dalnevik.scentlife.ui.activity.MainActivity;
import com.dalnevik.scentlife.ui.activity.OtherFragmentActivity;
import com.dalnevik.scentlife.ui.fragment.auth.AuthFragment;
import com.dalnevik.scentlife.utils.Utils;
import com.dalnevik.scentlife.weight.dialog.InputDialog;
import com.dalnevik.scentlife.weight.dialog.TipsDialog;
import com.dalnevik.scentlife.weight.popup.OperationPopup;

public class DeviceAdapter extends PageAdapter<DeviceVo, DeviceAdapter.Holder> implements OperationPopup.OnPopupOperationListener, InputDialog.OnInputListener, TipsDialog.OnTipsListener, View.OnClickListener {

    /**
     * deviceVo and position describe the row last tapped. nickname holds the name sent for
     * renaming until the server confirms it.
     */
    private DeviceVo deviceVo;
    private int position = -1;
    private String nickname;
    /**
     * Listener for the empty view's add button, which the owner sets through setOnClickListener.
     */
    private View.OnClickListener onClickListener;

    public DeviceAdapter(SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView, BeanListRequest pageLoader) {
        super(swipeRefresh, recyclerView, pageLoader);
        // The empty placeholder is enabled only when the list is hosted by MainActivity.
        isEmpty = swipeRefresh.getContext() instanceof MainActivity;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Sets the name filter on the paging request, then reloads through refresh so the results
     * replace the current list.
     */
    public void search(String deviceName) {
        ((DeviceListReq) pageLoader).search(deviceName);
        refresh();
    }

    @Override
    protected void initHolder(Holder holder, DeviceVo item, int position) {
        holder.setContent(position);
    }

    @Override
    public void onPopupOperation(int position, String data) {
        // Both the pin and the unpin labels send DeviceTopReq, and the current weight chooses the
        // action. Example: a device with sortWeight 0 sends the current uid as its new weight,
        // while any other weight sends 0.
        if (TextUtils.equals(data, AppUtils.getString(mContext, R.string.top_device)) || TextUtils.equals(data, AppUtils.getString(mContext, R.string.cancel_top))) {
            new DeviceTopReq(this, this, this, deviceVo.getNid(), deviceVo.getSortWeight() == 0 ? (int) ScentLifeApplication.getInstance().getUid() : 0);
        } else if (TextUtils.equals(data, AppUtils.getString(mContext, R.string.rename))) {
            // The rename dialog starts from the current nickname and returns the entered text to
            // onInput.
            InputDialog.showEditDialog(mContext, R.string.rename, deviceVo.getNickname(), this, 0);
        } else if (TextUtils.equals(data, AppUtils.getString(mContext, R.string.share_device))) {
            OtherFragmentActivity.startOtherFragmentActivity(mContext, AuthFragment.class, deviceVo);
        } else if (TextUtils.equals(data, AppUtils.getString(mContext, R.string.delete_device))) {
            TipsDialog.showDialog(mContext, R.string.delete_device_tips, this, 0);
        }
    }

    @Override
    public void onInput(int type, String data) {
        // The name is kept so that it is applied locally only after the server reports success.
        this.nickname = data;
        new UpdateNicknameReq(this, this, this, deviceVo.getNid(), data);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm(int type) {
        // Runs only after the user confirms the delete dialog; the row itself is removed when the
        // reply arrives.
        new DeviceRemoveReq(this, this, this, deviceVo.getNid());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_main_device;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.to_add) {
            IntentUtils.getInstance().startActivityLeft(mContext, new Intent(mContext, AddDeviceActivity.class));
        }
    }

    @Override
    protected void addEmpty() {
        // The add button gets the listener passed through setOnClickListener rather than this
        // adapter's onClick, so the owner must set it before the empty view is built.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_device_empty, null, false);
        view.findViewById(R.id.to_add).setOnClickListener(onClickListener);
        setEmptyView(view);
    }

    @Override
    public void onParseSuccess(int requestId, Object bean, boolean isNext, Object obj) {
        switch (requestId) {
            case DeviceRemoveReq.HASH_CODE: {
                // A code of 0 drops the stored position from the list. On the main screen, the
                // empty view returns once the last device is gone.
                int code = (int) bean;
                if (code == 0) {
                    remove(position);
                    if (dataList.size() <= 0 && isEmpty) {
                        addEmpty();
                    }
                }
                break;
            }
            case UpdateNicknameReq.HASH_CODE:
                boolean isSuccess = (boolean) bean;
                if (isSuccess) {
                    // Updates the cached item and redraws only that row, so no reload is needed.
                    deviceVo.setNickname(nickname);
                    notifyItemChanged(position);
                }
                break;
            case DeviceTopReq.HASH_CODE:
                boolean isTop = (boolean) bean;
                // Pinning changes the order of the list, so the whole list is reloaded instead of
                // redrawing one row.
                if (isTop) {
                    refresh();
                }
                break;
            default:
                super.onParseSuccess(requestId, bean, isNext, obj);
                break;
        }
    }

    @Override
    public void onFailSession(String errorInfo, int errorCode, int requestId, Object obj) {
        switch (requestId) {
            case DeviceRemoveReq.HASH_CODE:
            case DeviceTopReq.HASH_CODE:
            case UpdateNicknameReq.HASH_CODE:
                // These three actions report failures in a dialog. All other requests fall through
                // to the paging base class.
                TipsDialog.showDialog(mContext, errorInfo);
                break;
            default:
                // Failures of the paging request are left to PageAdapter.
                super.onFailSession(errorInfo, errorCode, requestId, obj);
                break;
        }
    }


    class Holder extends BaseViewHolder implements View.OnClickListener {

        private ItemMainDeviceBinding deviceBinding;

        public Holder(View view) {
            super(view);
            deviceBinding = DataBindingUtil.bind(view);
            deviceBinding.setClick(this);
        }

        public void setContent(int position) {
            // Both clickable views carry the row position as a tag, which onClick reads back to
            // find the item.
            deviceBinding.deviceView.setTag(position);
            deviceBinding.imageEdit.setTag(position);
            DeviceVo deviceVo = getItem(position);
            deviceBinding.setDevice(deviceVo);
            // The avatar loads from a URL built by Utils, with a rounded corner of 10 and the app
            // logo as the placeholder.
            ImageShowUtil.getInstance().loadRoundedPicture(Utils.getAvatarUrl(deviceVo.getAvator()), deviceBinding.deviceAvatar, 10, R.mipmap.ic_start_page_logo);
            deviceBinding.deviceStatus.setCompoundDrawables(null, null, Utils.getDeviceTypeIcon(deviceVo), null);
            // Timer text is set only for devices that have a current timer.
            if (deviceVo.getCurTimer() != null) {
                deviceBinding.timerTime.setText(Utils.getTimerTime(deviceVo.getCurTimer().getStart()) + "-" + Utils.getTimerTime(deviceVo.getCurTimer().getStop()));
                deviceBinding.timerRun.setText(AppUtils.format(mContext, R.string.timer_run_format,
                        deviceVo.getCurTimer().getRun(), deviceVo.getCurTimer().getSuspend()));
            }
        }

        @Override
        public void onClick(View v) {
            // The position is written to the adapter field rather than a local variable, so the
            // later popup and request callbacks act on the same row. A negative tag ends the
            // click.
            DeviceAdapter.this.position = (int) v.getTag();
            if (position < 0) {
                return;
            }
            deviceVo = getItem(position);
            int id = v.getId();
            if (id == R.id.device_view) {
                DeviceDetailsActivity.startDeviceDetailsActivity(mContext, deviceVo.getNid());
            } else if (id == R.id.image_edit) {
                // The context is cast to Activity here because the popup is shown through it.
                new OperationPopup(mContext, deviceVo, DeviceAdapter.this::onPopupOperation).showLocation((Activity) mContext);
            }
        }
    }

    /**
     * Replaces the first listed device with the same nid and redraws that row. A device that is
     * not in the list is ignored.
     */
    public void refreshDevice(DeviceVo deviceVo) {
        for (int i = 0; i < dataList.size(); i++) {
            if (deviceVo.getNid() == dataList.get(i).getNid()) {
                dataList.set(i, deviceVo);
                notifyItemChanged(i);
                break;
            }
        }
    }
}
