/*
 * Scans QR and other codes with the HMS RemoteView, either live from the camera or from a picked
 * gallery image, and acts on the first result. Both sources pass the decoded text to
 * configByScanReq. For invite links containing download.html, it lets getParams record authId and
 * isDevice and then sends ShareByCodeReq; otherwise it sends QueryBySnReq with the latest
 * location. onParseSuccess then opens device details or refreshes home. Each lifecycle callback is
 * forwarded to remoteView, which addRemoteView builds during onCreate, and LocationUtils runs from
 * init until onDestroy.
 */
package com.dalnevik.scentlife.ui.activity;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.vallato.frame.network.bean.NameValueParams;
import com.vallato.frame.utils.DensityUtils;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.bean.basic.LocationVo;
import com.dalnevik.scentlife.bean.device.DeviceVo;
import com.dalnevik.scentlife.databinding.ActivityScanBinding;
import com.dalnevik.scentlife.event.PageDataRefreshEvent;
import com.dalnevik.scentlife.map.LocationUtils;
import com.dalnevik.scentlife.map.OnLocationListener;
import com.dalnevik.scentlife.request.auth.ShareByCodeReq;
import com.dalnevik.scentlife.request.device.QueryBySnReq;
import com.dalnevik.scentlife.ui.BaseRequestActivity;
import com.dalnevik.scentlife.weight.dialog.TipsDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述: 扫码（二维码）
 */
public class ScanActivity
        extends BaseRequestActivity
        implements View.OnClickListener, OnLocationListener {

    private ActivityScanBinding scanBinding;
    private RemoteView remoteView;
    private int width, height;
    /**
     * Lets onActivityResult match the gallery pick that onClick started.
     */
    private static final int REQUEST_CODE_PHOTO = 0X1113;
    private Vibrator vibrator;
    /**
     * authId and isDevice are written by getParams and read later in onParseSuccess, when the
     * invite request returns.
     */
    private long authId;//授权ID
    private boolean isDevice;
    /**
     * Uses the main looper, so the delayed resume of scanning runs on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs for each result the view reports. It fetches the Vibrator once and vibrates for 500 ms
     * even when nothing usable was decoded. Only a non-null first result with a non-empty original
     * value is sent on, so just the first of several codes counts. Continuous scanning is then
     * paused for 4000 ms, so the same code is not submitted again in that window.
     */
    private OnResultCallback onResultCallback = hmsScans -> {
        if (vibrator == null) vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.vibrate(500);
        if (hmsScans != null && hmsScans.length > 0 && hmsScans[0] != null && !TextUtils.isEmpty(hmsScans[0].getOriginalValue())) {
            //去除重复扫描调用
            configByScanReq(hmsScans[0].showResult);
            remoteView.pauseContinuouslyScan();//停止绘制扫描框及激光
            mHandler.postDelayed(() -> remoteView.resumeContinuouslyScan(), 4000);
        }
    };
    /**
     * Latest fix from onLocation. It is null until the first fix arrives, and whatever is current
     * at scan time goes into QueryBySnReq.
     */
    private LocationVo locationVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scanBinding = DataBindingUtil.setContentView(this, R.layout.activity_scan);
        addRemoteView(savedInstanceState);
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        remoteView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        remoteView.onResume();
    }

    private void init() {
        scanBinding.titleBar.setOther(R.string.photo_album, this);
        LocationUtils.getInstance().init(this, this);
        LocationUtils.getInstance().location();
    }

    private void addRemoteView(Bundle savedInstanceState) {
        width = DensityUtils.getWidth(this);
        height = DensityUtils.getHeight(this);

        //设置扫描框大小
        int rectLength = (int) (width / 1.3);

        //设置扫描区域大小 左上顶点为坐标原点
        Rect scanRect = new Rect();
        // The box is a square of side width/1.3, centred on the screen. For a 1080x1920 screen,
        // rectLength is 830, giving left 125, right 955, top 545 and bottom 1375.
        scanRect.left = width / 2 - rectLength / 2;
        scanRect.right = width / 2 + rectLength / 2;
        scanRect.top = height / 2 - rectLength / 2;
        scanRect.bottom = height / 2 + rectLength / 2;

        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(scanRect).setFormat(HmsScan.ALL_SCAN_TYPE).build();
        remoteView.setOnResultCallback(onResultCallback);
        remoteView.onCreate(savedInstanceState);
        //将远程视图添加到视图。建议在RemoteView生命周期中调用。
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        scanBinding.remoteFrame.addView(remoteView, params);
    }

    private void configByScanReq(String content) {
        if (TextUtils.isEmpty(content)) return;

        // For an invite such as download.html?nid=12&code=ab, the text between the first and any
        // second ? becomes nid=12 and code=ab, setting isDevice true and authId 12; with no ?, the
        // whole content is parsed. Anything else is treated as a device serial and queried with
        // locationVo, which may still be null.
        if (content.contains("download.html")) {//APP邀请单独判断
            String[] array = content.split("\\?");
            List<NameValueParams> params = getParams(array.length > 1 ? array[1] : content);
            new ShareByCodeReq(this, this, this, params);
            return;
        }

        new QueryBySnReq(this, this, this, content, locationVo);
    }

    @Override
    public void onClick(View v) {
        // text_other is the title bar's photo-album action, registered in init. It opens the image
        // picker, whose result returns with REQUEST_CODE_PHOTO.
        if (v.getId() == R.id.text_other) {//相册
            Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(pickIntent, REQUEST_CODE_PHOTO);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        remoteView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        remoteView.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored. The picked image is decoded in
        // photo mode and passes the same first-result check as the camera callback, but scanning
        // is not paused here.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PHOTO) {
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), data.getData());
                // 创建解码配置器  扫码类型可自行配置
                HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create();
                // 调用解码接口解析图片。返回二维码解析的结果
                HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(this, bitmap, options);
                if (hmsScans != null && hmsScans.length > 0 && hmsScans[0] != null && !TextUtils.isEmpty(hmsScans[0].getOriginalValue())) {
                    configByScanReq(hmsScans[0].showResult);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLocation(LocationVo locationVo) {
        this.locationVo = locationVo;
    }

    /**
     * Pairs without a value ("a" or "a=") are skipped, and for "a=b=c" only b is kept. A later nid
     * or gid overwrites an earlier one. If neither appears, authId and isDevice keep their
     * previous values. An id that is not a plain number is only sent on, for the server to refuse.
     */
    private List<NameValueParams> getParams(String content) {
        List<NameValueParams> paramsList = new ArrayList<>();
        String[] contentArray = content.split("&");
        for (String pair : contentArray) {
            String[] keyValue = pair.split("=");
            if (keyValue.length > 1) {
                if (TextUtils.equals(keyValue[0], "nid") && TextUtils.isDigitsOnly(keyValue[1])) {
                    isDevice = true;
                    // A digit string outside the long range makes Long.valueOf throw
                    // NumberFormatException, which nothing here catches.
                    authId = Long.valueOf(keyValue[1]);
                } else if (TextUtils.equals(keyValue[0], "gid") && TextUtils.isDigitsOnly(keyValue[1])) {
                    isDevice = false;
                    authId = Long.valueOf(keyValue[1]);
                }
                paramsList.add(new NameValueParams(keyValue[0], keyValue[1]));
            }
        }
        return paramsList;
    }

    @Override
    public void onParseSuccess(int requestId, Object bean, boolean isNext, Object callBackData) {
        super.onParseSuccess(requestId, bean, isNext, callBackData);
        // requestId is matched against each request's HASH_CODE; other ids only reach the
        // superclass.
        switch (requestId) {
            case QueryBySnReq.HASH_CODE://设备是否存在
                DeviceVo deviceVo = (DeviceVo) bean;
                if (deviceVo != null) {
                    // Relation 2 posts a home refresh first. Any device found then closes the
                    // scanner and opens its details, while a null bean keeps the scanner open with
                    // a not-found dialog.
                    if (deviceVo.getRelation() == 2) {
                        EventBus.getDefault().post(new PageDataRefreshEvent("home"));//首页刷新
                    }
                    finish();
                    DeviceDetailsActivity.startDeviceDetailsActivity(this, deviceVo);//跳转设备详情
                } else {//设备不存在
                    TipsDialog.showDialog(this, R.string.device_not_exist);
                }
                break;
            case ShareByCodeReq.HASH_CODE://APP邀请
                // A false result does nothing. For a device invite, the details open by authId and
                // the scanner stays open. For a group invite, a success toast and a home refresh
                // come before finishRight.
                boolean isShare = (boolean) bean;
                if (isShare) {
                    if (isDevice) {
                        DeviceDetailsActivity.startDeviceDetailsActivity(this, authId);
                    } else {
                        showShortToast(R.string.success);
                        EventBus.getDefault().post(new PageDataRefreshEvent("home"));//首页刷新
                        finishRight();
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location singleton and the scanner view that init and addRemoteView set up.
        LocationUtils.getInstance().destroy();
        remoteView.onDestroy();
    }
}
