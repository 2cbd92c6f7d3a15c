package com.braritec.android.ui.bean;

import java.io.Serializable;

/**
 * One page of ImageFragment: an image from a URL or, when imageUrlRes is not 0, from a resource,
 * shown at width x height (raw layout values), with or without a close button.
 */
public class ImageDialogBean implements Serializable {
    private String imageUrl;
    private int imageUrlRes;
    private int width;
    private int height;
    private boolean showClose;

    public String getImageUrl() {
        return imageUrl;
    }

    public int getImageUrlRes() {
        return imageUrlRes;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isShowClose() {
        return showClose;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageUrlRes(int imageUrlRes) {
        this.imageUrlRes = imageUrlRes;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }
}
