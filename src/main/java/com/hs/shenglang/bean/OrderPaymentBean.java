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

    public String getSdk_code() {
        return sdk_code;
    }
}
