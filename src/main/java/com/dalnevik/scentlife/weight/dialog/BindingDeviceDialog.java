/*
 * A blocking progress dialog. Neither the back key nor an outside touch closes it, so the code
 * that shows it must call dismiss itself when binding ends.
 */
package com.dalnevik.scentlife.weight.dialog;

import android.content.Context;
import android.os.Bundle;

import com.vallato.frame.weight.dialog.BaseDialog;
import com.dalnevik.scentlife.R;

/**
 * The progress dialog shown while found devices are bound to the account.
 */
public class BindingDeviceDialog extends BaseDialog {

    public BindingDeviceDialog(Context context) {
        super(context, com.vallato.frame.R.style.dialog_frame);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_binding_device);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }
}
