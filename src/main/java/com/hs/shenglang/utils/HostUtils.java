package com.hs.shenglang.utils;

import com.braritec.android.basic.base.BaseApplication;
import com.hs.shenglang.R;

/**
 * The base URL of the app's backend, ending in "/". It starts as the host_url string resource
 * and setUrl replaces it for the rest of the process (the login screen does so when it finds a
 * working host).
 */
public class HostUtils {
    private static final HostUtils INSTANCE = new HostUtils();

    private volatile String url;

    public static HostUtils getInstance() {
        return INSTANCE;
    }

    public String getUrl() {
        if (url == null) {
            url = BaseApplication.getAppContext().getString(R.string.host_url);
        }
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
