/*
 * Shows a non-cancelable progress dialog with a 60-second countdown while a device is being
 * configured. A Timer thread ticks once a second and posts messages to a main-thread Handler. That
 * Handler either refreshes the countdown label or, at zero, ends the dialog based on number, which
 * is set only through deviceFoundFormat. If number is still 0 at timeout, a failure tip is shown;
 * otherwise the listener is told configuration completed. Either way the timer is cancelled and
 * the dialog dismissed.
 */
package com.dalnevik.scentlife.weight.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.vallato.frame.utils.AppUtils;
import com.vallato.frame.weight.dialog.BaseDialog;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.databinding.DialogSmartConfigBinding;
import com.dalnevik.scentlife.ui.activity.AddDeviceActivity;

import java.util.Timer;
import java.util.TimerTask;

public class SmartConfigDialog extends BaseDialog implements View.OnClickListener {
    private DialogSmartConfigBinding configBinding;
    /**
     * count holds the remaining seconds and is written by the timer thread; number is the count of
     * devices found, and 0 at timeout means failure.
     */
    private int count, number;
    private OnSmartConfigCompleteListener onSmartConfigCompleteListener;
    private Timer mTimer;
    private boolean isAdd = false;
    /**
     * Bound to the main looper so the timer thread's messages touch views only on the UI thread:
     * what 0 refreshes the label, what 1 ends the countdown.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 0:
                    // Pads the seconds to two digits, so 5 seconds shows as "(05s)".
                    configBinding.configuration.setText(AppUtils.getString(context, R.string.configuration) + "(" + String.format("%02d", count) + "s)");
                    break;
                case 1:
                    if (number == 0) {
                        TipsDialog.showDialog(getContext(), R.string.wifi_connection_failed_tips);
                    } else {
                        onSmartConfigCompleteListener.onSmartConfigComplete();
                    }
                    dismissDialog();
                    break;
                default:
                    break;
            }
        }
    };

    public SmartConfigDialog(Context context, OnSmartConfigCompleteListener listener) {
        super(context, com.vallato.frame.R.style.dialog_frame);
        // Only when hosted by AddDeviceActivity does init show the found-devices line, starting at
        // 0.
        this.isAdd = context instanceof AddDeviceActivity;
        onSmartConfigCompleteListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_smart_config, null, false);
        setContentView(configBinding.getRoot());
        init();
    }

    private void init() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initDialogSize(1.2, LinearLayout.LayoutParams.WRAP_CONTENT);
        configBinding.setClick(this);
        if (isAdd) {
            deviceFoundFormat(0);
        }
        // Cancels any earlier timer so that running init again never leaves two countdowns
        // ticking.
        timerCancel();
        // Starts at 61 because the first tick runs at once and decrements before reporting, so it
        // shows 60s; the 61st tick, about 60 seconds later, reaches 0 and sends message 1.
        count = 61;
        mTimer = new Timer();
        mTimer.schedule(new CountdownTimerTask(), 0, 1000);
    }

    private class CountdownTimerTask extends TimerTask {
        @Override
        public void run() {
            count--;
            if (count == 0) {
                mHandler.sendEmptyMessage(1);
            } else {
                mHandler.sendEmptyMessage(0);
            }
        }
    }

    private void timerCancel() {
        if (mTimer != null) {
            mTimer.purge();
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Posts to the handler, so callers on any thread can change the progress text; the update runs
     * on the main thread.
     */
    public void setSchedule(int scheduleResId) {
        mHandler.post(() -> configBinding.schedule.setText(scheduleResId));
    }

    public void dismissDialog() {
        timerCancel();
        dismiss();
    }

    /**
     * The window goes on a plain dismiss() as on the host's destruction; the countdown goes with it.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        timerCancel();
    }

    @Override
    public void onClick(View v) {
        // Dismisses before the switch, so every bound click closes the dialog and stops the timer;
        // only the confirm button also reports completion.
        dismissDialog();
        switch (v.getId()) {
            case R.id.text_confirm:
                onSmartConfigCompleteListener.onSmartConfigComplete();
                break;
            default:
                break;
        }
    }

    public void deviceFoundFormat(int number) {
        this.number = number;
        SpannableStringBuilder builder = new SpannableStringBuilder(AppUtils.format(context, R.string.device_found_format, number));
        ForegroundColorSpan span = new ForegroundColorSpan(AppUtils.getColor(R.color.main_color));
        // Colours just the last two characters of the formatted text. This method also sets
        // number, which decides success or failure when the countdown ends.
        builder.setSpan(span, builder.length() - 2, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        configBinding.schedule.setText(builder);
    }

    public interface OnSmartConfigCompleteListener {
        void onSmartConfigComplete();
    }
}
