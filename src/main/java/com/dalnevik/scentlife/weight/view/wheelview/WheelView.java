/*
 * Draws up to five rows centred on currentItem, taking their text from a WheelAdapter. Divider
 * lines frame the middle row, which uses the centre colour plus the optional label. A drag records
 * the start y and item on down; each move and up then sets the item to the start item plus the
 * rounded number of rows dragged. In cyclic mode indexes wrap around the adapter; otherwise
 * setCurrentItem clamps them. Row height is text size times the line spacing multiplier, and it
 * sets both the measured height and the drag step.
 */
package com.dalnevik.scentlife.weight.view.wheelview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.weight.view.wheelview.adapter.WheelAdapter;

/**
 * A wheel picker: the current item in the middle with its neighbours above and below; dragging
 * moves the selection one item per row height.
 */
public class WheelView extends View {

    /**
     * With 5, the draw loop runs i from -2 to 2 around the current row.
     */
    private static final int VISIBLE_ITEMS = 5;

    private WheelAdapter adapter;
    private int currentItem;
    private boolean cyclic;
    private String label;
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private float lineSpacing;
    /**
     * downY and downItem are a snapshot taken on ACTION_DOWN; each later move is measured from it,
     * not from the previous event.
     */
    private float downY;
    private int downItem;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.pickerview);
        cyclic = a.getBoolean(R.styleable.pickerview_wheelview_cyclic, false);
        label = a.getString(R.styleable.pickerview_wheelview_label);
        float textSize = a.getDimension(R.styleable.pickerview_wheelview_textSize, 18 * density);
        centerPaint.setColor(a.getColor(R.styleable.pickerview_wheelview_textColorCenter, 0xFF2A2A2A));
        outPaint.setColor(a.getColor(R.styleable.pickerview_wheelview_textColorOut, 0xFFA8A8A8));
        dividerPaint.setColor(a.getColor(R.styleable.pickerview_wheelview_dividerColor, 0xFFD5D5D5));
        // The default of 2 makes each row twice the text height: 18dp text at density 2 is 36px,
        // giving 72px rows and a 360px view.
        lineSpacing = a.getFloat(R.styleable.pickerview_wheelview_lineSpacingMultiplier, 2f);
        a.recycle();
        centerPaint.setTextSize(textSize);
        outPaint.setTextSize(textSize);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // A new adapter always starts at its first item, so call setCurrentItem after setAdapter.
        setCurrentItem(0);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        // Clamps to the list: with 10 items, 12 becomes 9 and -3 becomes 0; no adapter or no items
        // gives 0.
        currentItem = count == 0 ? 0 : Math.max(0, Math.min(count - 1, item));
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * The adapter's item at the current position.
     */
    public Object getData() {
        return adapter == null ? null : adapter.getItem(currentItem);
    }

    private float rowHeight() {
        return centerPaint.getTextSize() * lineSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (rowHeight() * VISIBLE_ITEMS);
        // resolveSize keeps the five-row height unless the parent demands an exact or smaller
        // size.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        canvas.drawLine(0, centerY - row / 2, getWidth(), centerY - row / 2, dividerPaint);
        canvas.drawLine(0, centerY + row / 2, getWidth(), centerY + row / 2, dividerPaint);
        for (int i = -VISIBLE_ITEMS / 2; i <= VISIBLE_ITEMS / 2; i++) {
            int index = currentItem + i;
            if (cyclic) {
                // The double modulo keeps the index non-negative: with 10 items, -2 gives (-2 % 10
                // + 10) % 10 = 8.
                index = (index % count + count) % count;
            } else if (index < 0 || index >= count) {
                // Without cycling, rows past either end of the list are left blank.
                continue;
            }
            String text = String.valueOf(adapter.getItem(index));
            if (i == 0 && label != null) {
                text += label;
            }
            Paint paint = i == 0 ? centerPaint : outPaint;
            // ascent is negative, so subtracting half of descent + ascent centres the glyphs on
            // the row's middle line.
            canvas.drawText(text, x, centerY + i * row - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downItem = currentItem;
                // Keeps scrolling parents from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                int count = adapter.getItemsCount();
                // Dragging upward moves to later items: from item 3, an 80px upward drag with 72px
                // rows rounds 1.11 to 1, giving item 4.
                int item = downItem + Math.round((downY - event.getY()) / rowHeight());
                setCurrentItem(cyclic ? (item % count + count) % count : item);
                return true;
            default:
                // Cancel and other actions go to View's own handling.
                return super.onTouchEvent(event);
        }
    }
}
