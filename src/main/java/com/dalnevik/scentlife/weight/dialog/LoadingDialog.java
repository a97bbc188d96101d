/*
 * A progress dialog showing dialog_loading. Outside touches don't close it, but unlike
 * BindingDeviceDialog it never calls setCancelable(false).
 */
package com.dalnevik.scentlife.weight.dialog;

import android.content.Context;
import android.os.Bundle;

import com.vallato.frame.weight.dialog.BaseDialog;
import com.dalnevik.scentlife.R;

/**
 * The progress dialog shown while an activity's requests run.
 */
public class LoadingDialog extends BaseDialog {

    public LoadingDialog(Context context) {
        super(context, com.vallato.frame.R.style.dialog_frame);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
    }
}
