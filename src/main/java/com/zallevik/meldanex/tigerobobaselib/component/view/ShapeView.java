/*
 * Builds a GradientDrawable from five fields and installs it as the background. This happens in
 * the constructor from styled attributes, again in every setter, and on each size change while in
 * round mode. Round mode needs the view's size, so at construction its radius is 0 and the real
 * one arrives with onSizeChanged.
 */
package com.zallevik.meldanex.tigerobobaselib.component.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zallevik.meldanex.tigerobobaselib.R;

/**
 * A TextView drawn on a shape: a fill colour (android:background's colour when none is given), a
 * stroke of a colour and width, and corners of sv_radius, or fully round ends (a circle when
 * square) when sv_mShapeMode is 1. The XML attributes are in res/values/attrs_shape_view.xml; each
 * setter redraws the shape.
 */
public class ShapeView extends TextView {
    /**
     * Any other sv_mShapeMode value uses sv_radius for the corners.
     */
    public static final int MODE_ROUND = 1;

    private int sv_fillColor;
    private int sv_strokeColor;
    private int sv_strokeWidth;
    private float sv_radius;
    private int sv_mShapeMode;

    public ShapeView(Context context) {
        this(context, null);
    }

    public ShapeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ShapeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapeView);
        // Read before the new shape replaces the background. A background that is not a plain
        // colour, such as an image, gives 0 (transparent) as the default fill.
        int background = getBackground() instanceof ColorDrawable ? ((ColorDrawable) getBackground()).getColor() : 0;
        sv_fillColor = a.getColor(R.styleable.ShapeView_sv_fillColor, background);
        // Stroke colour and width both default to 0 when unset, so no stroke shows.
        sv_strokeColor = a.getColor(R.styleable.ShapeView_sv_strokeColor, 0);
        sv_strokeWidth = a.getDimensionPixelSize(R.styleable.ShapeView_sv_strokeWidth, 0);
        sv_radius = a.getDimension(R.styleable.ShapeView_sv_radius, 0);
        sv_mShapeMode = a.getInt(R.styleable.ShapeView_sv_mShapeMode, 0);
        // Every value is read before the TypedArray is recycled.
        a.recycle();
        updateShape();
    }

    private void updateShape() {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(sv_fillColor);
        shape.setStroke(sv_strokeWidth, sv_strokeColor);
        // In round mode, a 200x80 px view gets a radius of 40, giving half-circle ends, and a
        // 100x100 view becomes a circle. Before layout both sizes are 0.
        shape.setCornerRadius(sv_mShapeMode == MODE_ROUND ? Math.min(getWidth(), getHeight()) / 2f : sv_radius);
        setBackground(shape);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Other modes use a fixed radius, so only round mode needs rebuilding on resize.
        if (sv_mShapeMode == MODE_ROUND) updateShape();
    }

    public int getSv_fillColor() {
        return sv_fillColor;
    }

    public void setSv_fillColor(int sv_fillColor) {
        this.sv_fillColor = sv_fillColor;
        updateShape();
    }

    public int getSv_strokeColor() {
        return sv_strokeColor;
    }

    public void setSv_strokeColor(int sv_strokeColor) {
        this.sv_strokeColor = sv_strokeColor;
        updateShape();
    }

    public int getSv_strokeWidth() {
        return sv_strokeWidth;
    }

    public void setSv_strokeWidth(int sv_strokeWidth) {
        this.sv_strokeWidth = sv_strokeWidth;
        updateShape();
    }

    public int getSv_mShapeMode() {
        return sv_mShapeMode;
    }

    /**
     * Switching to round mode after layout takes effect at once, since getWidth and getHeight are
     * known by then.
     */
    public void setSv_mShapeMode(int sv_mShapeMode) {
        this.sv_mShapeMode = sv_mShapeMode;
        updateShape();
    }
}
