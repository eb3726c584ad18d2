/*
 * Stand-in for Sketch (me.panpf.sketch), which is not served: an ImageView that shows an image address or file path through Glide and, once zoom is
 * enabled, zooms and pans it with an ImageZoomer; the scale type set on it then places the image
 * inside the zoomer.
 */
package me.panpf.sketch;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import me.panpf.sketch.zoom.ImageZoomer;

public class SketchImageView extends ImageView {
    private ImageZoomer zoomer;

    public SketchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void displayImage(String uri) {
        Glide.with(getContext()).load(uri).into(this);
    }

    public void setZoomEnabled(boolean enabled) {
        if (enabled == (zoomer != null)) return;
        if (enabled) {
            zoomer = new ImageZoomer(this, getScaleType());
            super.setScaleType(ScaleType.MATRIX);
            zoomer.reset();
        } else {
            ScaleType scaleType = zoomer.getScaleType();
            zoomer = null;
            super.setScaleType(scaleType);
        }
    }

    public ImageZoomer getZoomer() {
        return zoomer;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (zoomer != null) zoomer.setScaleType(scaleType);
        else super.setScaleType(scaleType);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (zoomer != null) zoomer.reset();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (zoomer != null) zoomer.reset();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (zoomer != null) zoomer.reset();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return zoomer != null ? zoomer.onTouchEvent(event) : super.onTouchEvent(event);
    }
}
