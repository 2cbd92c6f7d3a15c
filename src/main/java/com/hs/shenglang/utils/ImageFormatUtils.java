package com.hs.shenglang.utils;

import android.text.TextUtils;

/**
 * Picture URLs for lists and avatars. Pictures the app uploads live under the backend's
 * "upload/" path; an upload path the server hands back without a host ("upload/avatar/a.jpg")
 * becomes a full URL on the current host. Full URLs and empty values pass unchanged.
 */
public class ImageFormatUtils {

    public static String getImageFormatSizeStr(String url) {
        if (TextUtils.isEmpty(url) || url.contains("://")) {
            return url;
        }
        return HostUtils.getInstance().getUrl() + (url.startsWith("/") ? url.substring(1) : url);
    }
}
