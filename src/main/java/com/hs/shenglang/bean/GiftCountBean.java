package com.hs.shenglang.bean;

/**
 * One choice of how many gifts to give, with its caption.
 */
public class GiftCountBean {

    private int countNum;
    private String countDescribe;

    public GiftCountBean(int countNum, String countDescribe) {
        this.countNum = countNum;
        this.countDescribe = countDescribe;
    }

    public int getCountNum() {
        return countNum;
    }

    public String getCountDescribe() {
        return countDescribe;
    }
}
