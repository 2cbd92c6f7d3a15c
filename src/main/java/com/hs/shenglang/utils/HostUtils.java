package com.hs.shenglang.utils;

import com.braritec.android.basic.base.BaseApplication;
import com.hs.shenglang.R;

/**
 * The base URL of the app's backend, ending in "/". It starts as the host_url string resource
 * and setUrl replaces it for the rest of the process (the login screen does so when it finds a
 * working host). The list of backup hosts is fetched from the host_list_url resource, or from
 * what setListUrl gives.
 */
public class HostUtils {
    private static final HostUtils INSTANCE = new HostUtils();

    private volatile String url;
    private volatile String listUrl;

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

    public String getListUrl() {
        if (listUrl == null) {
            listUrl = BaseApplication.getAppContext().getString(R.string.host_list_url);
        }
        return listUrl;
    }

    public void setListUrl(String listUrl) {
        this.listUrl = listUrl;
    }
}
