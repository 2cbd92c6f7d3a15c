package com.hs.shenglang.bean;

/**
 * One row of an account history: a diamond or gold balance change, or a withdrawal order.
 * change_type is "ADD" for income and anything else for spending; status is the withdrawal
 * state (WAITTING, CANCEL, PASS, REJECT, SUCCESS, FAIL). add_time is in seconds.
 */
public class AccountDetailBean {

    private int add_time;
    private String change_type;
    private float change_balance;
    private String description;
    private String order_no;
    private String amount;
    private String status;

    public int getAdd_time() {
        return add_time;
    }

    public String getChange_type() {
        return change_type;
    }

    public float getChange_balance() {
        return change_balance;
    }

    public String getDescription() {
        return description;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }
}
