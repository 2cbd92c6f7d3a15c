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

    public void setMoment_id(int moment_id) {
        this.moment_id = moment_id;
    }

    public int getMember_id() {
        return member_id;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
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

    public String getMine_content() {
        return mine_content;
    }

    public void setMine_content(String mine_content) {
        this.mine_content = mine_content;
    }

    public String getTo_mine_content() {
        return to_mine_content;
    }

    public void setTo_mine_content(String to_mine_content) {
        this.to_mine_content = to_mine_content;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public int getIs_moment() {
        return is_moment;
    }

    public void setIs_moment(int is_moment) {
        this.is_moment = is_moment;
    }

    public int getAdd_time() {
        return add_time;
    }

    public void setAdd_time(int add_time) {
        this.add_time = add_time;
    }
}
