/*
 * Shows a paged list of timers, either for one device or for a group. Tapping a row opens an edit
 * popup, and the edited timer comes back through onModeEdit, which sends a group or device update
 * request. The enable switch flips the timer locally and sends a device update right away. The
 * replies, and failures in onFailSession, use the shared timerVo to find the row to redraw, and
 * they use isCheck to decide whether the local flip has to be undone. When the device type allows
 * fewer timers than the server sends, a list reply is cut to one device's slice.
 */
package com.dalnevik.scentlife.adapter.device;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.holder.BaseViewHolder;
import com.vallato.frame.pull.inter.OnItemClickListener;
import com.vallato.frame.utils.AppUtils;
import com.vallato.frame.utils.ToastUtils;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.adapter.PageAdapter;
import com.dalnevik.scentlife.bean.device.TimerVo;
import com.dalnevik.scentlife.bean.device.TypeVo;
import com.dalnevik.scentlife.ble.BleLeService;
import com.dalnevik.scentlife.ble.BleUtils;
import com.dalnevik.scentlife.databinding.ItemTimerBinding;
import com.dalnevik.scentlife.request.BeanListRequest;
import com.dalnevik.scentlife.request.timer.UpdateGroupTimerReq;
import com.dalnevik.scentlife.request.timer.UpdateTimerReq;
import com.dalnevik.scentlife.ui.activity.BleActivity;
import com.dalnevik.scentlife.ui.activity.GroupActivity;
import com.dalnevik.scentlife.utils.Utils;
import com.dalnevik.scentlife.weight.dialog.TipsDialog;
import com.dalnevik.scentlife.weight.popup.ModeEditPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * Timer list for a device or a group. Edits come from ModeEditPopup and toggles from the enable
 * switch, and replies arrive in onParseSuccess keyed by request id.
 */
public class TimerListAdapter extends PageAdapter<TimerVo, TimerListAdapter.Holder> implements OnItemClickListener, ModeEditPopup.OnModeEditListener {
    /**
     * The timer last clicked or edited; reply handlers read its serial number to find the row, so
     * a second click before a reply arrives replaces it.
     */
    private TimerVo timerVo;
    private boolean isGroup;
    private String[] weekArray;
    private String[] workNameArray;
    private boolean isBle = false;
    /**
     * True only while an enable toggle is waiting for its reply; it tells the failure paths to
     * undo the local flip.
     */
    private boolean isCheck = false;
    private TypeVo typeVo;
    private BleLeService mService;

    public TimerListAdapter(SwipeRefreshLayout swipe, RecyclerView recycler, BeanListRequest request, TypeVo typeVo) {
        super(swipe, recycler, request);
        mContext = swipe.getContext();
        setOnItemClickListener(this);
        loadMoreEnd();
        // With no type given, a TypeVo built from "NR" is used so that later getTimerNumber calls
        // still have an object.
        if (typeVo == null) {
            this.typeVo = new TypeVo("NR");
        } else {
            this.typeVo = typeVo;
        }
        // Inside a BleActivity, requests are flagged as BLE and successful updates are also pushed
        // through the activity's service.
        if (mContext instanceof BleActivity) {
            isBle = true;
            mService = ((BleActivity) mContext).getService();
        }
    }

    @Override
    protected void initHolder(Holder holder, TimerVo timerVo, int i) {
        holder.setContent(timerVo);
    }

    @Override
    public void onItemClick(BaseHolderAdapter baseHolderAdapter, View view, int i) {
        timerVo = dataList.get(i);
        new ModeEditPopup(mContext, typeVo, timerVo, this::onModeEdit).showLocation(mContext);
    }

    @Override
    public void onModeEdit(TimerVo timer) {
        timerVo = timer;
        // An edit is not a toggle, so a failed edit must not flip the enable flag back.
        isCheck = false;
        if (isGroup) {
            new UpdateGroupTimerReq(this, this, this, timerVo);
        } else {
            new UpdateTimerReq(this, this, this, timerVo, isBle);
        }
    }

    @Override
    public void onParseSuccess(int requestId, Object t, boolean next, Object obj) {
        switch (requestId) {
            case UpdateGroupTimerReq.HASH_CODE:
                if ((boolean) t) {
                    ToastUtils.showLongToast(mContext, R.string.success);
                    // Serial numbers start at 1, so serial 3 redraws row 2; group rows use no
                    // modulo.
                    notifyItemChanged(timerVo.getSerialNum() - 1);
                }
                break;
            case UpdateTimerReq.HASH_CODE:
                String response = (String) t;
                if (TextUtils.equals(response, "fail")) {
                    if (isCheck) {
                        recoveryCheck();
                    }
                    TipsDialog.showDialog(mContext, R.string.operation_failure);
                } else if (TextUtils.equals(response, "time_out")) {
                    if (isCheck) {
                        recoveryCheck();
                    }
                    TipsDialog.showDialog(mContext, R.string.operation_timeout);
                } else {
                    ToastUtils.showLongToast(mContext, R.string.success);
                    // Device rows hold one block of timerNumber timers, so the serial is folded
                    // into it; with 4 per block, serial 6 gives (6 - 1) % 4 = row 1.
                    notifyItemChanged((timerVo.getSerialNum() - 1) % typeVo.getTimerNumber());
                    if (mService != null) {
                        BleUtils.updateTimer(mService, timerVo);
                    }
                }
                // Cleared after every device reply, whatever its outcome.
                isCheck = false;
                break;
            default:
                List<TimerVo> timers = (List<TimerVo>) t;
                // When the server returns more timers than the type holds, only the block at the
                // access index is kept; access 1 with 4 per block keeps items 4 to 7.
                if (typeVo != null && timers.size() > typeVo.getTimerNumber()) {
                    setNewData(timers.subList(typeVo.getAccess() * typeVo.getTimerNumber(), (typeVo.getAccess() + 1) * typeVo.getTimerNumber()));
                } else {
                    setNewData(timers);
                }
                // The full list comes back at once, so paging stops and the refresh spinner is
                // hidden.
                isNext = false;
                loadMoreComplete(false);
                swipeRefresh.setRefreshing(false);
                break;
        }
    }

    /**
     * Undoes the flip made by the enable switch and redraws that row.
     */
    private void recoveryCheck() {
        timerVo.setEnable(!timerVo.isEnable());
        notifyItemChanged((timerVo.getSerialNum() - 1) % typeVo.getTimerNumber());
    }

    @Override
    public void onFailSession(String msg, int code, int requestId, Object obj) {
        dismissDialog();
        // Update failures get a rollback and a dialog; other failures go to the base paging
        // handling.
        if (requestId == UpdateGroupTimerReq.HASH_CODE || requestId == UpdateTimerReq.HASH_CODE) {
            if (isCheck) {
                recoveryCheck();
            }
            TipsDialog.showDialog(mContext, msg);
            isCheck = false;
        } else {
            super.onFailSession(msg, code, requestId, obj);
        }
    }

    /**
     * Joins the serial numbers of checked rows in list order, for example "1,3"; it returns an
     * empty string when none are checked.
     */
    public String getSelects() {
        List<String> select = new ArrayList<>();
        for (TimerVo vo : dataList) {
            if (vo.isCheck()) {
                select.add(String.valueOf(vo.getSerialNum()));
            }
        }
        if (select.size() > 0) {
            return String.join(",", select);
        }
        return "";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_timer;
    }

    class Holder extends BaseViewHolder implements View.OnClickListener {
        private ItemTimerBinding timerBinding;

        public Holder(View itemView) {
            super(itemView);
            timerBinding = DataBindingUtil.bind(itemView);
            timerBinding.setClick(this);
            // Set here rather than in the constructor; item clicks need a holder to exist, so
            // onModeEdit always sees the value.
            isGroup = mContext instanceof GroupActivity;
            timerBinding.setGroup(isGroup);
            // The label arrays are loaded once and shared by all holders.
            if (workNameArray == null) {
                workNameArray = AppUtils.getArray(mContext, R.array.mode_name_array);
            }
            if (weekArray == null) {
                weekArray = AppUtils.getArray(mContext, R.array.week_array);
            }
        }

        public void setContent(TimerVo timerVo) {
            timerBinding.setTimer(timerVo);
            // Mode names are chosen by the timer's position within its block, with the same
            // folding used for redraws.
            timerBinding.modeName.setText(workNameArray[(timerVo.getSerialNum() - 1) % typeVo.getTimerNumber()]);
            // Group rows always show the weekdays; device rows show them only while the timer is
            // enabled.
            if (isGroup) {
                timerBinding.modeWork.setText(Utils.getWeeks(timerVo.getMode(), weekArray));
            } else {
                if (timerVo.isEnable()) {
                    timerBinding.modeWork.setText(Utils.getWeeks(timerVo.getMode(), weekArray));
                } else {
                    timerBinding.modeWork.setText(AppUtils.getString(mContext, R.string.not_turned_on));
                }
            }
        }

        @Override
        public void onClick(View v) {
            timerVo = (TimerVo) v.getTag();
            switch (v.getId()) {
                // The select box only marks rows for getSelects and sends nothing.
                case R.id.timer_select: {
                    timerVo.setCheck(!timerVo.isCheck());
                    notifyItemChanged(dataList.indexOf(timerVo));
                    break;
                }
                case R.id.timer_check: {
                    if (timerVo.getStart() == 0 && timerVo.getStop() == 0) {
                        //未设置时间的定时器不发送请求，只刷新显示
                        notifyItemChanged(dataList.indexOf(timerVo));
                    } else {
                        // The flag is set and the timer flipped before sending, so the request
                        // carries the new state and a failure reply can flip it back.
                        isCheck = true;
                        timerVo.setEnable(!timerVo.isEnable());
                        new UpdateTimerReq(TimerListAdapter.this, TimerListAdapter.this,
                                TimerListAdapter.this, timerVo, isBle);
                    }
                    break;
                }
            }
        }
    }
}
