package com.hs.shenglang.bean;

/**
 * An uploaded picture: url to show it, path to send back to the server.
 */
public class ImageBean {

    private String url;
    private String path;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
