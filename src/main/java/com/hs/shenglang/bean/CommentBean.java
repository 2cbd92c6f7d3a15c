/*
 * Holds one fetched comment plus a local flag. The id, the reply list and explan also have
 * setters, so a screen can patch a comment without refetching it. Replies are flat
 * ReplyCommentBean entries, each with an author and a to_member_nickname.
 */
package com.hs.shenglang.bean;

import java.util.List;

/**
 * One comment on a post with its replies. explan is local only: true once the user expanded
 * the replies.
 */
public class CommentBean {

    private int id;
    private int member_id;
    private String member_nickname;
    private String member_avatar_url;
    private String content;
    private int add_time;
    private List<ReplyCommentBean> reply_comment;
    /**
     * Primitive, so every new comment object starts collapsed.
     */
    private boolean explan;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getAdd_time() {
        return add_time;
    }

    /**
     * Null when never filled, so check before iterating.
     */
    public List<ReplyCommentBean> getReply_comment() {
        return reply_comment;
    }

    /**
     * Replaces the whole list; single replies cannot be patched, as ReplyCommentBean has no
     * setters.
     */
    public void setReply_comment(List<ReplyCommentBean> reply_comment) {
        this.reply_comment = reply_comment;
    }

    public boolean isExplan() {
        return explan;
    }

    public void setExplan(boolean explan) {
        this.explan = explan;
    }

    public static class ReplyCommentBean {

        private int id;
        private int member_id;
        private String member_nickname;
        private String member_avatar_url;
        private String to_member_nickname;
        private String content;
        private int add_time;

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

        public String getTo_member_nickname() {
            return to_member_nickname;
        }

        public String getContent() {
            return content;
        }

        public int getAdd_time() {
            return add_time;
        }
    }
}
