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

    public void setAdd_time(int add_time) {
        this.add_time = add_time;
    }

    public String getChange_type() {
        return change_type;
    }

    public void setChange_type(String change_type) {
        this.change_type = change_type;
    }

    public float getChange_balance() {
        return change_balance;
    }

    public void setChange_balance(float change_balance) {
        this.change_balance = change_balance;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
