/*
 * Draws a grey full ring and, over it, an accent arc that starts at twelve o'clock and sweeps the
 * clamped progress as a share of 360 degrees. setProgress stores the value and posts a redraw.
 * onDraw recomputes the largest centred square on every pass.
 */
package com.prisanex.hola.view.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top as the progress (0-100) grows.
 */
public class CircleProgressBar extends View {
    private static final int TRACK_COLOR = 0xFFDDDDDD;
    private static final int PROGRESS_COLOR = 0xFFE94E77;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke is 4 dp wide, and the round caps give the progress arc rounded ends.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    /** Safe to call from any thread. */
    public void setProgress(int progress) {
        // Values are clamped, so -5 becomes 0 and 150 becomes 100.
        this.progress = Math.max(0, Math.min(100, progress));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the whole stroke inside the square. A 100 px square
        // with an 8 px stroke gives an oval from 4 to 96.
        float half = paint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        oval.set(left + half, top + half, left + size - half, top + size - half);
        paint.setColor(TRACK_COLOR);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(PROGRESS_COLOR);
        // -90 degrees is the top, so a progress of 25 sweeps 90 degrees to three o'clock.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, paint);
    }
}
