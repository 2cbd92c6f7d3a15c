package com.braritec.android.basic.util.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Loads images into views with Glide. The model is anything Glide takes: a URL or path string, a
 * resource id as Integer, a Uri or a File.
 */
public final class ImageLoader {
    private static final ImageLoader sInstance = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return sInstance;
    }

    /**
     * The first resource id, when given, shows while loading; the second, or else the first, shows
     * when the load fails. The view is an ImageView, also when a caller holds it as a View.
     */
    public void load(Context context, Object model, View imageView, int... placeholders) {
        RequestBuilder<Drawable> request = Glide.with(context).load(model);
        if (placeholders.length > 0) {
            request = request.placeholder(placeholders[0])
                    .error(placeholders[placeholders.length > 1 ? 1 : 0]);
        }
        request.into((ImageView) imageView);
    }

    public void load(Context context, Object model, ImageView imageView, final ImageLoaderCallback<ImageResult> callback) {
        Glide.with(context).load(model).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                callback.onFailure(new ImageResult(null, e));
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                callback.onSuccess(new ImageResult(resource, null));
                return false;
            }
        }).into(imageView);
    }
}
