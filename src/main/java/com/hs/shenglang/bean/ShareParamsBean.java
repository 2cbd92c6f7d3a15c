/*
 * Holds the fields of one share: the link, title, description and image URL, plus the app id the
 * share is sent under. All are read-only text.
 */
package com.hs.shenglang.bean;

/**
 * What a WeChat share sends.
 */
public class ShareParamsBean {

    private String link;
    private String title;
    private String desc;
    private String image_url;
    private String wx_appid;

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getWx_appid() {
        return wx_appid;
    }
}
