/*
 * Draws a half-circle gauge of tick marks whose colour shows progress: ticks up to the current
 * value take the schedule colour and later ones the pointer colour. The constructors read the
 * size, colour and tick-count attributes and build the paints. onMeasure fixes the radius and the
 * arc rectangle, and onDraw moves the origin to the dial centre before sweeping the ticks across
 * the upper half. setCompleteDegree stores a new value and redraws, while setScheduleColor only
 * stores a colour, which appears on the next redraw.
 */
package com.dalnevik.scentlife.weight.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.vallato.frame.utils.AppUtils;
import com.vallato.frame.utils.DensityUtils;
import com.dalnevik.scentlife.R;

public class DashBoardView extends View {

    // 半径
    private int radiusDial = 170;
    /**
     * Bounds of the dial circle centred on the origin, rebuilt in every onMeasure; onDraw depends
     * on onMeasure having set it.
     */
    private RectF mRectF;
    // 仪表盘绘制弧的 画笔
    private Paint arcPaint;
    // 表盘宽度
    private float strokeWidthDial = 5f;

    // 当前完成的程度
    private float currentValue = 25f;
    // 进度颜色
    private int scheduleColor = 0;
    // 指针颜色
    private int pointerColor = 0;
    // 数字刻度显示
    private float scaleValue = 6f;
    private Path pointerPath;
    private Paint pointerPaint;
    private Paint.FontMetrics fontMetrics;
    private Paint schedulePaint;
    private float scaleValueSize = 10f;
    /**
     * Degrees between neighbouring ticks, 180 divided by scaleValue; with the default 6 it is 30,
     * so the ticks sit at 0, 30, ... 180 degrees.
     */
    private float scaleAngle;
    private Paint titlePaint;
    /**
     * Radius of the stroke's centre line: radiusDial less half the stroke width, so the whole
     * stroke stays inside radiusDial.
     */
    private float mRealRadius;
    // 刻度线长
    private int lineWidth = 0;
    /**
     * Extra inward length of the tick being drawn, reset to 0 for every tick and set only for the
     * long ones.
     */
    private int interval;
    private int width;
    private int mHeight;
    private int mWidth;

    public DashBoardView(Context context) {
        super(context);
        init(null);
    }

    public DashBoardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public DashBoardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // A provisional radius of a quarter of the screen width less 60dp; onMeasure uses it only
        // when the width is not exact, and then replaces it.
        radiusDial = (DensityUtils.getWidth(getContext()) - DensityUtils.dip2px(getContext(), "60dp")) / 4;
        lineWidth = DensityUtils.dip2px(getContext(), "6dp");
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DashBoard);
            // Each attribute that the layout leaves out keeps the default given beside it; the
            // others of the DashBoard styleable are not read.
            strokeWidthDial = typedArray.getDimension(R.styleable.DashBoard_schedule_width, DensityUtils.dip2px(getContext(), "15dp"));
            scheduleColor = typedArray.getColor(R.styleable.DashBoard_schedule_color, AppUtils.getColor(R.color.main_color));
            scaleValue = typedArray.getInt(R.styleable.DashBoard_scale_value, 6);
            scaleValueSize = typedArray.getDimension(R.styleable.DashBoard_scale_value_size, DensityUtils.sp2px(getContext(), "14sp"));
            pointerColor = typedArray.getColor(R.styleable.DashBoard_pointer_color, AppUtils.getColor(R.color.c_808080));
            typedArray.recycle();
        }
        initPaint();
    }

    /**
     * Builds each paint once from the current fields; a later change to scheduleColor reaches the
     * tick paint at draw time, but not schedulePaint or titlePaint, which keep the colour they had
     * at construction.
     */
    private void initPaint() {
        // 初始化比例
        scaleAngle = 180f / scaleValue;
        // 仪表盘背景的弧形
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidthDial);

        pointerPaint = new Paint();
        pointerPaint.setAntiAlias(true);
        pointerPaint.setTextSize(scaleValueSize);
        pointerPaint.setTextAlign(Paint.Align.CENTER);
        pointerPaint.setColor(Color.BLACK);
        // The font metrics are cached here, so they match the text size set just above.
        fontMetrics = pointerPaint.getFontMetrics();

        // 仪表盘游标
        schedulePaint = new Paint();
        schedulePaint.setAntiAlias(true);
        schedulePaint.setTextAlign(Paint.Align.CENTER);
        schedulePaint.setColor(scheduleColor);
        titlePaint = new Paint();
        titlePaint.setAntiAlias(true);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setColor(scheduleColor);
        titlePaint.setTextSize(DensityUtils.sp2px(getContext(), "14sp"));

        pointerPath = new Path();

    }

    /**
     * Width is the exact spec size, or else the dial diameter plus horizontal padding, capped by
     * the parent's limit under AT_MOST; height defaults to the width, and only half the height is
     * reported because the dial is a half circle.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mSpecModeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int mSpecSizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int mSpecModeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int mSpecSizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        if (mSpecModeWidth == MeasureSpec.EXACTLY) {
            mWidth = mSpecSizeWidth;
        } else {
            mWidth = radiusDial * 2 + getPaddingLeft() + getPaddingRight();
            //如果是wrap_content情况下，需要考虑最大值，即父View传过来的剩余控件大小
            if (mSpecModeWidth == MeasureSpec.AT_MOST) {
                mWidth = Math.min(mWidth, mSpecSizeWidth);
            }
        }

        if (mSpecModeHeight == MeasureSpec.EXACTLY) {
            mHeight = mSpecSizeHeight;
        } else {
            mHeight = mWidth;
        }

        setMeasuredDimension(mWidth, mHeight / 2);

        // Both candidates subtract padding from the measured width, so the radius is half the
        // width less the larger padding pair: a width of 400 with 10px padding on every side gives
        // (400 - 20) / 2 = 190.
        radiusDial = Math.min(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), getMeasuredWidth() - getPaddingTop() - getPaddingBottom()) / 2;

        mRealRadius = radiusDial - strokeWidthDial / 2;
        // Centred on the origin because onDraw translates the canvas to the dial centre before
        // drawing.
        mRectF = new RectF(-mRealRadius, -mRealRadius, mRealRadius, mRealRadius);
    }


    /**
     * The arc pass must run first: it leaves the canvas translated to the centre, and
     * drawPointerLine relies on that origin without saving or restoring the canvas.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawArcBg(canvas);
        drawPointerLine(canvas);
    }

    // 绘制仪表盘底
    private void drawArcBg(Canvas canvas) {
        // The centre lies radiusDial below the top padding; when the height defaults to half the
        // width, the centre falls at or just above the bottom edge and only the upper half of the
        // circle is visible.
        canvas.translate(getPaddingLeft() + radiusDial, getPaddingTop() + radiusDial);
        // The background arc is painted transparent, so it leaves no visible mark.
        arcPaint.setColor(Color.TRANSPARENT);
        // 绘制仪表盘背景的弧形
        canvas.drawArc(mRectF, 180, 180, false, arcPaint);
    }

    // 绘制完成部分
    private void drawArcSchedule(Canvas canvas) {
        arcPaint.setColor(scheduleColor);
        canvas.drawArc(mRectF, 180, currentValue * scaleAngle, false, arcPaint);
    }

    // 绘制指针上的文字
    private void drawPointerText(Canvas canvas, int scaleValueItem) {
        canvas.save();
        int pointerTextStartX = (int) (radiusDial - strokeWidthDial - DensityUtils.dip2px(getContext(), "10") - pointerPaint.measureText(String.valueOf(scaleValueItem)) / 2);
        canvas.translate(pointerTextStartX, 0f);
        canvas.rotate(180 - scaleValueItem * scaleAngle);
        // 文字居中处理
        float baseLine = -(fontMetrics.bottom + fontMetrics.top) / 2;
        baseLine = fontMetrics.bottom;
        canvas.restore();
    }

    /**
     * Rotating by 180 first points the x axis left, so tick 0 lies at the left end; each pass
     * draws along the x axis and then turns by scaleAngle, so after scaleValue + 1 ticks (7 with
     * the default 6) the last tick lands at the right end.
     */
    private void drawPointerLine(Canvas canvas) {
        canvas.rotate(180);
        for (int i = 0; i < scaleValue + 1; i++) {
            // Ticks whose index exceeds currentValue take the pointer colour and the rest the
            // schedule colour: with currentValue 25, ticks 0 through 25 are coloured as done.
            if (i > currentValue) {
                pointerPaint.setColor(pointerColor);
            } else {
                pointerPaint.setColor(scheduleColor);
            }
            pointerPaint.setStrokeWidth(DensityUtils.dip2px(getContext(), "0.8dp"));
            interval = 0;
            // The first tick, tick 25 and the last tick are drawn longer and thicker: they reach
            // 6dp further in and use a 1.5dp stroke instead of 0.8dp.
            if (i == 0 || i == 25 || i == scaleValue) {
                interval = DensityUtils.dip2px(getContext(), "6dp");
                pointerPaint.setStrokeWidth(DensityUtils.dip2px(getContext(), "1.5dp"));
            }
            // Each tick starts just inside the stroke band, at radiusDial - strokeWidthDial minus
            // any extra length, and runs lineWidth outward from that point.
            canvas.drawLine(radiusDial - strokeWidthDial - interval, 0f, radiusDial - strokeWidthDial + lineWidth, 0f, pointerPaint);
            canvas.rotate(scaleAngle);
        }
    }

    // 绘制游标指针 三角形
    private void drawPointer(Canvas canvas) {
        canvas.rotate((int) (180 + currentValue * scaleAngle - scaleAngle));
        pointerPath.moveTo(radiusDial - strokeWidthDial - DensityUtils.dip2px(getContext(), 20f), 0);
        pointerPath.lineTo(0, -DensityUtils.dip2px(getContext(), 4f));
        pointerPath.lineTo(-15, 0);
        pointerPath.lineTo(0, DensityUtils.dip2px(getContext(), 4f));
        pointerPath.close();
        canvas.drawPath(pointerPath, schedulePaint);
    }

    //绘制当前数值
    private void drawTitle(Canvas canvas) {

    }

    /**
     * 设置显示颜色
     * @param scheduleColor 显示颜色
     */
    public void setScheduleColor(int scheduleColor) {
        // The argument is a colour resource id, which is resolved here; nothing is redrawn, so the
        // caller must follow with setCompleteDegree or another invalidate for the colour to
        // appear.
        this.scheduleColor = AppUtils.getColor(scheduleColor);
    }

    /**
     * 设置显示进度
     */
    public void setCompleteDegree(float currentValue) {
        // The value is compared with tick indexes, not with a percentage: every tick whose index
        // is up to this value gets the schedule colour.
        this.currentValue = currentValue;
        // 重新绘制
        invalidate();
    }

}
