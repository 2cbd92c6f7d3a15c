package com.hs.shenglang.bean;

/**
 * One gift in the member's bag. currency_type is "DIAMOND" or "GOLD"; price is per piece.
 */
public class BagsBean {

    private int product_id;
    private String name;
    private String icon_url;
    private int num;
    private int price;
    private String currency_type;

    public int getProduct_id() {
        return product_id;
    }

    public String getName() {
        return name;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public int getNum() {
        return num;
    }

    public int getPrice() {
        return price;
    }

    public String getCurrency_type() {
        return currency_type;
    }
}
