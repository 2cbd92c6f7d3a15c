/*
 * Holds the start-up configuration as a read-only tree of nested beans reached through getters. No
 * class here has setters or constructors, so fields stay at their Java defaults unless filled by
 * reflection. Any nested bean, list or string may therefore be null, and any int may read 0.
 */
package com.hs.shenglang.bean;

import java.util.List;

/**
 * Start-up configuration from system_initinfos: server switches, article ids, adverts and
 * the newest app version.
 */
public class AppInitInfoBean {

    private ConfigureBean configure;
    private ArticleBean article;
    private AdvertBean advert;
    private VersionInfoBean version_info;

    public ConfigureBean getConfigure() {
        return configure;
    }

    public ArticleBean getArticle() {
        return article;
    }

    public AdvertBean getAdvert() {
        return advert;
    }

    /**
     * Null when never filled; check it before calling getHas_new.
     */
    public VersionInfoBean getVersion_info() {
        return version_info;
    }

    /**
     * The int switches here read 0 when absent, so a missing switch and one sent as 0 look the
     * same to callers.
     */
    public static class ConfigureBean {

        private String yunxin_account_prefix;
        /**
         * Concatenating a null base with an id gives the text "null" followed by the id, so check
         * this before building article links.
         */
        private String article_full_text_h5_url;
        private int force_exit_deduct_diamond;
        private int joined_guild_exit_be_allow;
        private int show_withdraw;
        private String wx_member_platform_name;

        public String getYunxin_account_prefix() {
            return yunxin_account_prefix;
        }

        public String getArticle_full_text_h5_url() {
            return article_full_text_h5_url;
        }

        public int getForce_exit_deduct_diamond() {
            return force_exit_deduct_diamond;
        }

        public int getJoined_guild_exit_be_allow() {
            return joined_guild_exit_be_allow;
        }

        public int getShow_withdraw() {
            return show_withdraw;
        }

        public String getWx_member_platform_name() {
            return wx_member_platform_name;
        }
    }

    /**
     * Article ids; each is appended to configure.article_full_text_h5_url to open the article.
     */
    public static class ArticleBean {

        /**
         * An id that is left out reads 0, and the built article link then ends in 0.
         */
        private int user_agreement;
        private int privacy_policy;
        private int user_behavior_rule_id;
        private int wallet_explain_id;
        private int account_pay_explain_id;
        private int room_manager_rule_id;
        private int guild_join_notice;
        private int system_msg_category_id;

        public int getUser_agreement() {
            return user_agreement;
        }

        public int getPrivacy_policy() {
            return privacy_policy;
        }

        public int getUser_behavior_rule_id() {
            return user_behavior_rule_id;
        }

        public int getWallet_explain_id() {
            return wallet_explain_id;
        }

        public int getAccount_pay_explain_id() {
            return account_pay_explain_id;
        }

        public int getRoom_manager_rule_id() {
            return room_manager_rule_id;
        }

        public int getGuild_join_notice() {
            return guild_join_notice;
        }

        public int getSystem_msg_category_id() {
            return system_msg_category_id;
        }
    }

    /**
     * index_top is the home banner and voice_room the room banner; both hold the same entry shape.
     */
    public static class AdvertBean {

        /**
         * A list that was never filled is null, not empty, so check before iterating.
         */
        private List<IndexTopBean> index_top;
        private List<IndexTopBean> voice_room;

        public List<IndexTopBean> getIndex_top() {
            return index_top;
        }

        public List<IndexTopBean> getVoice_room() {
            return voice_room;
        }

        /**
         * ref_type "WEB" means ref_value is a page URL.
         */
        public static class IndexTopBean {

            private String image_url;
            private String ref_type;
            private String ref_value;

            public String getImage_url() {
                return image_url;
            }

            public String getRef_type() {
                return ref_type;
            }

            public String getRef_value() {
                return ref_value;
            }
        }
    }

    /**
     * has_new is 1 when new_version_info holds a newer build.
     */
    public static class VersionInfoBean {

        private int has_new;
        /**
         * Filled independently of has_new, so check it for null even when has_new is 1.
         */
        private NewVersionInfoBean new_version_info;

        public int getHas_new() {
            return has_new;
        }

        public NewVersionInfoBean getNew_version_info() {
            return new_version_info;
        }

        public static class NewVersionInfoBean {

            /**
             * Of the version fields only code is numeric, so only it can be compared as a number;
             * name is a string.
             */
            private int code;
            private String name;
            private String content;
            /**
             * Null when absent; nothing here checks that it is a usable address.
             */
            private String download_url;

            public int getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }

            public String getDownload_url() {
                return download_url;
            }
        }
    }
}
