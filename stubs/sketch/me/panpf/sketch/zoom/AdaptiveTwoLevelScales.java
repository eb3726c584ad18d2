/*
 * Stand-in for Sketch (me.panpf.sketch), which is not served: two zoom steps, the whole image and then the view filled, or twice the first step where
 * filling the view would hardly enlarge it.
 */
package me.panpf.sketch.zoom;

public class AdaptiveTwoLevelScales implements ZoomScales {
    @Override
    public float[] getZoomScales(float fitScale, float fillScale) {
        return new float[]{fitScale, fillScale > fitScale * 1.2f ? fillScale : fitScale * 2};
    }
}
