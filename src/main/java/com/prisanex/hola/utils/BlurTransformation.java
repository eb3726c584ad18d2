/*
 * Blurs images inside Glide's pipeline. transform draws the source into a pooled bitmap 1/sampling
 * its size, runs two horizontal-and-vertical rounds of boxBlur over its pixel array and writes the
 * pixels back, so the result is smaller than the source by the sampling factor. equals, hashCode
 * and updateDiskCacheKey are all built from radius and sampling, so Glide caches each pair of
 * values separately.
 */
package com.prisanex.hola.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide transformation that shrinks the image by sampling and blurs it with repeated box blurs.
 */
public class BlurTransformation extends BitmapTransformation {
    /**
     * Both hashCode and the disk cache key start from this string, so changing it changes every
     * cached key for this transformation.
     */
    private static final String ID = "com.prisanex.hola.utils.BlurTransformation.1";

    private final int radius;
    private final int sampling;

    public BlurTransformation(Context context, int radius, int sampling) {
        this.radius = radius;
        // A sampling below 1 becomes 1, which keeps the divisions in transform from dividing by
        // zero.
        this.sampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Integer division shrinks the size, e.g. a 1080x1920 source with sampling 4 gives
        // 270x480, and max(1, ...) keeps a tiny source at least one pixel wide.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setDensity(toTransform.getDensity());
        Canvas canvas = new Canvas(bitmap);
        // The canvas is scaled by 1/sampling so that drawing the source at its full size fills the
        // smaller bitmap, and the filter flag smooths the downscale.
        canvas.scale(1f / sampling, 1f / sampling);
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));

        // The pixels are read once into a packed ARGB array, and each blur pass works on that
        // array in place.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // two rounds of horizontal + vertical box blur come close to a gaussian blur
        for (int i = 0; i < 2; i++) {
            boxBlur(pixels, width, height, radius, true);
            boxBlur(pixels, width, height, radius, false);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    private static void boxBlur(int[] px, int w, int h, int r, boolean horizontal) {
        // A radius below 1 leaves the pixels unchanged.
        if (r < 1) return;
        // One routine serves both directions: a horizontal pass walks each of the h rows with step
        // 1, and a vertical pass walks each of the w columns with step w.
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        int step = horizontal ? 1 : w;
        int div = 2 * r + 1;
        // Results go into out and are copied back only after the whole line is done, because the
        // sliding sums still read this line's original pixels.
        int[] out = new int[len];
        for (int line = 0; line < lines; line++) {
            int start = horizontal ? line * w : line;
            int a = 0, red = 0, g = 0, b = 0;
            // The first window covers -r..r around index 0, and indexes past the edge are clamped,
            // so with r = 2 the edge pixel px[start] is counted three times.
            for (int i = -r; i <= r; i++) {
                int c = px[start + clamp(i, len) * step];
                a += c >>> 24;
                red += (c >> 16) & 0xff;
                g += (c >> 8) & 0xff;
                b += c & 0xff;
            }
            for (int i = 0; i < len; i++) {
                // Each output is the window's channel sums divided by 2r+1; the window then slides
                // one step by removing the pixel at i-r and adding the one at i+r+1.
                out[i] = ((a / div) << 24) | ((red / div) << 16) | ((g / div) << 8) | (b / div);
                int cOut = px[start + clamp(i - r, len) * step];
                int cIn = px[start + clamp(i + r + 1, len) * step];
                a += (cIn >>> 24) - (cOut >>> 24);
                red += ((cIn >> 16) & 0xff) - ((cOut >> 16) & 0xff);
                g += ((cIn >> 8) & 0xff) - ((cOut >> 8) & 0xff);
                b += (cIn & 0xff) - (cOut & 0xff);
            }
            for (int i = 0; i < len; i++) {
                px[start + i * step] = out[i];
            }
        }
    }

    private static int clamp(int i, int len) {
        // Indexes below 0 map to 0 and indexes at or past len map to len-1, which repeats the edge
        // pixel beyond either end.
        return i < 0 ? 0 : (i >= len ? len - 1 : i);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius
                && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal transformations share a hash.
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + sampling).getBytes(CHARSET));
    }
}
