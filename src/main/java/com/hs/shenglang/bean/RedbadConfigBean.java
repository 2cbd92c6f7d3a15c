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

    public void setRedbag_percent(String redbag_percent) {
        this.redbag_percent = redbag_percent;
    }

    public String getRedbag_ratio() {
        return redbag_ratio;
    }

    public void setRedbag_ratio(String redbag_ratio) {
        this.redbag_ratio = redbag_ratio;
    }

    public String getWithdraw_percent() {
        return withdraw_percent;
    }

    public void setWithdraw_percent(String withdraw_percent) {
        this.withdraw_percent = withdraw_percent;
    }
}
