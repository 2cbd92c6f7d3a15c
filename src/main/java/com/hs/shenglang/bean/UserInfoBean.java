/*
 * Holds the login answer: a session token and a nested member profile. Inside this class the
 * nested MemberBean shadows the top-level com.hs.shenglang.bean.MemberBean. getMember() therefore
 * returns UserInfoBean.MemberBean, the full profile with counts, levels, balance, covers, tags and
 * gift wall. Only a few profile fields have setters, so local code can update just the id,
 * nickname, avatar, gender, age and the reward and charm levels after an edit.
 */
package com.hs.shenglang.bean;

import java.util.List;

/**
 * Login answer: the session token and the member.
 */
public class UserInfoBean {

    private String token;
    private MemberBean member;

    public String getToken() {
        return token;
    }

    public MemberBean getMember() {
        return member;
    }

    /**
     * A member profile. gender is 0 until set, 1 male, 2 female; the *_status and *_mode flags
     * and is_follow / is_examining are 1 or 0.
     */
    public static class MemberBean {

        private int id;
        /**
         * member_uid is a separate number from id, and both have getters, so check which one a
         * call expects.
         */
        private int member_uid;
        private String nickname;
        private String avatar_url;
        private int gender;
        private int age;
        /**
         * Birthday and star are kept as text exactly as received. Nothing here derives age or star
         * from birthday, so setAge leaves them unchanged.
         */
        private String birthday;
        private String star;
        private String sign;
        private String region_city_name;
        private int vip_level;
        private int reward_level;
        private int charm_level;
        /**
         * guild_id, voice_room_id and voice_live_status have getters only, so local code cannot
         * change them on this bean.
         */
        private int guild_id;
        private int voice_room_id;
        private int voice_live_status;
        private int is_follow;
        private int is_examining;
        /**
         * The three counts are read-only here. Nothing on this bean adjusts follow_num or fans_num
         * after a follow or unfollow.
         */
        private int friend_num;
        private int follow_num;
        private int fans_num;
        /**
         * This is the real-name state. realname and idcard_number hold the name and ID card number
         * as text.
         */
        private int realname_status;
        private String realname;
        private String idcard_number;
        private int teenager_mode;
        /**
         * The chat account and its token are kept as a pair, both text and both read-only.
         */
        private String yunxin_account;
        private String yunxin_token;
        /**
         * balance, member_covers, member_tags and member_gift_wall are null until filled, so check
         * them before reading.
         */
        private BalanceBean balance;
        private List<MemberCoversBean> member_covers;
        private List<TagsBean> member_tags;
        private List<MemberGifWallBean> member_gift_wall;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMember_uid() {
            return member_uid;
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

        public int getGender() {
            return gender;
        }

        /**
         * Use 1 or 2 here, since 0 is the unset state.
         */
        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getStar() {
            return star;
        }

        public String getSign() {
            return sign;
        }

        public String getRegion_city_name() {
            return region_city_name;
        }

        public int getVip_level() {
            return vip_level;
        }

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

        public int getGuild_id() {
            return guild_id;
        }

        public int getVoice_room_id() {
            return voice_room_id;
        }

        public int getVoice_live_status() {
            return voice_live_status;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public int getIs_examining() {
            return is_examining;
        }

        public int getFriend_num() {
            return friend_num;
        }

        public int getFollow_num() {
            return follow_num;
        }

        public int getFans_num() {
            return fans_num;
        }

        public int getRealname_status() {
            return realname_status;
        }

        public String getRealname() {
            return realname;
        }

        public String getIdcard_number() {
            return idcard_number;
        }

        public int getTeenager_mode() {
            return teenager_mode;
        }

        public String getYunxin_account() {
            return yunxin_account;
        }

        public String getYunxin_token() {
            return yunxin_token;
        }

        public BalanceBean getBalance() {
            return balance;
        }

        public List<MemberCoversBean> getMember_covers() {
            return member_covers;
        }

        public List<TagsBean> getMember_tags() {
            return member_tags;
        }

        public List<MemberGifWallBean> getMember_gift_wall() {
            return member_gift_wall;
        }

        /**
         * Balances as decimal text.
         */
        public static class BalanceBean {

            /**
             * Balances are text, so parse them before doing arithmetic, e.g. new
             * BigDecimal("12.50") keeps both decimals where a float could round.
             */
            private String diamond;
            private String bean;

            public String getDiamond() {
                return diamond;
            }

            public String getBean() {
                return bean;
            }
        }

        /**
         * One profile cover, holding a url and path pair like ImageBean's: pic_url to show,
         * pic_path for the stored location.
         */
        public static class MemberCoversBean {

            private String pic_url;
            private String pic_path;

            public String getPic_url() {
                return pic_url;
            }

            public String getPic_path() {
                return pic_path;
            }
        }

        public static class TagsBean {

            /**
             * id has no getter, so only the name of a tag is readable.
             */
            private int id;
            private String name;

            public String getName() {
                return name;
            }
        }

        /**
         * A gift received, with how many.
         */
        public static class MemberGifWallBean {

            private String name;
            private String icon_url;
            /**
             * How many of this gift were received, shown alongside its name and icon.
             */
            private int num;

            public String getName() {
                return name;
            }

            public String getIcon_url() {
                return icon_url;
            }

            public int getNum() {
                return num;
            }
        }
    }
}
