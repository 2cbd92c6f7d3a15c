/*
 * Carries the record for one mic_num slot of a voice room and the member in it, as plain fields
 * with getters and setters and no logic of its own. Callers build it with the seven-argument
 * constructor. That constructor fills the room, slot, status and member fields and attaches a
 * nested MemberInfoBean. The host, paying and speaker values are then set through setters. Both
 * classes implement Serializable, so a slot and its member info can go through Java serialization
 * together.
 */
package com.hs.shenglang.bean;

import java.io.Serializable;

public class MicSeatsBean implements Serializable {

    /**
     * member_host, paying and speaker are the only fields the constructor leaves out. They start
     * at 0 and change only through their setters.
     */
    private int member_host;
    private int voice_room_id;
    private int mic_num;
    private int status;
    private int online_status;
    private int member_id;
    private int member_type;
    private int paying;

    private int speaker;

    public int getPaying() {
        return paying;
    }

    public void setPaying(int paying) {
        this.paying = paying;
    }

    public int getSpeaker() {
        return speaker;
    }

    public void setSpeaker(int speaker) {
        this.speaker = speaker;
    }

    /**
     * Holds whatever the constructor or setMember_info was given, null included. getMember_info
     * returns this same reference, so changes made through the returned object show up in this
     * slot.
     */
    private MemberInfoBean member_info;

    /**
     * This is the only constructor, so every instance needs all seven values up front and there is
     * no no-argument form. Six of the parameters are ints, so order matters: swapping mic_num and
     * status compiles but stores them crosswise.
     */
    public MicSeatsBean(int voice_room_id, int mic_num, int status, int online_status, int member_id, int member_type, MemberInfoBean member_info) {
        this.voice_room_id = voice_room_id;
        this.mic_num = mic_num;
        this.status = status;
        this.online_status = online_status;
        this.member_id = member_id;
        this.member_type = member_type;
        this.member_info = member_info;
    }

    public int getMember_host() {
        return member_host;
    }

    public void setMember_host(int member_host) {
        this.member_host = member_host;
    }

    public int getVoice_room_id() {
        return voice_room_id;
    }

    public void setVoice_room_id(int voice_room_id) {
        this.voice_room_id = voice_room_id;
    }

    public int getMic_num() {
        return mic_num;
    }

    public void setMic_num(int mic_num) {
        this.mic_num = mic_num;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOnline_status() {
        return online_status;
    }

    public void setOnline_status(int online_status) {
        this.online_status = online_status;
    }

    public int getMember_id() {
        return member_id;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public int getMember_type() {
        return member_type;
    }

    public void setMember_type(int member_type) {
        this.member_type = member_type;
    }

    public MemberInfoBean getMember_info() {
        return member_info;
    }

    public void setMember_info(MemberInfoBean member_info) {
        this.member_info = member_info;
    }

    /**
     * A static nested class, so it holds no reference to a MicSeatsBean and can be built on its
     * own. It must stay Serializable because MicSeatsBean holds one; serializing a slot whose
     * member_info is not serializable throws NotSerializableException.
     */
    public static class MemberInfoBean implements Serializable {

        private int id;
        private int uid;
        private int mute_mic;
        private int gender;
        private int mic_count;
        private String nickname;
        private String avatar_url;

        /**
         * Like the outer class, this type has only a full-argument constructor. nickname and
         * avatar_url are stored exactly as given, null included.
         */
        public MemberInfoBean(int id, int uid, int mute_mic, int gender, int mic_count, String nickname, String avatar_url) {
            this.id = id;
            this.uid = uid;
            this.mute_mic = mute_mic;
            this.gender = gender;
            this.mic_count = mic_count;
            this.nickname = nickname;
            this.avatar_url = avatar_url;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getMute_mic() {
            return mute_mic;
        }

        public void setMute_mic(int mute_mic) {
            this.mute_mic = mute_mic;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public int getMic_count() {
            return mic_count;
        }

        public void setMic_count(int mic_count) {
            this.mic_count = mic_count;
        }
    }
}
