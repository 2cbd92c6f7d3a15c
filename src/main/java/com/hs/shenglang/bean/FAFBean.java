/*
 * Holds one row of a friend, follow or fan list. Values are read only through getters. No field
 * has a setter, so each value stays at the Java default of 0 or null unless something outside this
 * class fills the fields.
 */
package com.hs.shenglang.bean;

/**
 * One friend, follow or fan. voice_live_status is 1 while the member is in a room.
 */
public class FAFBean {

    private int member_id;
    private String nickname;
    private String avatar_url;
    private int age;
    private int gender;
    private String sign;
    private int voice_live_status;
    private int voice_room_id;
    private int reward_level;
    private int charm_level;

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

    public String getSign() {
        return sign;
    }

    public int getVoice_live_status() {
        return voice_live_status;
    }

    public int getVoice_room_id() {
        return voice_room_id;
    }

    public int getReward_level() {
        return reward_level;
    }

    public int getCharm_level() {
        return charm_level;
    }
}
