/*
 * Holds one ban entry and its member profile; both classes are Serializable, which lets the entry
 * be put in an Intent extra or Bundle.
 */
package com.hs.shenglang.bean;

import java.io.Serializable;

/**
 * One member banned from a room, with that member's profile in member_info.
 */
public class BanListBean implements Serializable {

    private int voice_room_id;
    /**
     * member_id and member_info are separate fields; nothing here ties them together.
     */
    private int member_id;
    private MemberInfoBean member_info;

    public int getVoice_room_id() {
        return voice_room_id;
    }

    public int getMember_id() {
        return member_id;
    }

    public MemberInfoBean getMember_info() {
        return member_info;
    }

    /**
     * Must stay Serializable: the outer bean holds it, and serializing would otherwise throw
     * NotSerializableException.
     */
    public static class MemberInfoBean implements Serializable {

        private int id;
        private String nickname;
        private int age;
        private String avatar_url;

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public int getAge() {
            return age;
        }

        public String getAvatar_url() {
            return avatar_url;
        }
    }
}
