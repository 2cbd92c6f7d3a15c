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

    public void setConfigure(ConfigureBean configure) {
        this.configure = configure;
    }

    public ArticleBean getArticle() {
        return article;
    }

    public void setArticle(ArticleBean article) {
        this.article = article;
    }

    public AdvertBean getAdvert() {
        return advert;
    }

    public void setAdvert(AdvertBean advert) {
        this.advert = advert;
    }

    public VersionInfoBean getVersion_info() {
        return version_info;
    }

    public void setVersion_info(VersionInfoBean version_info) {
        this.version_info = version_info;
    }

    public static class ConfigureBean {

        private String yunxin_account_prefix;
        private String article_full_text_h5_url;
        private int force_exit_deduct_diamond;
        private int joined_guild_exit_be_allow;
        private int show_withdraw;
        private String wx_member_platform_name;

        public String getYunxin_account_prefix() {
            return yunxin_account_prefix;
        }

        public void setYunxin_account_prefix(String yunxin_account_prefix) {
            this.yunxin_account_prefix = yunxin_account_prefix;
        }

        public String getArticle_full_text_h5_url() {
            return article_full_text_h5_url;
        }

        public void setArticle_full_text_h5_url(String article_full_text_h5_url) {
            this.article_full_text_h5_url = article_full_text_h5_url;
        }

        public int getForce_exit_deduct_diamond() {
            return force_exit_deduct_diamond;
        }

        public void setForce_exit_deduct_diamond(int force_exit_deduct_diamond) {
            this.force_exit_deduct_diamond = force_exit_deduct_diamond;
        }

        public int getJoined_guild_exit_be_allow() {
            return joined_guild_exit_be_allow;
        }

        public void setJoined_guild_exit_be_allow(int joined_guild_exit_be_allow) {
            this.joined_guild_exit_be_allow = joined_guild_exit_be_allow;
        }

        public int getShow_withdraw() {
            return show_withdraw;
        }

        public void setShow_withdraw(int show_withdraw) {
            this.show_withdraw = show_withdraw;
        }

        public String getWx_member_platform_name() {
            return wx_member_platform_name;
        }

        public void setWx_member_platform_name(String wx_member_platform_name) {
            this.wx_member_platform_name = wx_member_platform_name;
        }
    }

    /**
     * Article ids; each is appended to configure.article_full_text_h5_url to open the article.
     */
    public static class ArticleBean {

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

        public void setUser_agreement(int user_agreement) {
            this.user_agreement = user_agreement;
        }

        public int getPrivacy_policy() {
            return privacy_policy;
        }

        public void setPrivacy_policy(int privacy_policy) {
            this.privacy_policy = privacy_policy;
        }

        public int getUser_behavior_rule_id() {
            return user_behavior_rule_id;
        }

        public void setUser_behavior_rule_id(int user_behavior_rule_id) {
            this.user_behavior_rule_id = user_behavior_rule_id;
        }

        public int getWallet_explain_id() {
            return wallet_explain_id;
        }

        public void setWallet_explain_id(int wallet_explain_id) {
            this.wallet_explain_id = wallet_explain_id;
        }

        public int getAccount_pay_explain_id() {
            return account_pay_explain_id;
        }

        public void setAccount_pay_explain_id(int account_pay_explain_id) {
            this.account_pay_explain_id = account_pay_explain_id;
        }

        public int getRoom_manager_rule_id() {
            return room_manager_rule_id;
        }

        public void setRoom_manager_rule_id(int room_manager_rule_id) {
            this.room_manager_rule_id = room_manager_rule_id;
        }

        public int getGuild_join_notice() {
            return guild_join_notice;
        }

        public void setGuild_join_notice(int guild_join_notice) {
            this.guild_join_notice = guild_join_notice;
        }

        public int getSystem_msg_category_id() {
            return system_msg_category_id;
        }

        public void setSystem_msg_category_id(int system_msg_category_id) {
            this.system_msg_category_id = system_msg_category_id;
        }
    }

    /**
     * index_top is the home banner and voice_room the room banner; both hold the same entry shape.
     */
    public static class AdvertBean {

        private List<IndexTopBean> index_top;
        private List<IndexTopBean> voice_room;

        public List<IndexTopBean> getIndex_top() {
            return index_top;
        }

        public void setIndex_top(List<IndexTopBean> index_top) {
            this.index_top = index_top;
        }

        public List<IndexTopBean> getVoice_room() {
            return voice_room;
        }

        public void setVoice_room(List<IndexTopBean> voice_room) {
            this.voice_room = voice_room;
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

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public String getRef_type() {
                return ref_type;
            }

            public void setRef_type(String ref_type) {
                this.ref_type = ref_type;
            }

            public String getRef_value() {
                return ref_value;
            }

            public void setRef_value(String ref_value) {
                this.ref_value = ref_value;
            }
        }
    }

    /**
     * has_new is 1 when new_version_info holds a newer build.
     */
    public static class VersionInfoBean {

        private int has_new;
        private NewVersionInfoBean new_version_info;

        public int getHas_new() {
            return has_new;
        }

        public void setHas_new(int has_new) {
            this.has_new = has_new;
        }

        public NewVersionInfoBean getNew_version_info() {
            return new_version_info;
        }

        public void setNew_version_info(NewVersionInfoBean new_version_info) {
            this.new_version_info = new_version_info;
        }

        public static class NewVersionInfoBean {

            private int code;
            private String name;
            private String content;
            private String download_url;

            public int getCode() {
                return code;
            }

            public void setCode(int code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getDownload_url() {
                return download_url;
            }

            public void setDownload_url(String download_url) {
                this.download_url = download_url;
            }
        }
    }
}
