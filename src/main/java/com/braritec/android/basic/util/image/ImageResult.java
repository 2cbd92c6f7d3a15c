package com.braritec.android.basic.util.image;

import android.graphics.drawable.Drawable;

/**
 * The outcome of one load: the drawable shown, or the reason the load failed.
 */
public class ImageResult {
    private final Drawable drawable;
    private final Exception exception;

    public ImageResult(Drawable drawable, Exception exception) {
        this.drawable = drawable;
        this.exception = exception;
    }
}
