package com.hs.shenglang.bean;

/**
 * A created payment order: the pay page URL and the payment SDK code.
 */
public class OrderPaymentBean {

    private String request_url;
    private String sdk_code;

    public String getRequest_url() {
        return request_url;
    }

    public void setRequest_url(String request_url) {
        this.request_url = request_url;
    }

    public String getSdk_code() {
        return sdk_code;
    }

    public void setSdk_code(String sdk_code) {
        this.sdk_code = sdk_code;
    }
}
