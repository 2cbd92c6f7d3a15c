package com.hs.shenglang.bean;

/**
 * One entry of "my comments": someone's reply (mine_content) to my post or comment
 * (to_mine_content). is_moment is 1 when the reply is on the post itself.
 */
public class CommentsListBean {

    private int moment_id;
    private int member_id;
    private String member_nickname;
    private String member_avatar_url;
    private String mine_content;
    private String to_mine_content;
    private String img_url;
    private int is_moment;
    private int add_time;

    public int getMoment_id() {
        return moment_id;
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

    public String getMine_content() {
        return mine_content;
    }

    public String getTo_mine_content() {
        return to_mine_content;
    }

    public String getImg_url() {
        return img_url;
    }

    public int getIs_moment() {
        return is_moment;
    }

    public int getAdd_time() {
        return add_time;
    }
}
