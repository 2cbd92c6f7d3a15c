package com.hs.shenglang.bean;

/**
 * One message of the customer service chat history, with the chat accounts of sender and
 * receiver. add_time is in seconds.
 */
public class ServiceChatHistrotyBean {

    private int id;
    private String from_account;
    private String to_account;
    private String content;
    private int add_time;

    public String getFrom_account() {
        return from_account;
    }

    public String getContent() {
        return content;
    }

    public int getAdd_time() {
        return add_time;
    }
}
