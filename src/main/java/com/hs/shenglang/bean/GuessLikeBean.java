/*
 * Holds one member shown in a room's user list or in the guess-you-like list, with every field
 * readable through a getter. Of all the fields only mic_num has a setter, so it is the one value
 * local code can change after the bean is filled.
 */
package com.hs.shenglang.bean;

/**
 * One member in a room (room user list and "guess you like"). mic_num is 0 when off mic.
 */
public class GuessLikeBean {

    private int member_id;
    private String member_nickname;
    private String member_avatar_url;
    private int member_type;
    private int mic_num;
    private int age;
    private int gender;
    private int reward_level;
    private int charm_level;
    private int voice_room_id;

    public int getMember_id() {
        return member_id;
    }

    public String getMember_nickname() {
        return member_nickname;
    }

    public String getMember_avatar_url() {
        return member_avatar_url;
    }

    public int getMember_type() {
        return member_type;
    }

    public int getMic_num() {
        return mic_num;
    }

    /**
     * Setting 0 marks the member as off mic, matching the class rule, without touching any other
     * field.
     */
    public void setMic_num(int mic_num) {
        this.mic_num = mic_num;
    }

    public int getAge() {
        return age;
    }

    public int getGender() {
        return gender;
    }

    public int getReward_level() {
        return reward_level;
    }

    public int getCharm_level() {
        return charm_level;
    }

    public int getVoice_room_id() {
        return voice_room_id;
    }
}
