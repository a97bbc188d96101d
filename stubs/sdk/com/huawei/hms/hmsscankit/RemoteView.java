// Stand-in for the HMS scan kit's camera view (a device): it shows the scan box, and a run hands it camera frames through scanFrame.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

public class RemoteView extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint boxPaint = new Paint();
    private final Rect boundingBox;
    private final int scanTypes;
    private OnResultCallback onResultCallback;
    private boolean resumed;
    private boolean scanPaused;

    private RemoteView(Context context, Rect boundingBox, int scanTypes) {
        super(context);
        this.boundingBox = boundingBox;
        this.scanTypes = scanTypes;
        setBackgroundColor(Color.BLACK);
        setWillNotDraw(false);
        boxPaint.setColor(Color.WHITE);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(4);
    }

    public void setOnResultCallback(OnResultCallback onResultCallback) {
        this.onResultCallback = onResultCallback;
    }

    /**
     * Hands the camera one frame. While the view is resumed and scanning is not paused, a code
     * found in it is reported to the result callback on the main thread. Returns whether one was.
     */
    public boolean scanFrame(Bitmap frame) {
        if (!resumed || scanPaused || onResultCallback == null) return false;
        HmsScan[] hmsScans = ScanUtil.decode(frame, false, scanTypes);
        if (hmsScans.length == 0) return false;
        OnResultCallback callback = onResultCallback;
        mainHandler.post(() -> callback.onResult(hmsScans));
        return true;
    }

    // The stand-in camera takes frames only between onResume and onPause.
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onStop() {
    }

    public void onDestroy() {
        onResultCallback = null;
    }

    /** Stops scanning and drawing the scan box until resumeContinuouslyScan. */
    public void pauseContinuouslyScan() {
        scanPaused = true;
        invalidate();
    }

    public void resumeContinuouslyScan() {
        scanPaused = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!scanPaused && boundingBox != null) canvas.drawRect(boundingBox, boxPaint);
    }

    public static class Builder {
        private Activity activity;
        private Rect boundingBox;
        private int scanTypes = HmsScan.ALL_SCAN_TYPE;

        public Builder setContext(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setBoundingBox(Rect boundingBox) {
            this.boundingBox = boundingBox;
            return this;
        }

        public Builder setFormat(int type, int... moreTypes) {
            scanTypes = type;
            for (int moreType : moreTypes) {
                scanTypes |= moreType;
            }
            return this;
        }

        public RemoteView build() {
            return new RemoteView(activity, boundingBox, scanTypes);
        }
    }
}
