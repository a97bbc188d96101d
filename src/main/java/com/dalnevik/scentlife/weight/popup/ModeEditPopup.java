/*
 * Shows a full-window bottom popup for editing one timer of a device: start and end times on hour
 * and minute wheels, active weekdays, and run and pause durations. Run and pause come from a gear
 * adapter when the device type has gears. Otherwise they come from two wheels built from the
 * type's min, max and step. On confirm, the inputs are checked and written back into the same
 * TimerVo passed in; the popup is dismissed and the listener receives that object, while any other
 * bound click only dismisses.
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

import com.vallato.frame.utils.AppUtils;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.adapter.device.ModeWeekSetAdapter;
import com.dalnevik.scentlife.adapter.device.TimerGearAdapter;
import com.dalnevik.scentlife.bean.device.TimerVo;
import com.dalnevik.scentlife.bean.device.TypeVo;
import com.dalnevik.scentlife.databinding.PopupModeEditBinding;
import com.dalnevik.scentlife.weight.dialog.TipsDialog;
import com.dalnevik.scentlife.weight.view.wheelview.WheelView;
import com.dalnevik.scentlife.weight.view.wheelview.adapter.ArrayWheelAdapter;
import com.dalnevik.scentlife.weight.view.wheelview.adapter.NumericWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class ModeEditPopup extends PopupWindow implements View.OnClickListener {
    private PopupModeEditBinding editBinding;
    private Context context;
    private TypeVo typeVo;
    /**
     * When true, confirm takes the weekday value from getGrasseWeek instead of getWeek.
     */
    private boolean isGrasse = false;
    private TimerGearAdapter gearAdapter = null;
    private ModeWeekSetAdapter modeWeekSetAdapter;
    private TimerVo timerVo;
    private OnModeEditListener onModeEditListener;
    /**
     * Start and stop are minutes since midnight, as stored in TimerVo.
     */
    private int start, stop;
    private String[] modeNameArray;

    public ModeEditPopup(Context context, TypeVo typeVo, TimerVo timerVo, OnModeEditListener onModeEditListener) {
        this.context = context;
        this.typeVo = typeVo;
        this.timerVo = timerVo;
        this.onModeEditListener = onModeEditListener;
        init();
    }

    public ModeEditPopup(Context context, TypeVo typeVo, TimerVo timerVo, boolean isGrasse, OnModeEditListener onModeEditListener) {
        this.context = context;
        this.typeVo = typeVo;
        this.timerVo = timerVo;
        this.isGrasse = isGrasse;
        this.onModeEditListener = onModeEditListener;
        init();
    }

    private void init() {
        setOutsideTouchable(true);
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        editBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.popup_mode_edit, null, false);
        editBinding.setClick(this);
        setContentView(editBinding.getRoot());

        //初始化定时器
        modeNameArray = AppUtils.getArray(context, R.array.mode_name_array);
        // Serial numbers above the type's timer count are folded back by that count to pick a
        // name; with 4 timers, serial 6 becomes 2 and uses modeNameArray[1].
        int serialNum = timerVo.getSerialNum();
        if (timerVo.getSerialNum() > typeVo.getTimerNumber())
            serialNum = timerVo.getSerialNum() - typeVo.getTimerNumber();
        editBinding.modeTitle.setText(AppUtils.getString(context, R.string.edit) + " " + modeNameArray[serialNum - 1]);
        modeWeekSetAdapter = new ModeWeekSetAdapter(editBinding.weekRecycler, timerVo.getMode());
        // Times are split from minutes since midnight: 510 becomes hour 8 and minute 30. Wheel
        // indices equal the values because both ranges start at 0.
        initWheel(editBinding.startHour, 0, 23, timerVo.getStart() / 60);
        initWheel(editBinding.startMinute, 0, 59, timerVo.getStart() % 60);
        initWheel(editBinding.endHour, 0, 23, timerVo.getStop() / 60);
        initWheel(editBinding.endMinute, 0, 59, timerVo.getStop() % 60);
        editBinding.setGear(typeVo != null && typeVo.getTimerGearNum() > 0);
        if (typeVo != null && typeVo.getTimerGearNum() > 0) {
            gearAdapter = new TimerGearAdapter(editBinding.gearRecycler, typeVo, timerVo.getSuspend());
        } else {
            // Without gears, the run and pause wheels list each allowed value from the type's
            // range.
            initWork(editBinding.wheelRunTime, typeVo.getMinRun(), typeVo.getMaxRun(), typeVo.getStep(), timerVo.getRun());
            initWork(editBinding.wheelStopTime, typeVo.getMinSuspend(), typeVo.getMaxSuspend(), typeVo.getStepForSuspend(), timerVo.getSuspend());
        }
        setAnimationStyle(R.style.anim_bottom);
    }

    public void showLocation(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * The context must be an Activity; anything else throws ClassCastException on the cast.
     */
    public void showLocation(Context context) {
        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void initWheel(WheelView wheelView, int min, int max, int item) {
        wheelView.setAdapter(new NumericWheelAdapter(min, max));
        wheelView.setCurrentItem(item);
    }

    private void initWork(WheelView wheel, int min, int max, int step, int time) {
        List<Integer> list = new ArrayList<>();
        // Builds min, min+step and so on up to max: min 10, max 60, step 10 gives (50/10+1) = 6
        // items, 10 to 60. The wheel then selects the index of the stored time.
        for (int i = 0, l = ((max - min) / step + 1); i < l; i++)
            list.add(min + i * step);
        wheel.setAdapter(new ArrayWheelAdapter<>(list));
        wheel.setCurrentItem(list.indexOf(time));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mode_confirm:
                // Wheel indices are read as values, which holds only because the hour and minute
                // wheels start at 0.
                start = editBinding.startHour.getCurrentItem() * 60 + editBinding.startMinute.getCurrentItem();
                stop = editBinding.endHour.getCurrentItem() * 60 + editBinding.endMinute.getCurrentItem();
                // End must be strictly after start, so a zero-length window or one crossing
                // midnight is refused with a tip and the popup stays open.
                if (start >= stop) {
                    TipsDialog.showDialog(context, R.string.timer_run_time_warn);
                } else if (modeWeekSetAdapter.getWeek() == 0) {
                    TipsDialog.showDialog(context, R.string.timer_week_warn);
                } else {
                    timerVo.setStart(start);
                    timerVo.setStop(stop);
                    if (gearAdapter != null) {
                        // The gear adapter's array holds run at index 0 and pause at index 1.
                        timerVo.setRun(gearAdapter.getArray()[0]);
                        timerVo.setSuspend(gearAdapter.getArray()[1]);
                    } else {
                        // The run and pause wheels hold Integer items from initWork, so getData is
                        // cast back to Integer.
                        timerVo.setRun((Integer) editBinding.wheelRunTime.getData());
                        timerVo.setSuspend((Integer) editBinding.wheelStopTime.getData());
                    }
                    timerVo.setMode(isGrasse ? modeWeekSetAdapter.getGrasseWeek() : modeWeekSetAdapter.getWeek());
                    // Dismisses before handing the edited timer to the listener.
                    dismiss();
                    onModeEditListener.onModeEdit(timerVo);
                }
                break;
            default:
                dismiss();
                break;
        }
    }

    public interface OnModeEditListener {
        void onModeEdit(TimerVo vo);
    }
}
