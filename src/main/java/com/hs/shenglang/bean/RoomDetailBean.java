/*
 * Holds the full description of one room. That covers its ids and uids, type and name, several int
 * flag and status values, announcement and welcome text, background, category and guild ids,
 * picture url and path, a timer value, a member_type and a nested OwnerInfoBean with the owner's
 * profile. There is only the implicit constructor, so all fields start at 0 or null, owner_info
 * included, and are filled through setters. Apart from getHotvalue, which turns hot into text,
 * every method reads or writes a single field. Both classes implement Serializable, so the owner
 * info travels with the room through Java serialization.
 */
package com.hs.shenglang.bean;

import java.io.Serializable;

public class RoomDetailBean implements Serializable {


    private int online_member_num;
    private int hot;
    private int id;
    private String agora_channel;
    private int room_uid;
    private String type;
    private String name;
    /**
     * has_pass, open and chat_screen_status are plain ints. The class limits them to no range, so
     * any int set is returned unchanged.
     */
    private int has_pass;
    private int open;
    private int chat_screen_status;
    private String announcement;
    private int back_img_id;
    private int own_member_id;
    private String welcome_word;
    private int category_id;
    private int guild_id;

    /**
     * This is a third room identifier, held apart from id and room_uid. The class neither links
     * nor checks the three against each other.
     */
    private int yunxin_room_id;
    /**
     * pic_url and pic_path are independent strings, so setting one does not update the other.
     */
    private String pic_url;
    private String pic_path;
    private int member_type;
    private int mic_count_status;
    /**
     * Stored as given; the class runs no timer and never counts this value down.
     */
    private int timer_second;
    /**
     * Null until setOwner_info is called. Callers must check it before reading owner fields, as in
     * getOwner_info().getNickname().
     */
    private OwnerInfoBean owner_info;

    public int getOnline_member_num() {
        return online_member_num;
    }

    public void setOnline_member_num(int online_member_num) {
        this.online_member_num = online_member_num;
    }

    public int getHot() {
        return hot;
    }

    /**
     * Computed on each call from the int, so it cannot fall out of step with setHot. For example,
     * 45 becomes "45".
     */
    public String getHotvalue() {
        return String.valueOf(hot);
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAgora_channel() {
        return agora_channel;
    }

    public void setAgora_channel(String agora_channel) {
        this.agora_channel = agora_channel;
    }

    public int getRoom_uid() {
        return room_uid;
    }

    public void setRoom_uid(int room_uid) {
        this.room_uid = room_uid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getHas_pass() {
        return has_pass;
    }

    public void setHas_pass(int has_pass) {
        this.has_pass = has_pass;
    }

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public int getChat_screen_status() {
        return chat_screen_status;
    }

    public void setChat_screen_status(int chat_screen_status) {
        this.chat_screen_status = chat_screen_status;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public int getBack_img_id() {
        return back_img_id;
    }

    public void setBack_img_id(int back_img_id) {
        this.back_img_id = back_img_id;
    }

    public int getOwn_member_id() {
        return own_member_id;
    }

    public void setOwn_member_id(int own_member_id) {
        this.own_member_id = own_member_id;
    }

    public String getWelcome_word() {
        return welcome_word;
    }

    public void setWelcome_word(String welcome_word) {
        this.welcome_word = welcome_word;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public int getGuild_id() {
        return guild_id;
    }

    public void setGuild_id(int guild_id) {
        this.guild_id = guild_id;
    }

    public void setYunxin_room_id(int yunxin_room_id) {
        this.yunxin_room_id = yunxin_room_id;
    }

    public int getYunxin_room_id() {
        return yunxin_room_id;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getPic_path() {
        return pic_path;
    }

    public void setPic_path(String pic_path) {
        this.pic_path = pic_path;
    }

    public int getMember_type() {
        return member_type;
    }

    public void setMember_type(int member_type) {
        this.member_type = member_type;
    }

    public int getMic_count_status() {
        return mic_count_status;
    }

    public void setMic_count_status(int mic_count_status) {
        this.mic_count_status = mic_count_status;
    }

    public int getTimer_second() {
        return timer_second;
    }

    public void setTimer_second(int timer_second) {
        this.timer_second = timer_second;
    }

    public OwnerInfoBean getOwner_info() {
        return owner_info;
    }

    public void setOwner_info(OwnerInfoBean owner_info) {
        this.owner_info = owner_info;
    }

    /**
     * A static nested class, so it can be built and set without a RoomDetailBean instance. It must
     * stay Serializable, because serializing a room whose owner_info is not serializable throws
     * NotSerializableException. The level fields are declared above the profile fields, but field
     * order has no effect on behaviour.
     */
    public static class OwnerInfoBean implements Serializable {

        private int reward_level;
    private int charm_level;

        public int getReward_level() {
            return reward_level;
        }

        public void setReward_level(int reward_level) {
            this.reward_level = reward_level;
        }

        public int getCharm_level() {
            return charm_level;
        }

        public void setCharm_level(int charm_level) {
            this.charm_level = charm_level;
        }

        private int id;
        private int uid;
        private String nickname;
        private int gender;
        private String avatar_url;
        /**
         * birthday is text and age is an int. Neither is derived from the other here, so they
         * agree only if whoever fills them keeps them consistent.
         */
        private String birthday;
        private int age;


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

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }
    }
}
