/*
 * Holds one guild member for display, read through getters only. With no setters, the fields keep
 * their defaults of 0 or null unless filled from outside.
 */
package com.hs.shenglang.bean;

/**
 * One member of a guild.
 */
public class MemberBean {

    private int member_id;
    private String nickname;
    private String avatar_url;
    private int age;
    private int gender;

    public int getMember_id() {
        return member_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public int getAge() {
        return age;
    }

    public int getGender() {
        return gender;
    }
}
