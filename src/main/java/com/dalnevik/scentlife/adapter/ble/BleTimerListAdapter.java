/*
 * Shows a device's timers over a Bluetooth service and lets the user edit or toggle them. Loading
 * is asynchronous: the constructor, pull-to-refresh and refresh ask the device for its timers
 * through BleUtils.getDeviceTimer. The list is filled when the owner passes the results to
 * setNewData, which also stops the spinner. Edits from the popup or the row check box go out
 * through BleUtils.updateTimer, wrapped by OnUpdateTimerListener start and end calls, and the
 * owner then reports the outcome through updateTimer. The shared timerVo field remembers the last
 * edited item so that this outcome can redraw its row.
 */
package com.dalnevik.scentlife.adapter.ble;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.holder.BaseViewHolder;
import com.vallato.frame.pull.inter.OnItemClickListener;
import com.vallato.frame.utils.AppUtils;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.bean.device.TimerVo;
import com.dalnevik.scentlife.bean.device.TypeVo;
import com.dalnevik.scentlife.ble.BleLeService;
import com.dalnevik.scentlife.ble.BleUtils;
import com.dalnevik.scentlife.databinding.ItemTimerBinding;
import com.dalnevik.scentlife.ui.activity.GroupActivity;
import com.dalnevik.scentlife.utils.Utils;
import com.dalnevik.scentlife.weight.popup.ModeEditPopup;

import java.util.List;

public class BleTimerListAdapter extends BaseHolderAdapter<TimerVo, BleTimerListAdapter.Holder> implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener, ModeEditPopup.OnModeEditListener {

    private SwipeRefreshLayout swipeRefresh;
    private BleLeService mService;
    private OnUpdateTimerListener onUpdateTimerListener;
    private TypeVo typeVo;

    private String[] workNameArray;
    private String[] weekArray;
    /**
     * Holds the last timer chosen by a row tap or a check-box click; updateTimer uses it to find
     * the row to redraw.
     */
    private TimerVo timerVo;


    public BleTimerListAdapter(SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView, BleLeService service, TypeVo typeVo, OnUpdateTimerListener onUpdateTimerListener) {
        this.swipeRefresh = swipeRefresh;
        this.mService = service;
        this.onUpdateTimerListener = onUpdateTimerListener;
        mContext = swipeRefresh.getContext();
        swipeRefresh.setColorSchemeColors(AppUtils.getColor(R.color.main_color), AppUtils.getColor(R.color.c_ff0000), AppUtils.getColor(R.color.purple_200));
        swipeRefresh.setSize(SwipeRefreshLayout.DEFAULT);
        swipeRefresh.setOnRefreshListener(this);
        // The spinner is shown before the request is made. If getDeviceTimer returns false, no
        // reply will come to end it, so the spinner is turned off at once instead of waiting for
        // setNewData.
        swipeRefresh.setRefreshing(true);
        setHasStableIds(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(this);
        setOnItemClickListener(this);
        // A null type falls back to a default TypeVo, so row binding never sees a null typeVo.
        if (typeVo == null) {
            this.typeVo = new TypeVo("NR");
        } else {
            this.typeVo = typeVo;
        }
        if (!BleUtils.getDeviceTimer(mService)) {
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    protected void initHolder(Holder holder, TimerVo item, int position) {
        holder.setContent(item);
    }

    @Override
    public void onRefresh() {
        if (!BleUtils.getDeviceTimer(mService)) {
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onItemClick(BaseHolderAdapter adapter, View view, int position) {
        timerVo = getItem(position);
        // The popup receives the chosen item and reports the edit back through onModeEdit.
        new ModeEditPopup(mContext, typeVo, getItem(position), mService.getDeviceType() == 2, this::onModeEdit).showLocation(mContext);
    }

    @Override
    public void onModeEdit(TimerVo timerVo) {
        // onUpdateTimer is called before sending so the owner can show progress. When the send
        // cannot start, onUpdateEnd closes that state because no reply will follow.
        if (mService != null) {
            onUpdateTimerListener.onUpdateTimer();
            if (!BleUtils.updateTimer(mService, timerVo)) {
                onUpdateTimerListener.onUpdateEnd();
            }
        }
    }

    /**
     * Does nothing while a refresh is already showing, so repeated calls do not send duplicate
     * timer requests.
     */
    public void refresh() {
        if (!swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(true);
            if (!BleUtils.getDeviceTimer(mService)) {
                swipeRefresh.setRefreshing(false);
            }
        }
    }

    public void stopRefresh() {
        swipeRefresh.setRefreshing(false);
    }

    /**
     * On success only the remembered row is redrawn. On failure the timers are fetched again to
     * show what the device actually holds, and the spinner is cleared if that fetch cannot start.
     */
    public void updateTimer(boolean isSuccess) {
        if (isSuccess && timerVo != null) {
            notifyItemChanged(dataList.indexOf(timerVo));
        } else if (!isSuccess && !BleUtils.getDeviceTimer(mService)) {
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void setNewData(List<TimerVo> data) {
        dataList.clear();
        dataList.addAll(data);
        stopRefresh();
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_timer;
    }


    class Holder extends BaseViewHolder implements View.OnClickListener {

        private ItemTimerBinding timerBinding;

        public Holder(View view) {
            super(view);
            timerBinding = DataBindingUtil.bind(view);
            timerBinding.setClick(this);
            timerBinding.setGroup(mContext instanceof GroupActivity);
            // The first holder loads the name and weekday arrays once, and every later holder
            // shares them through the adapter fields.
            if (workNameArray == null) {
                workNameArray = AppUtils.getArray(mContext, R.array.mode_name_array);
            }
            if (weekArray == null) {
                weekArray = AppUtils.getArray(mContext, R.array.week_array);
            }
        }

        public void setContent(TimerVo timerVo) {
            if (timerVo == null) {
                return;
            }
            timerBinding.setTimer(timerVo);
            // The timer's serial number and the type's timer count together give the index into
            // the mode name array.
            timerBinding.modeName.setText(workNameArray[Utils.getSerialNum(timerVo.getSerialNum(), typeVo.getTimerNumber())]);
            if (timerVo.isEnable()) {
                // Enabled timers show their weekday pattern taken from mode; disabled timers show
                // a fixed not-turned-on text.
                timerBinding.modeWork.setText(Utils.getWeeks(timerVo.getMode(), weekArray));
            } else {
                timerBinding.modeWork.setText(AppUtils.getString(mContext, R.string.not_turned_on));
            }
        }

        @Override
        public void onClick(View v) {
            // The clicked view's tag is cast to TimerVo, so the layout must tag the check box with
            // the row's timer.
            timerVo = (TimerVo) v.getTag();
            if (v.getId() == R.id.timer_check) {
                // A timer whose start and stop are both 0 is not sent to the device. Its row is
                // only redrawn, which re-binds it from the unchanged item.
                if (timerVo.getStart() == 0 && timerVo.getStop() == 0) {
                    notifyItemChanged(dataList.indexOf(timerVo));
                } else {
                    // The enabled flag is flipped on the item before sending, so the list already
                    // holds the new value when updateTimer later redraws the row.
                    timerVo.setEnable(!timerVo.isEnable());
                    onUpdateTimerListener.onUpdateTimer();
                    if (!BleUtils.updateTimer(mService, timerVo)) {
                        onUpdateTimerListener.onUpdateEnd();
                    }
                }

            }
        }
    }

    /**
     * Lets the owning screen show and then clear a busy state around each timer update sent to the
     * device.
     */
    public interface OnUpdateTimerListener {

        void onUpdateTimer();

        void onUpdateEnd();
    }
}
