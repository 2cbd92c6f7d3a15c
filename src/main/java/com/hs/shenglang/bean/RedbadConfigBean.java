package com.hs.shenglang.bean;

/**
 * Fee settings as decimal text: redbag_percent and withdraw_percent are percentages,
 * redbag_ratio the rate a red pack is paid out at.
 */
public class RedbadConfigBean {

    private String redbag_percent;
    private String redbag_ratio;
    private String withdraw_percent;

    public String getRedbag_percent() {
        return redbag_percent;
    }

    public String getRedbag_ratio() {
        return redbag_ratio;
    }

    public String getWithdraw_percent() {
        return withdraw_percent;
    }
}
