/*
 * Dialog base that applies the shared frame theme by default and keeps the creating context so
 * subclasses can size their window against the screen.
 */
package com.vallato.frame.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.vallato.frame.R;
import com.vallato.frame.utils.DensityUtils;

/**
 * 对话框基类
 */
public class BaseDialog extends Dialog {

    protected Context context;

    public BaseDialog(Context context) {
        this(context, R.style.dialog_frame);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Sets the window width to the screen width divided by widthDivisor, and the height. Call it
     * after setContentView.
     */
    protected void initDialogSize(double widthDivisor, int height) {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is a fraction of the screen, e.g. a 1080-pixel screen with divisor 1.2 gives 900;
        // height is used as given, so LayoutParams constants such as WRAP_CONTENT also work.
        params.width = (int) (DensityUtils.getWidth(context) / widthDivisor);
        params.height = height;
        window.setAttributes(params);
    }
}
