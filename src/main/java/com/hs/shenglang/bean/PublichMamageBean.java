/*
 * Wraps the pending applications to join a guild. Each entry carries the applicant's profile
 * fields and the id of the application itself.
 */
package com.hs.shenglang.bean;

import java.util.List;

/**
 * Applications to join a guild.
 */
public class PublichMamageBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int apply_id;
        private int member_uid;
        private String member_nickname;
        private String member_avatar_url;
        private int member_age;
        private int member_gender;

        /**
         * This identifies the application, not the member; member_uid is the applicant. Keep the
         * two apart when acting on a request.
         */
        public int getApply_id() {
            return apply_id;
        }

        public int getMember_uid() {
            return member_uid;
        }

        public String getMember_nickname() {
            return member_nickname;
        }

        public String getMember_avatar_url() {
            return member_avatar_url;
        }

        public int getMember_age() {
            return member_age;
        }

        public int getMember_gender() {
            return member_gender;
        }
    }
}
