/*
 * Converts images to bitmaps and scales them down to share thumbnails. Both helpers are stateless
 * and independent, and drawableToBitmap may hand back the drawable's own bitmap instead of a new
 * one.
 */
package com.prisanex.hola.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class BitmapUtils {
    /** Longest side of a share thumbnail, in pixels. */
    private static final int THUMB_SIZE = 150;

    /**
     * Scales the bitmap down so its longer side is at most THUMB_SIZE, keeping its proportions.
     * Returns null for a null bitmap.
     */
    public static Bitmap createBitmapThumbnail(Bitmap bitmap) {
        if (bitmap == null) return null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Math.min(1f, ...) keeps small images at their own size; e.g. a 600x300 bitmap gives
        // scale 150/600 = 0.25 and a 150x75 thumbnail, while a 100x80 one keeps scale 1.
        float scale = Math.min(1f, (float) THUMB_SIZE / Math.max(width, height));
        // Math.max(1, ...) keeps each side at least one pixel, since a thin 3000x5 image scales
        // its short side to 0.25, which rounds to 0.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)),
                Math.max(1, Math.round(height * scale)), true);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A drawable with no intrinsic size reports -1 here, so it is drawn into a 1x1 bitmap.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        // Any drawable that is not fully opaque gets ARGB_8888 so its transparency survives, and
        // opaque ones use the smaller RGB_565.
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // Bounds are set before drawing, or the drawable would draw into whatever bounds it
        // already had.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
