/*
 * Holds one post. The counts and the is_like and is_follow flags have setters so a screen can
 * update a shown post in place; everything else is read-only.
 */
package com.hs.shenglang.bean;

import java.util.List;

/**
 * One post (moment). status 1 means approved; is_like and is_follow are 1 or 0.
 */
public class DyncListBean {

    private int id;
    private int member_id;
    private String member_nickname;
    private String member_avatar_url;
    private String content;
    /**
     * Null when never filled, so check before counting pictures.
     */
    private List<String> pic_urls;
    private int add_time;
    private int comment_num;
    private int like_num;
    private int is_like;
    private int is_follow;
    private int status;

    public int getId() {
        return id;
    }

    public int getMember_id() {
        return member_id;
    }

    public String getMember_nickname() {
        return member_nickname;
    }

    public String getMember_avatar_url() {
        return member_avatar_url;
    }

    public String getContent() {
        return content;
    }

    public List<String> getPic_urls() {
        return pic_urls;
    }

    public int getAdd_time() {
        return add_time;
    }

    public int getComment_num() {
        return comment_num;
    }

    /**
     * Only a local count; changing it does not touch any comment list.
     */
    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getIs_like() {
        return is_like;
    }

    /**
     * Not linked to like_num: a like must set is_like to 1 and raise like_num, say from 12 to 13,
     * with two separate calls.
     */
    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getStatus() {
        return status;
    }
}
