/*
 * Holds the detail fields of one guild: its ids and name, notice text, capacity and current member
 * counts, the owner's profile values, a hot score, a join time and a cover url. It has no
 * constructor of its own, so every int starts at 0 and every String at null, and the fields are
 * filled through setters. Besides plain accessors it offers getHotvalue, a text form of hot. It
 * implements Serializable, so a filled instance can pass through Java serialization.
 */
package com.hs.shenglang.bean;

import java.io.Serializable;

public class PublichDetailBean implements Serializable {
    private int is_apply;
    private int guild_id;
    private int guild_uid;
    private String guild_name;
    private String notice;
    /**
     * member_max_num and member_now_num, declared further down, are stored independently. Nothing
     * here checks that the current count stays at or below the maximum.
     */
    private int member_max_num;
    private int owner_member_id;
    private int owner_member_uid;
    private String owner_member_nickname;
    private String owner_member_avatar_url;
    private int owner_member_age;
    private int owner_member_gender;
    private int hot;
    /**
     * Kept as a plain int; this class does no conversion of it into a date or text.
     */
    private int join_time;

    private String cover_url;
    private int member_now_num;


    public int getIs_apply() {
        return is_apply;
    }

    public void setIs_apply(int is_apply) {
        this.is_apply = is_apply;
    }

    public int getGuild_id() {
        return guild_id;
    }

    public void setGuild_id(int guild_id) {
        this.guild_id = guild_id;
    }

    public int getGuild_uid() {
        return guild_uid;
    }

    public void setGuild_uid(int guild_uid) {
        this.guild_uid = guild_uid;
    }

    public String getGuild_name() {
        return guild_name;
    }

    public void setGuild_name(String guild_name) {
        this.guild_name = guild_name;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public int getMember_max_num() {
        return member_max_num;
    }

    public void setMember_max_num(int member_max_num) {
        this.member_max_num = member_max_num;
    }

    public int getOwner_member_id() {
        return owner_member_id;
    }

    public void setOwner_member_id(int owner_member_id) {
        this.owner_member_id = owner_member_id;
    }

    public int getOwner_member_uid() {
        return owner_member_uid;
    }

    public void setOwner_member_uid(int owner_member_uid) {
        this.owner_member_uid = owner_member_uid;
    }

    public String getOwner_member_nickname() {
        return owner_member_nickname;
    }

    public void setOwner_member_nickname(String owner_member_nickname) {
        this.owner_member_nickname = owner_member_nickname;
    }

    public String getOwner_member_avatar_url() {
        return owner_member_avatar_url;
    }

    public void setOwner_member_avatar_url(String owner_member_avatar_url) {
        this.owner_member_avatar_url = owner_member_avatar_url;
    }

    public int getOwner_member_age() {
        return owner_member_age;
    }

    public void setOwner_member_age(int owner_member_age) {
        this.owner_member_age = owner_member_age;
    }

    public int getOwner_member_gender() {
        return owner_member_gender;
    }

    public void setOwner_member_gender(int owner_member_gender) {
        this.owner_member_gender = owner_member_gender;
    }

    public int getHot() {
        return hot;
    }

    /**
     * Builds the string from the int on each call, so it always matches the current hot. For
     * example, 1500 gives "1500", 0 gives "0", and a negative value keeps its sign, as in "-7".
     */
    public String getHotvalue() {
        return String.valueOf(hot);
    }


    public void setHot(int hot) {
        this.hot = hot;
    }


    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public int getMember_now_num() {
        return member_now_num;
    }

    public void setMember_now_num(int member_now_num) {
        this.member_now_num = member_now_num;
    }

    public int getJoin_time() {
        return join_time;
    }

    public void setJoin_time(int join_time) {
        this.join_time = join_time;
    }
}
