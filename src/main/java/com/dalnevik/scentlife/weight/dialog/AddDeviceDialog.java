/*
 * A bottom dialog listing the ways to add a device. onCreate sends all four buttons to the one
 * onClick, which looks at the view id. The three option buttons close the dialog and open their
 * activity with IntentUtils' left transition; cancel only closes it.
 */
package com.dalnevik.scentlife.weight.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.vallato.frame.utils.IntentUtils;
import com.vallato.frame.weight.dialog.BaseDialog;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.ui.activity.AddDeviceActivity;
import com.dalnevik.scentlife.ui.activity.BleActivity;
import com.dalnevik.scentlife.ui.activity.ScanActivity;

/**
 * The ways to add a device: Wi-Fi provisioning, Bluetooth, or scanning the device's QR code.
 */
public class AddDeviceDialog extends BaseDialog implements View.OnClickListener {

    public AddDeviceDialog(Context context) {
        super(context, com.vallato.frame.R.style.dialog_frame);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_device);
        // Gravity and size are set after setContentView, so they act on a window that already has
        // its content.
        getWindow().setGravity(Gravity.BOTTOM);
        initDialogSize(1, LinearLayout.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.wifi_mode).setOnClickListener(this);
        findViewById(R.id.ble_mode).setOnClickListener(this);
        findViewById(R.id.qr_code).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means every click closes the dialog before anything is launched,
        // including cancel and unknown ids.
        dismiss();
        Class<?> cls;
        if (v.getId() == R.id.wifi_mode) {
            cls = AddDeviceActivity.class;
        } else if (v.getId() == R.id.ble_mode) {
            cls = BleActivity.class;
        } else if (v.getId() == R.id.qr_code) {
            cls = ScanActivity.class;
        } else {
            // Cancel and any other id end here, so no activity is started.
            return;
        }
        // The chosen class is started from the dialog's context.
        IntentUtils.getInstance().startActivityLeft(context, new Intent(context, cls));
    }
}
