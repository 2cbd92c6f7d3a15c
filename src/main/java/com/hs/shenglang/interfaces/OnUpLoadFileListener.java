package com.hs.shenglang.interfaces;

import com.hs.shenglang.bean.ImageBean;

import java.util.List;

/**
 * Outcome of a file upload. onComplete gets one ImageBean per uploaded file and the uploaded
 * paths joined into one string.
 */
public interface OnUpLoadFileListener {

    void onComplete(List<ImageBean> imageBeans, String paths);

    void onFilesEmpty();

    void onFailUploadFile(String error);
}
