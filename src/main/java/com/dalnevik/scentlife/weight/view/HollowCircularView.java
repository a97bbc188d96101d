/*
 * Dims whatever lies behind it with a half-transparent black background and cuts a round hole in
 * it, ringed by a dashed white outline. setCircleLocation sets the hole's top-left corner and
 * redraws; until it has been called, onDraw adds nothing to the background.
 */
package com.dalnevik.scentlife.weight.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class HollowCircularView extends FrameLayout {
    private Context mContext;
    /**
     * Left, top, right and bottom of the hole's bounding square, in this view's coordinates.
     */
    private int[] mCircleLocation;

    public HollowCircularView(Context context) {
        this(context, null);
    }

    public HollowCircularView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HollowCircularView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }

    private void initView() {
        setBackgroundColor(Color.parseColor("#7f000000"));
        // An offscreen layer, so that CLEAR makes the hole transparent and not black.
        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    /**
     * Only the first two entries of location are read; the hole is always a 150-pixel square from
     * that corner, whatever the screen density.
     */
    public void setCircleLocation(int[] location) {
        mCircleLocation = new int[4];
        mCircleLocation[0] = location[0];
        mCircleLocation[1] = location[1];
        mCircleLocation[2] = location[0] + 150;
        mCircleLocation[3] = location[1] + 150;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mCircleLocation == null) {
            return;
        }

        // 清除画布颜色，露出圆形区域
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLEAR erases the background already drawn inside the circle to full transparency, and
        // the wedge fill (useCenter true) covers the whole disc.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint.setAntiAlias(true);
        RectF rectf = new RectF(mCircleLocation[0], mCircleLocation[1], mCircleLocation[2], mCircleLocation[3]);
        canvas.drawArc(rectf, 0, 360, true, paint);

        // 画虚线圆
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(1);
        // Dashes and gaps are 10 pixels each, starting with a dash.
        paint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
        canvas.drawArc(rectf, 0, 360, false, paint);

    }
}
