/*
 * Holds one payment choice as shown to the user: its id, display name and icon URL, all read-only.
 */
package com.hs.shenglang.bean;

/**
 * One payment method.
 */
public class PaymentMethodsBean {

    private int id;
    private String name;
    private String icon_url;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon_url() {
        return icon_url;
    }
}
