/*
 * Stand-in for Sketch (me.panpf.sketch), which is not served: zooms and pans a SketchImageView through its image matrix. The image is first placed as the
 * view's scale type says (FIT_CENTER or CENTER_CROP; any other type as FIT_CENTER), or in read
 * mode, for an image taller than the view, filling its width from the top. A double tap steps
 * through the ZoomScales and back, two fingers pinch between the smallest and largest step, one
 * finger pans, and a single tap clicks the view. While zoomed in, the parent may not take the
 * touch.
 */
package me.panpf.sketch.zoom;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;
import android.widget.ImageView;

public class ImageZoomer {
    private final ImageView view;
    private final Matrix matrix = new Matrix();
    private final RectF bounds = new RectF();
    private final float[] values = new float[9];
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaleGestures;
    private ImageView.ScaleType scaleType;
    private ZoomScales zoomScales = new AdaptiveTwoLevelScales();
    private boolean readMode;
    private float baseScale = 1f, fitScale = 1f, fillScale = 1f;

    public ImageZoomer(final ImageView view, ImageView.ScaleType scaleType) {
        this.view = view;
        this.scaleType = scaleType;
        gestures = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return view.performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoomTo(nextScale(), e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                matrix.postTranslate(-dx, -dy);
                apply();
                return true;
            }
        });
        scaleGestures = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(scale() * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public ZoomScales getZoomScales() {
        return zoomScales;
    }

    public void setZoomScales(ZoomScales zoomScales) {
        this.zoomScales = zoomScales;
        reset();
    }

    public boolean isReadMode() {
        return readMode;
    }

    public void setReadMode(boolean readMode) {
        this.readMode = readMode;
        reset();
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        reset();
    }

    /** Places the image afresh, as for a new image or view size. */
    public void reset() {
        matrix.reset();
        Drawable d = view.getDrawable();
        int vw = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        int vh = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && vw > 0 && vh > 0) {
            float sx = vw / (float) d.getIntrinsicWidth(), sy = vh / (float) d.getIntrinsicHeight();
            fitScale = Math.min(sx, sy);
            fillScale = Math.max(sx, sy);
            boolean read = readMode && sx > sy;
            baseScale = read ? sx : scaleType == ImageView.ScaleType.CENTER_CROP ? fillScale : fitScale;
            matrix.setScale(baseScale, baseScale);
            matrix.postTranslate((vw - d.getIntrinsicWidth() * baseScale) / 2,
                    read ? 0 : (vh - d.getIntrinsicHeight() * baseScale) / 2);
        }
        apply();
    }

    public boolean onTouchEvent(MotionEvent event) {
        scaleGestures.onTouchEvent(event);
        if (!scaleGestures.isInProgress()) gestures.onTouchEvent(event);
        ViewParent parent = view.getParent();
        if (parent != null) parent.requestDisallowInterceptTouchEvent(scaleGestures.isInProgress() || scale() > baseScale * 1.01f);
        return true;
    }

    private float nextScale() {
        for (float s : zoomScales.getZoomScales(fitScale, fillScale)) if (s > scale() * 1.01f) return s;
        return baseScale;
    }

    private void zoomTo(float target, float focusX, float focusY) {
        float[] steps = zoomScales.getZoomScales(fitScale, fillScale);
        target = Math.max(Math.min(steps[0], baseScale), Math.min(target, Math.max(steps[steps.length - 1], baseScale)));
        float factor = target / scale();
        matrix.postScale(factor, factor, focusX - view.getPaddingLeft(), focusY - view.getPaddingTop());
        apply();
    }

    private float scale() {
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void apply() {
        Drawable d = view.getDrawable();
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            bounds.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            matrix.mapRect(bounds);
            matrix.postTranslate(shift(bounds.left, bounds.right, view.getWidth() - view.getPaddingLeft() - view.getPaddingRight()),
                    shift(bounds.top, bounds.bottom, view.getHeight() - view.getPaddingTop() - view.getPaddingBottom()));
        }
        view.setImageMatrix(matrix);
    }

    /** How far to move an image edge pair so it is centred if it fits, or leaves no gap if it does not. */
    private static float shift(float start, float end, int size) {
        if (end - start <= size) return (size - (end - start)) / 2 - start;
        if (start > 0) return -start;
        return end < size ? size - end : 0;
    }
}
