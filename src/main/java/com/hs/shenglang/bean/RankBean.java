/*
 * Holds one ranking entry: a member's id, uid, nickname, avatar url, reward and charm levels, and
 * a single numerical score. It is a Serializable field holder with getters and setters, plus
 * getNumericalValue, which returns the score as text.
 */
package com.hs.shenglang.bean;

import java.io.Serializable;

public class RankBean implements Serializable {

    private int member_reward_level;
    private int member_charm_level;
    private int member_id;
    private int member_uid;
    private String member_nickname;
    private String member_avatar_url;
    /**
     * This is the only score field. getNumerical returns it as an int and getNumericalValue
     * returns it as text.
     */
    private int numerical;
    public int getMember_reward_level() {
        return member_reward_level;
    }

    public void setMember_reward_level(int member_reward_level) {
        this.member_reward_level = member_reward_level;
    }

    public int getMember_charm_level() {
        return member_charm_level;
    }

    public void setMember_charm_level(int member_charm_level) {
        this.member_charm_level = member_charm_level;
    }

    public int getMember_id() {
        return member_id;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public int getMember_uid() {
        return member_uid;
    }

    public void setMember_uid(int member_uid) {
        this.member_uid = member_uid;
    }

    public String getMember_nickname() {
        return member_nickname;
    }

    public void setMember_nickname(String member_nickname) {
        this.member_nickname = member_nickname;
    }

    public String getMember_avatar_url() {
        return member_avatar_url;
    }

    public void setMember_avatar_url(String member_avatar_url) {
        this.member_avatar_url = member_avatar_url;
    }

    public int getNumerical() {
        return numerical;
    }

    /**
     * numerical + "" already builds the decimal string, and String.valueOf hands that String back
     * unchanged. So 9800 gives "9800" and 0 gives "0".
     */
    public String getNumericalValue() {
        return String.valueOf(numerical + "");
    }


    public void setNumerical(int numerical) {
        this.numerical = numerical;
    }
}
