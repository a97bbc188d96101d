/*
 * Fills a device-details header that comes in one of two layouts, chosen once in the constructor
 * by which view stub is passed in. The detection layout shows a level icon, a clock and the
 * current timer; the calculation layout shows a level gauge, an oil settings list and exceptions.
 * setContent fills whichever layout was inflated, while refreshOil picks a refresh by the device's
 * detection flag, so that flag must match the inflated layout. Taps on the oil quantity or on list
 * rows open input dialogs whose answers come back to onInput, which checks them and passes
 * accepted values to the OnEssentialOilListener.
 */
package com.dalnevik.scentlife.weight.view;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewStubProxy;

import com.vallato.frame.pull.inter.OnItemClickListener;
import com.vallato.frame.utils.AppUtils;
import com.vallato.frame.utils.DensityUtils;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.adapter.device.DeviceExceptionAdapter;
import com.dalnevik.scentlife.adapter.device.DeviceOilOperationAdapter;
import com.dalnevik.scentlife.bean.basic.OperationVo;
import com.dalnevik.scentlife.bean.device.DeviceVo;
import com.dalnevik.scentlife.databinding.HeaderDeviceDetailsCalculationBinding;
import com.dalnevik.scentlife.databinding.HeaderDeviceDetailsDetectionBinding;
import com.dalnevik.scentlife.ui.activity.BleActivity;
import com.dalnevik.scentlife.utils.Utils;
import com.dalnevik.scentlife.weight.dialog.InputDialog;
import com.dalnevik.scentlife.weight.dialog.TipsDialog;

import java.util.Calendar;
import java.util.Locale;

public class DeviceDetailsHeader implements View.OnClickListener, InputDialog.OnInputListener {
    private boolean isDetection = true;
    /**
     * Last device passed to setContent or refreshOil; onInput reads its pump capacity, so one of
     * those must run before an available-oil input is checked.
     */
    private DeviceVo deviceVo;
    /**
     * color, levelText and levelImage are resource ids written by levelResource and read right
     * after it by the fill and refresh methods.
     */
    private int color;
    private int levelText;
    private int levelImage;
    public OnEssentialOilListener essentialOilListener;
    private Context context;
    private TextView timeRun;
    private String[] weeks;
    private String[] modeNameArray;
    private HeaderDeviceDetailsDetectionBinding detectionBinding;
    private HeaderDeviceDetailsCalculationBinding calculationBinding;
    private DeviceExceptionAdapter deviceExceptionAdapter;
    private DeviceOilOperationAdapter oilOperationAdapter;
    private Calendar calendar;
    /**
     * List rows 1, 2 and 3 open dialogs tagged 4, 5 and 0, the ids onInput handles for bottle
     * capacity, consumption and scent; any other row does nothing.
     */
    public OnItemClickListener oilItemClickListener = (baseHolderAdapter, view, position) -> {
        switch (position) {
            case 1:
                InputDialog.showDialog(context, R.string.oil_bottle_capacity, InputType.TYPE_CLASS_NUMBER, this, 4);
                break;
            case 2:
                // Consumption accepts decimals, which onInput scales by ten.
                InputDialog.showDialog(context, R.string.oil_consumption, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, this, 5);
                break;
            case 3:
                InputDialog.showDialog(context, R.string.essential_oil_scent, this, 0);
                break;
        }
    };

    /**
     * The stub is inflated before getBinding is read, so the binding exists; the week and mode
     * arrays are loaded only on the detection branch and stay null in calculation mode.
     */
    public DeviceDetailsHeader(ViewStubProxy stubProxy) {
        context = stubProxy.getViewStub().getContext();
        if (stubProxy.getViewStub().getId() == R.id.detection_stub) {
            weeks = AppUtils.getArray(context, R.array.week_array);
            modeNameArray = AppUtils.getArray(context, R.array.mode_name_array);
            isDetection = true;
            stubProxy.getViewStub().inflate();
            detectionBinding = (HeaderDeviceDetailsDetectionBinding) stubProxy.getBinding();
        } else {
            isDetection = false;
            stubProxy.getViewStub().inflate();
            calculationBinding = (HeaderDeviceDetailsCalculationBinding) stubProxy.getBinding();
            calculationBinding.setClick(this);
            deviceExceptionAdapter = new DeviceExceptionAdapter(calculationBinding.exceptionRecycler);
            oilOperationAdapter = new DeviceOilOperationAdapter(calculationBinding.oilRecycler);
            oilOperationAdapter.setOnItemClickListener(oilItemClickListener);
        }
    }

    /**
     * Buckets: 20 or less is low and red, 21 to 50 is medium, above 50 is high. The levelText
     * field stores a string resource id, not the percentage.
     */
    private void levelResource(int liquidLevel) {
        if (liquidLevel <= 20) {
            color = R.color.c_ff0000;
            levelText = R.string.low;
            levelImage = R.mipmap.ic_liquid_low;
        } else if (liquidLevel <= 50 && liquidLevel > 20) {
            color = R.color.main_color;
            levelText = R.string.med;
            levelImage = R.mipmap.ic_liquid_middle;
        } else {
            color = R.color.main_color;
            levelText = R.string.high;
            levelImage = R.mipmap.ic_liquid_high;
        }
    }

    private void setDetectionContent(DeviceVo vo) {
        levelResource(vo.getLiquidLevel());
        // The level icon, level text and divider are shown only when the detection flag is 1.
        detectionBinding.ivLevel.setVisibility(vo.getDetection() == 1 ? View.VISIBLE : View.GONE);
        detectionBinding.ivLevel.setImageResource(levelImage);
        detectionBinding.liquidLevel.setText(levelText);
        calendar = Calendar.getInstance(Locale.ENGLISH);
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; the index maps Monday (2)
        // to 0 and Sunday (1) to 6, so weeks is read as a seven-entry list starting on Monday.
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        detectionBinding.week.setText(weeks[week == 1 ? 6 : week - 2]);
        detectionBinding.week.setBackgroundResource(vo.isSwitch() ? R.drawable.back_details_week_online : R.drawable.back_details_week_offline);
        // Hour and minute are zero-padded to two digits, so 9:05 shows as 09:05.
        detectionBinding.hourMinute.setText(String.format(Locale.ENGLISH, "%02d", calendar.get(Calendar.HOUR_OF_DAY)) + ":" + String.format(Locale.ENGLISH, "%02d", calendar.get(Calendar.MINUTE)));

        // 网络模式
        if (context instanceof BleActivity) {
            detectionBinding.deviceType.setImageResource(R.drawable.ic_details_ble);
        } else {
            // Net modes 2 and 7 show the Wi-Fi icon; every other value shows the 4G icon.
            detectionBinding.deviceType.setImageResource(vo.getNetMode() == 2 || vo.getNetMode() == 7 ? R.drawable.ic_details_wifi : R.drawable.ic_details_4g);
        }

        detectionBinding.liquidLevel.setVisibility(vo.getDetection() == 1 ? View.VISIBLE : View.GONE);
        detectionBinding.intervalView.setVisibility(vo.getDetection() == 1 ? View.VISIBLE : View.GONE);
        // The timer row is filled only when a current timer exists; otherwise those views keep
        // whatever they showed before.
        if (vo.getCurTimer() != null) {
            // serialNum indexes modeNameArray directly, so it must lie within that array's range.
            String modeName = modeNameArray[vo.getSerialNum()];
            detectionBinding.timerNumber.setText(modeName);
            String timerText = Utils.getTimerTime(vo.getCurTimer().getStart()) + "-" + Utils.getTimerTime(vo.getCurTimer().getStop());
            detectionBinding.timerTime.setText(timerText);
            timeRun = detectionBinding.timerRun;
            String text = AppUtils.format(context, R.string.timer_run_format, vo.getCurTimer().getRun(), vo.getCurTimer().getSuspend());
            timeRun.setText(text);
            float modeNameWidth = detectionBinding.timerNumber.getPaint().measureText(modeName) + DensityUtils.dip2px(context, "15dp");
            float timerTextWidth = detectionBinding.timerTime.getPaint().measureText(timerText) + DensityUtils.dip2px(context, "15dp");
            // Space left for the run text: the screen width less the timer text width twice, each
            // width already widened by 15dp, and less 20dp.
            float lineTextWidth = DensityUtils.getWidth(context) - 2 * timerTextWidth - DensityUtils.dip2px(context, "20dp");
            // Padding is added only when the run text would not fit: for a 1080px screen, a timer
            // width of 300px and 60px for 20dp, the limit is 1080 - 600 - 60 = 420, so run text
            // measuring 500px gets left padding equal to the mode name width and right padding
            // equal to the timer width.
            if (timeRun.getPaint().measureText(text) > lineTextWidth) {
                timeRun.setPadding((int) modeNameWidth, 0, (int) timerTextWidth, 0);
            } else {
                timeRun.setPadding(0, 0, 0, 0);
            }
        }
    }

    private void setCalculationContent(DeviceVo vo) {
        levelResource(vo.getLiquidLevel());
        if (context instanceof BleActivity) {
            calculationBinding.deviceType.setImageResource(R.drawable.ic_details_calculate_ble);
        } else {
            // Here net modes 1 and 3 show the 4G icon and every other value shows Wi-Fi, the
            // reverse default of the detection layout.
            calculationBinding.deviceType.setImageResource(vo.getNetMode() == 1 || vo.getNetMode() == 3 ? R.drawable.ic_details_calculate_4g : R.drawable.ic_details_calculate_wifi);
        }
        // The first fill builds the operation rows from the device; later fills only refresh the
        // rows already there.
        if (oilOperationAdapter.getItemCount() <= 0) {
            oilOperationAdapter.setNewData(OperationVo.getDeviceOilOperationVo(vo));
        } else {
            oilOperationAdapter.refresh(vo);
        }
        // The colour is set before the degree because only setCompleteDegree redraws the gauge;
        // the level is halved with integer division, so 75 becomes 37 and ticks 0 to 37 are
        // coloured.
        calculationBinding.levelDash.setScheduleColor(color);
        calculationBinding.levelDash.setCompleteDegree(vo.getLiquidLevel() / 2);
        calculationBinding.oilLevel.setText(String.valueOf(vo.getPump().getOilLeftCapacity()));
        // 显示异常
        deviceExceptionAdapter.setAbnormalBinary(vo.getAbnormalStateBinary());
    }

    // 只刷新油量
    public void refreshOil(DeviceVo vo) {
        deviceVo = vo;
        // Detection flag 1 refreshes the detection views and 2 the calculation views; any other
        // value changes nothing but the stored device.
        if (vo.getDetection() == 1) {
            refreshDetectionOil(vo);
        } else if (vo.getDetection() == 2) {
            refreshCalculationOil(vo);
        }
    }

    // 只刷新检测模式液位
    public void refreshDetectionOil(DeviceVo vo) {
        // Updates only the level icon and text; visibility and the clock stay as setContent left
        // them.
        levelResource(vo.getLiquidLevel());
        detectionBinding.ivLevel.setImageResource(levelImage);
        detectionBinding.liquidLevel.setText(levelText);
    }

    // 只刷新运算模式
    public void refreshCalculationOil(DeviceVo vo) {
        // Unlike setCalculationContent, this always refreshes the adapter, so the rows must
        // already have been filled.
        levelResource(vo.getLiquidLevel());
        oilOperationAdapter.refresh(vo);
        calculationBinding.levelDash.setScheduleColor(color);
        calculationBinding.levelDash.setCompleteDegree(vo.getLiquidLevel() / 2);
        calculationBinding.oilLevel.setText(String.valueOf(vo.getPump().getOilLeftCapacity()));
    }

    public void refreshOperation(int position, String content) {
        // position must be a valid row; only that row is notified and redrawn.
        oilOperationAdapter.getItem(position).setContent(content);
        oilOperationAdapter.notifyItemChanged(position);
    }

    public void setContent(DeviceVo vo) {
        deviceVo = vo;
        if (isDetection) {
            setDetectionContent(vo);
        } else setCalculationContent(vo);
    }

    public void refreshTime() {
        // Only the detection layout has a clock, so the call does nothing in calculation mode.
        if (!isDetection) return;
        calendar = Calendar.getInstance(Locale.ENGLISH);
        detectionBinding.hourMinute.setText(String.format(Locale.ENGLISH, "%02d", calendar.get(Calendar.HOUR_OF_DAY)) + ":" + String.format(Locale.ENGLISH, "%02d", calendar.get(Calendar.MINUTE)));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.oil_level) {
            InputDialog.showDialog(context, R.string.available_oil_quantity, InputType.TYPE_CLASS_NUMBER, this, 3);
        }
    }

    @Override
    public void onInput(int inputId, String text) {
        // Without a listener every input is dropped, and no check or tip runs.
        if (essentialOilListener == null) return;
        int value = 0;
        if (inputId == 0) {
            // 更新精油香味
            essentialOilListener.essentialOil(inputId, text);
            return;
        } else if (inputId == 3) {
            // Integer.valueOf throws NumberFormatException on empty or non-integer text; an
            // accepted value must not exceed the pump's total capacity.
            value = Integer.valueOf(text);
            if (value > deviceVo.getPump().getOilTotalCapacity()) {
                TipsDialog.showDialog(context, R.string.level_set_tips);
                return;
            }
        } else if (inputId == 4) {
            value = Integer.valueOf(text);
            // Bottle capacity must lie between 0 and 5000 inclusive.
            if (value < 0 || value > 5000) {
                TipsDialog.showDialog(context, R.string.oil_capacity_set_tips);
                return;
            }
        } else if (inputId == 5) {
            // The decimal is scaled by ten and truncated, so 2.35 becomes 23 and 0.05 becomes 0,
            // which is rejected.
            value = (int) (Float.valueOf(text) * 10);
            if (value <= 0) {
                TipsDialog.showDialog(context, R.string.oil_consumption_tips);
                return;
            }
        }
        // Accepted numbers are passed boxed as Integer; an id other than 3, 4 or 5 passes 0.
        essentialOilListener.essentialOil(inputId, value);
    }

    public void setEssentialOilListener(OnEssentialOilListener essentialOilListener) {
        this.essentialOilListener = essentialOilListener;
    }

    public interface OnEssentialOilListener {
        /**
         * object is the raw text for id 0 and an Integer for every other id.
         */
        void essentialOil(int inputId, Object object);
    }
}
