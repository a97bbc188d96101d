/*
 * Draws the current alphabet in equal-height rows down the view and maps a touch's y position to a
 * row. During down and move, the listener hears a letter only when the row changes. Any other
 * action clears the selection and calls onTouchAssortUP. setArabic swaps the Latin list for the
 * Arabic one and redraws.
 */
package com.dalnevik.scentlife.weight.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter index at the side of the area list: touching a letter reports it, lifting the finger
 * reports the end of the touch.
 */
public class AssortView extends View {

    private static final String[] LATIN = "A,B,C,D,E,F,G,H,I,J,K,L,M,N,O,P,Q,R,S,T,U,V,W,X,Y,Z".split(",");
    /**
     * The group letters of the Arabic names (AreaVo.arLetters), each once.
     */
    private static final String[] ARABIC = "آ,ب,ت,ج,د,ر,ز,س,ص,ط,ع,غ,ف,ك,ل,م,ن,ه".split(",");

    private String[] letters = LATIN;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchAssortListener onTouchAssortListener;
    /**
     * -1 means no row is selected, so the first row touched is always reported.
     */
    private int selectIndex = -1;

    public AssortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF666666);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 is scaled to pixels with scaledDensity, so the letters follow the user's font size
        // setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setArabic() {
        letters = ARABIC;
        invalidate();
    }

    public void setOnTouchAssortListener(OnTouchAssortListener onTouchAssortListener) {
        this.onTouchAssortListener = onTouchAssortListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = (float) getHeight() / letters.length;
        for (int i = 0; i < letters.length; i++) {
            // The baseline is the row's bottom raised by half the gap between row height and text
            // size. For example, 520px and 26 letters give 20px rows; with 18px text, letter 0
            // sits at 20 - 1 = 19.
            canvas.drawText(letters[i], getWidth() / 2f, height * (i + 1) - (height - paint.getTextSize()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Maps y to a row: y 130 in a 520px view with 26 letters gives 6.5, truncated to 6 ("G").
        // Touches above or below the view give indexes that the range check below skips.
        int index = (int) (event.getY() / getHeight() * letters.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != selectIndex && index >= 0 && index < letters.length) {
                    selectIndex = index;
                    if (onTouchAssortListener != null)
                        onTouchAssortListener.onTouchAssortListener(letters[index]);
                }
                return true;
            default:
                // Up, cancel and every other action land here and end the touch.
                selectIndex = -1;
                if (onTouchAssortListener != null)
                    onTouchAssortListener.onTouchAssortUP();
                return true;
        }
    }

    public interface OnTouchAssortListener {
        void onTouchAssortListener(String letter);

        void onTouchAssortUP();
    }
}
