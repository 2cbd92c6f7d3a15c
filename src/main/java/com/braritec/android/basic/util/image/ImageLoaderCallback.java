package com.braritec.android.basic.util.image;

/**
 * Told how an ImageLoader load ended.
 */
public interface ImageLoaderCallback<T> {
    void onSuccess(T... args);

    void onFailure(T... args);
}
