package com.hs.shenglang.bean;

/**
 * One recharge tier: pay amount yuan for diamond diamonds.
 */
public class RechargePriceBean {

    private int id;
    private String amount;
    private int diamond;

    public int getId() {
        return id;
    }

    public String getAmount() {
        return amount;
    }

    public int getDiamond() {
        return diamond;
    }
}
