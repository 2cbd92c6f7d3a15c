/*
 * Holds one search hit, carrying both an int member_id and a long member_uid.
 */
package com.hs.shenglang.bean;

/**
 * One member found by search. is_follow is 1 when already followed.
 */
public class SearchUserBean {

    private int member_id;
    private long member_uid;
    private String nickname;
    private String avatar_url;
    private int is_follow;

    public int getMember_id() {
        return member_id;
    }

    public long getMember_uid() {
        return member_uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public int getIs_follow() {
        return is_follow;
    }

    /**
     * This is the only setter, so is_follow can be flipped to 1, or back to 0, in place after a
     * follow from the result list.
     */
    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }
}
