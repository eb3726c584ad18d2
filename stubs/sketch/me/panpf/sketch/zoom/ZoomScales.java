/*
 * Stand-in for Sketch (me.panpf.sketch), which is not served: the zoom steps of an ImageZoomer.
 */
package me.panpf.sketch.zoom;

public interface ZoomScales {
    /**
     * The scales a double tap steps through, smallest first, in screen pixels per image pixel.
     * fitScale shows the whole image in the view; fillScale makes it cover the view.
     */
    float[] getZoomScales(float fitScale, float fillScale);
}
