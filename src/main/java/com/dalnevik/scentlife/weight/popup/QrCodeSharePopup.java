/*
 * Shows a full-window bottom popup with a title, a tip and a QR code built from the given data for
 * sharing a device or group. Both constructors only set the three strings, and init renders them
 * and the code. Only the close image dismisses the popup.
 */
package com.dalnevik.scentlife.weight.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.vallato.frame.utils.AppUtils;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.databinding.PopupQrCodeShareBinding;

public class QrCodeSharePopup extends PopupWindow implements View.OnClickListener {
    private PopupQrCodeShareBinding shareBinding;
    private Context context;
    private String title, qrData, tips;
    private Bitmap bitmap;

    public QrCodeSharePopup(Context context, String name, String qrCodeData, boolean isGroup) {
        this.context = context;
        // The title always uses the group title format with name; isGroup chooses only the tip
        // text.
        title = AppUtils.format(context, R.string.share_group_title, name);
        qrData = qrCodeData;
        tips = AppUtils.getString(context, isGroup ? R.string.share_group_tips : R.string.share_device_tips);
        init();
    }

    public QrCodeSharePopup(Context context, String title, String qrData, String tips) {
        this.context = context;
        this.title = title;
        this.qrData = qrData;
        this.tips = tips;
        init();
    }

    private void init() {
        setOutsideTouchable(true);
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        shareBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.popup_qr_code_share, null, false);
        shareBinding.setClick(this);
        shareBinding.shareTitle.setText(title);
        shareBinding.shareTips.setText(tips);
        try {
            // Encodes qrData as a 300 by 300 QR bitmap with the HMS scan kit's default build
            // options.
            bitmap = ScanUtil.buildBitmap(qrData, HmsScan.QRCODE_SCAN_TYPE, 300, 300, new HmsBuildBitmapOption.Creator().create());
            shareBinding.imageQrCode.setImageBitmap(bitmap);
        } catch (WriterException e) {
            // If encoding fails, the trace is printed, the image stays empty and the popup still
            // opens.
            e.printStackTrace();
        }
        setContentView(shareBinding.getRoot());
        setAnimationStyle(R.style.anim_bottom);
    }

    public void showLocation(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Only the close image dismisses; clicks on other bound views are ignored.
        switch (v.getId()) {
            case R.id.image_close:
                dismiss();
                break;
            default:
                break;
        }
    }
}
