/*
 * A Glide transformation that centre-crops to the requested size, then rounds all corners by a
 * fixed pixel radius.
 */
package com.zallevik.meldanex.tigerobobaselib.utils.transformations;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/** Centre-crops the image to the target size and rounds all four corners by radiusDp dp. */
public class GlideRoundTransform extends BitmapTransformation {
    private final int radiusPx;

    public GlideRoundTransform(int radiusDp) {
        // Converted once with the system density: 8 dp at density 3 gives 24 px.
        radiusPx = Math.round(Resources.getSystem().getDisplayMetrics().density * radiusDp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first puts the rounded corners on the final frame; rounding first would let the
        // crop cut them away.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radiusPx);
    }

    @Override
    public boolean equals(Object o) {
        // Two instances match only with the same pixel radius, so hashCode and the disk key also
        // carry it and each radius is cached apart.
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radiusPx == radiusPx;
    }

    @Override
    public int hashCode() {
        return GlideRoundTransform.class.hashCode() * 31 + radiusPx;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("tigerobobaselib.GlideRoundTransform" + radiusPx).getBytes());
    }
}
