/*
 * Glide transformation that rounds each corner by its own radius in pixels, clockwise from top
 * left. The radii also form the disk-cache key and the equality, so images with different radii
 * are cached apart and equal ones share entries.
 */
package com.github.tvbox.osc.util;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;
import java.util.Arrays;

//圆角图片，半径单位px
public class RoundBitmapTransformation extends BitmapTransformation {
    private final float[] radii;

    public RoundBitmapTransformation(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        radii = new float[]{topLeft, topRight, bottomRight, bottomLeft};
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored, so the corners are cut on the bitmap as decoded.
        return TransformationUtils.roundedCorners(pool, toTransform, radii[0], radii[1], radii[2], radii[3]);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key text looks like RoundBitmapTransformation[8.0, 8.0, 0.0, 0.0], so any change to
        // a radius gives a new cache entry.
        messageDigest.update(("RoundBitmapTransformation" + Arrays.toString(radii)).getBytes());
    }

    @Override
    public boolean equals(Object o) {
        // This must agree with hashCode and the cache key, because Glide compares transformations
        // when it matches cached images.
        return o instanceof RoundBitmapTransformation t && Arrays.equals(radii, t.radii);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(radii);
    }
}
