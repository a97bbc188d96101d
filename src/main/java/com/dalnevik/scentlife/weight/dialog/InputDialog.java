/*
 * Each static helper goes through show(), which creates the dialog, fills its fields and shows it;
 * onCreate then copies the title, preset text and input type into the views. Confirm with empty or
 * blank text is ignored and the dialog stays open; otherwise the dialog closes and the listener
 * gets the trimmed text with the caller's type. Cancel closes it and calls the optional cancel
 * listener. Back and outside touches are turned off, so only the two buttons close it.
 */
package com.dalnevik.scentlife.weight.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallato.frame.weight.dialog.BaseDialog;
import com.dalnevik.scentlife.R;

/**
 * A dialog with a title and one input field. Confirm hands the text on only when it is not empty;
 * the type is passed back so one listener can tell several dialogs apart.
 */
public class InputDialog extends BaseDialog implements View.OnClickListener {
    /**
     * These fields are read only in onCreate, so they must be set before show(); show() sets all
     * of them.
     */
    private EditText editContent;
    /**
     * A string resource id, passed to setText in onCreate.
     */
    private int title;
    private String text;
    private int inputType = InputType.TYPE_CLASS_TEXT;
    private int type;
    private OnInputListener onInputListener;
    private OnInputCancelListener onInputCancelListener;

    public InputDialog(Context context) {
        super(context, com.vallato.frame.R.style.dialog_frame);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initDialogSize(1.3, LinearLayout.LayoutParams.WRAP_CONTENT);
        ((TextView) findViewById(R.id.title)).setText(title);
        editContent = findViewById(R.id.edit_content);
        editContent.setInputType(inputType);
        if (!TextUtils.isEmpty(text)) {
            editContent.setText(text);
            // Puts the cursor after the preset text, e.g. "Kitchen" leaves it at index 7.
            editContent.setSelection(text.length());
        }
        findViewById(R.id.text_cancel).setOnClickListener(this);
        findViewById(R.id.text_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.text_confirm) {
            // Trimmed, so "   " counts as empty and confirm then does nothing.
            String result = editContent.getText().toString().trim();
            if (TextUtils.isEmpty(result)) {
                return;
            }
            dismiss();
            onInputListener.onInput(type, result);
        } else {
            dismiss();
            // The cancel listener is optional. Only showBlePasswordDialog passes one; every other
            // helper passes null.
            if (onInputCancelListener != null)
                onInputCancelListener.onInputCancel();
        }
    }

    /**
     * The single builder behind every public helper; it assigns every field before show() triggers
     * onCreate.
     */
    private static void show(Context context, int title, String text, int inputType, OnInputListener listener,
                             OnInputCancelListener cancelListener, int type) {
        InputDialog inputDialog = new InputDialog(context);
        inputDialog.title = title;
        inputDialog.text = text;
        inputDialog.inputType = inputType;
        inputDialog.onInputListener = listener;
        inputDialog.onInputCancelListener = cancelListener;
        inputDialog.type = type;
        inputDialog.show();
    }

    /**
     * The field starts with the given text.
     */
    public static void showEditDialog(Context context, int title, String text, OnInputListener listener, int type) {
        show(context, title, text, InputType.TYPE_CLASS_TEXT, listener, null, type);
    }

    /**
     * inputType is an InputType flag set, such as TYPE_CLASS_NUMBER, applied to the field as
     * given.
     */
    public static void showDialog(Context context, int title, int inputType, OnInputListener listener, int type) {
        show(context, title, null, inputType, listener, null, type);
    }

    public static void showDialog(Context context, int title, OnInputListener listener, int type) {
        show(context, title, null, InputType.TYPE_CLASS_TEXT, listener, null, type);
    }

    /**
     * Asks for a Bluetooth device's password; cancel is reported.
     */
    public static void showBlePasswordDialog(Context context, OnInputListener listener, OnInputCancelListener cancelListener) {
        // The password variation masks what is typed; the type echoed back is always 0 here.
        show(context, R.string.ble_password, null, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD,
                listener, cancelListener, 0);
    }

    public interface OnInputListener {
        void onInput(int type, String text);
    }

    public interface OnInputCancelListener {
        void onInputCancel();
    }
}
