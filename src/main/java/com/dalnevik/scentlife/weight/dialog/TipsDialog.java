/*
 * Shows a non-cancelable message dialog with an optional title, an optional cancel button and a
 * confirm button, and reports the tapped button to an OnTipsListener. The setters only store text;
 * init applies it to views from onCreate on the first show(), so setters must be called before
 * show(). Each static showDialog overload builds, configures and shows one dialog in that order.
 * Those given a listener also add a cancel button, and all but the last use the warm_prompt string
 * as title.
 */
package com.dalnevik.scentlife.weight.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallato.frame.utils.AppUtils;
import com.vallato.frame.weight.dialog.BaseDialog;
import com.dalnevik.scentlife.R;

public class TipsDialog extends BaseDialog implements View.OnClickListener {
    private TextView tipsTitle, tipsContent, textCancel, textConfirm;
    private String title, content, cancel, confirm;
    private OnTipsListener onTipsListener;
    /**
     * Caller-chosen tag handed back in onConfirm so one listener can tell several dialogs apart.
     */
    private int type;

    public TipsDialog(Context context) {
        super(context, com.vallato.frame.R.style.dialog_frame);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tips);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        init();
    }

    private void init() {
        initDialogSize(1.3, LinearLayout.LayoutParams.WRAP_CONTENT);
        tipsTitle = findViewById(R.id.tips_title);
        tipsContent = findViewById(R.id.tips_content);
        textCancel = findViewById(R.id.text_cancel);
        textConfirm = findViewById(R.id.text_confirm);
        // An empty or null title hides the title view entirely rather than leaving a blank line.
        tipsTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tipsTitle.setText(title);
        // The cancel button is made visible and given a click handler only when cancel text was
        // set; otherwise its layout visibility stands.
        if (!TextUtils.isEmpty(cancel)) {
            textCancel.setVisibility(View.VISIBLE);
            textCancel.setOnClickListener(this);
            textCancel.setText(cancel);
        }
        // Falls back to the confirm string resource when no confirm text was set, so the button
        // never shows empty.
        confirm = TextUtils.isEmpty(confirm) ? AppUtils.getString(context, R.string.confirm) : confirm;
        textConfirm.setText(confirm);
        textConfirm.setOnClickListener(this);
        tipsContent.setText(content);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
    }

    /**
     * The listener and its type are stored together; a null listener is allowed, and clicks then
     * only dismiss.
     */
    public void setOnTipsListener(OnTipsListener onTipsListener, int type) {
        this.onTipsListener = onTipsListener;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        // Dismisses first, then notifies; only onConfirm receives the type, while the cancel path
        // gets none.
        dismiss();
        switch (v.getId()) {
            case R.id.text_cancel:
                if (null != onTipsListener)
                    onTipsListener.onCancel();
                break;
            case R.id.text_confirm:
                if (null != onTipsListener)
                    onTipsListener.onConfirm(type);
                break;
            default:
                break;
        }
    }

    public interface OnTipsListener {
        void onConfirm(int type);

        void onCancel();
    }

    /**
     * Plain notice with no listener and no cancel text, so only the confirm button shows and it
     * just closes the dialog.
     */
    public static void showDialog(Context context, String content) {
        TipsDialog tipsDialog = new TipsDialog(context);
        tipsDialog.setTitle(AppUtils.getString(context, R.string.warm_prompt));
        tipsDialog.setContent(content);
        tipsDialog.show();
    }

    public static void showDialog(Context context, int contentResId) {
        TipsDialog tipsDialog = new TipsDialog(context);
        tipsDialog.setTitle(AppUtils.getString(context, R.string.warm_prompt));
        tipsDialog.setContent(AppUtils.getString(context, contentResId));
        tipsDialog.show();
    }

    /**
     * Adds the cancel button and passes type through to onConfirm.
     */
    public static void showDialog(Context context, String content, OnTipsListener listener, int type) {
        TipsDialog tipsDialog = new TipsDialog(context);
        tipsDialog.setTitle(AppUtils.getString(context, R.string.warm_prompt));
        tipsDialog.setContent(content);
        tipsDialog.setCancel(AppUtils.getString(context, R.string.cancel));
        tipsDialog.setOnTipsListener(listener, type);
        tipsDialog.show();
    }

    public static void showDialog(Context context, int contentResId, OnTipsListener listener, int type) {
        TipsDialog tipsDialog = new TipsDialog(context);
        tipsDialog.setTitle(AppUtils.getString(context, R.string.warm_prompt));
        tipsDialog.setContent(AppUtils.getString(context, contentResId));
        tipsDialog.setCancel(AppUtils.getString(context, R.string.cancel));
        tipsDialog.setOnTipsListener(listener, type);
        tipsDialog.show();
    }

    /**
     * Like the overload above, but also replaces the confirm label with confirmResId.
     */
    public static void showDialog(Context context, int contentResId, int confirmResId, OnTipsListener listener, int type) {
        TipsDialog tipsDialog = new TipsDialog(context);
        tipsDialog.setTitle(AppUtils.getString(context, R.string.warm_prompt));
        tipsDialog.setContent(AppUtils.getString(context, contentResId));
        tipsDialog.setConfirm(AppUtils.getString(context, confirmResId));
        tipsDialog.setCancel(AppUtils.getString(context, R.string.cancel));
        tipsDialog.setOnTipsListener(listener, type);
        tipsDialog.show();
    }

    public static void showDialog(Context context, String content, int confirmResId, OnTipsListener listener, int type) {
        TipsDialog tipsDialog = new TipsDialog(context);
        tipsDialog.setTitle(AppUtils.getString(context, R.string.warm_prompt));
        tipsDialog.setContent(content);
        tipsDialog.setConfirm(AppUtils.getString(context, confirmResId));
        tipsDialog.setCancel(AppUtils.getString(context, R.string.cancel));
        tipsDialog.setOnTipsListener(listener, type);
        tipsDialog.show();
    }

    /**
     * The only overload whose title comes from a resource id instead of warm_prompt.
     */
    public static void showDialog(Context context, int titleResId, int contentResId, int confirmResId, OnTipsListener listener, int type) {
        TipsDialog tipsDialog = new TipsDialog(context);
        tipsDialog.setTitle(AppUtils.getString(context, titleResId));
        tipsDialog.setContent(AppUtils.getString(context, contentResId));
        tipsDialog.setConfirm(AppUtils.getString(context, confirmResId));
        tipsDialog.setCancel(AppUtils.getString(context, R.string.cancel));
        tipsDialog.setOnTipsListener(listener, type);
        tipsDialog.show();
    }
}
