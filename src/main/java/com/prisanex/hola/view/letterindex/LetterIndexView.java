/*
 * Draws a fixed column of 27 index labels, each in an equal slice of the padded height, and maps
 * touches back to a slice. onTouchEvent turns the finger's y into an index, clamps it, stores it
 * in touchIndex and tells the listener. onDraw paints the label at touchIndex in bold and the
 * accent colour. setTouchIndex writes the same touchIndex from code, so the highlight can move
 * without a callback.
 */
package com.prisanex.hola.view.letterindex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical A-Z (and "#") index bar. Touching or sliding over it reports the letter under the
 * finger; setTouchIndex highlights a letter without reporting it.
 */
public class LetterIndexView extends View {
    /**
     * There are 27 labels, and their order is the order of the slices from top to bottom.
     */
    private static final String[] WORDS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private static final int NORMAL_COLOR = 0xFF666666;
    private static final int SELECTED_COLOR = 0xFFE94E77;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no label is highlighted. The value stays on the last touched label after the finger
     * lifts.
     */
    private int touchIndex = -1;
    private onWordsChangeListener listener;

    public interface onWordsChangeListener {
        void wordsChange(String words);
    }

    public LetterIndexView(Context context) {
        this(context, null);
    }

    public LetterIndexView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterIndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnWordsChangeListener(onWordsChangeListener listener) {
        this.listener = listener;
    }

    /**
     * A word not in WORDS leaves the highlight as it is. The view redraws only when the index
     * actually changes.
     */
    public void setTouchIndex(String word) {
        for (int i = 0; i < WORDS.length; i++) {
            if (WORDS[i].equals(word)) {
                if (touchIndex != i) {
                    touchIndex = i;
                    invalidate();
                }
                return;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, a height of 540 px with no padding gives 20 px per slice.
        float cell = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / WORDS.length;
        // Text is 80% of a slice but no larger than 12sp, so 20 px slices get 16 px text unless
        // 12sp is smaller.
        paint.setTextSize(Math.min(cell * 0.8f, 12 * getResources().getDisplayMetrics().scaledDensity));
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < WORDS.length; i++) {
            boolean selected = i == touchIndex;
            paint.setColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
            paint.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            float centerY = getPaddingTop() + cell * i + cell / 2;
            // Subtracting the middle of ascent and descent centres the glyphs on centerY rather
            // than setting their baseline there.
            canvas.drawText(WORDS[i], x, centerY - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float cell = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / WORDS.length;
                // The cast truncates: with 20 px slices, y = 45 gives index 2 ("C"). The clamp
                // maps touches above the first slice to "A" and below the last to "#".
                int index = (int) ((event.getY() - getPaddingTop()) / cell);
                index = Math.max(0, Math.min(WORDS.length - 1, index));
                // MOVE reports only when the slice changes, while DOWN always reports, even on the
                // letter already highlighted.
                if (index != touchIndex || event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchIndex = index;
                    invalidate();
                    if (listener != null) listener.wordsChange(WORDS[index]);
                }
                // Consuming DOWN is what makes the view receive the MOVE events that follow.
                return true;
        }
        return super.onTouchEvent(event);
    }
}
