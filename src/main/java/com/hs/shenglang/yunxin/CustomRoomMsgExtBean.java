/*
 * Carries one custom chat-room message as a type string plus a DataBean, and converts it to and
 * from JSON. parseData reads the type from the outer object and fills only the DataBean fields
 * that this type uses, taking them from the inner data object. packData reads the type set in the
 * constructor and builds a data object from those same fields. The sending constructors fill data
 * for the normal-chat and mic up/down shapes, while the type-only constructor leaves data null
 * until parseData runs. The nested ProductBean, RoomInfoBean and MemberBean hold the gift, room
 * and member details.
 */
package com.hs.shenglang.yunxin;

import com.hs.shenglang.bean.MicSeatsBean;
import com.hs.shenglang.bean.UserInfoBean;
import com.hs.shenglang.net.utils.GsonTools;
import com.hs.shenglang.ui.room.RoomYunxinUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe：自定义群聊消息扩展
 */
public class CustomRoomMsgExtBean extends CustomBaseAttachment {
    private String TAG = "群聊解析器";
    /**
     * Replaced with a fresh DataBean on each parseData call once the type and data keys have been
     * read, so fields from an earlier message do not survive into the next one.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Package-private so that CustomRoomMsgParser, in this same package, can create a message from
     * the type alone; data stays null until parsing fills it.
     */
    CustomRoomMsgExtBean(String type) {
        super(type);
    }

    /**
     * Fills member and msgContent, which the ROOMNORMAL and ENTERTIPS branches of packData read.
     * The member copy is built even when memberBean is null, leaving its numbers at 0 and its
     * strings null. dynamic and result stay null, so packData leaves them out of the JSON.
     */
    public CustomRoomMsgExtBean(String type, UserInfoBean.MemberBean memberBean, String msg) {
        super(type);
        data = new DataBean();
        data.setMemberBean(new DataBean.MemberBean(memberBean));
        data.setMsgContent(msg);
    }

    /**
     * Same as the three-argument form, but also sets dynamic and result, which packData writes
     * only for ROOMNORMAL.
     */
    public CustomRoomMsgExtBean(String type, UserInfoBean.MemberBean memberBean, String msg,String dynamic, String result) {
        super(type);
        data = new DataBean();
        data.setMemberBean(new DataBean.MemberBean(memberBean));
        data.setMsgContent(msg);
        data.setDynamic(dynamic);
        data.setResult(result);
    }

    /**
     * Stores the boolean as 1 or 0 so that packData writes an int that parseData reads back with
     * getInt; for example, true becomes "isUpMic":1.
     */
    public CustomRoomMsgExtBean(String type, int upMicMemberId, boolean isUpMic) {
        super(type);
        data = new DataBean();
        data.setUpMicMemberId(upMicMemberId);
        data.setIsUpMic(isUpMic ? 1 : 0);
    }

    /**
     * Reads type from the outer object and the fields from its data object, choosing one branch by
     * comparing type with the RoomYunxinUtils constants; a type that matches no branch leaves an
     * empty DataBean. A missing type or data key throws before data is replaced, so any earlier
     * DataBean is kept. A missing or wrongly typed key inside a branch throws JSONException, which
     * is only printed: fields set before that key stay, and the rest keep their defaults.
     */
    @Override
    protected void parseData(JSONObject jsonObject) {
        try {
            String type = jsonObject.getString("type");
            JSONObject jsData = jsonObject.getJSONObject("data");
            data = new DataBean();
            if (type.equals(RoomYunxinUtils.ROOMNORMAL)) {
                data.setMsgContent(jsData.getString("msgContent"));
                // dynamic and result are optional here, checked with has; every other key in this
                // branch is read with a get call and is therefore required.
                if (jsData.has("dynamic")) {
                    data.setDynamic(jsData.getString("dynamic"));
                }
                if (jsData.has("result")) {
                    data.setResult(jsData.getString("result"));
                }
                JSONObject jsMember = jsData.getJSONObject("member");
                // Fields are copied one key at a time, so mic_no and new_mic_count stay 0 for this
                // type.
                data.member = new DataBean.MemberBean();
                data.member.setAge(jsMember.getInt("age"));
                data.member.setAvatarUrl(jsMember.getString("avatarUrl"));
                data.member.setGender(jsMember.getInt("gender"));
                data.member.setNickName(jsMember.getString("nickName"));
                data.member.setVipLevel(jsMember.getInt("vipLevel"));
                data.member.setRewardLevel(jsMember.getInt("rewardLevel"));
                data.member.setCharmLevel(jsMember.getInt("charmLevel"));
                data.member.setMemberId(jsMember.getInt("memberId"));
            } else if (type.equals(RoomYunxinUtils.UPDATEMICSEATS)) {//更新麦序
                // The array is turned back into text so that GsonTools can convert it into a list
                // of MicSeatsBean.
                JSONArray js_micseats = jsData.getJSONArray("micseats");
                String s_micseats = js_micseats.toString();
                data.setMicseatsBeansList(GsonTools.getBeanInArrayData(s_micseats, MicSeatsBean.class));
            } else if (type.equals(RoomYunxinUtils.ENTERTIPS)) {
                JSONObject jsMember = jsData.getJSONObject("member");
                String s_members = jsMember.toString();
                // Unlike ROOMNORMAL, the member here is converted as a whole object through
                // GsonTools rather than key by key.
                DataBean.MemberBean bean = GsonTools.fromJson(s_members, DataBean.MemberBean.class);
                data.setMemberBean(bean);
                data.setMsgContent(jsData.getString("msgContent"));
            } else if (type.equals(RoomYunxinUtils.GIFT)) {
                // to_member is an array, converted into a list of MemberBean receivers.
                JSONArray js_to_member = jsData.getJSONArray("to_member");
                String s_to_member_bean = js_to_member.toString();
                data.setTo_member(GsonTools.getBeanInArrayData(s_to_member_bean, DataBean.MemberBean.class));

                JSONObject jsMember = jsData.getJSONObject("member");
                String s_members = jsMember.toString();
                DataBean.MemberBean memberBean = GsonTools.fromJson(s_members, DataBean.MemberBean.class);
                data.setMemberBean(memberBean);

                JSONObject jsProduct = jsData.getJSONObject("product");
                String s_product = jsProduct.toString();
                DataBean.ProductBean bean = GsonTools.fromJson(s_product, DataBean.ProductBean.class);
                data.setProduct(bean);
                data.setGift_type(jsData.getString("gift_type"));
                // room_id is read with getInt, so a value that cannot be read as a number throws
                // here and leaves game_name unset.
                data.setRoom_id(jsData.getInt("room_id"));
                data.setGame_name(jsData.getString("game_name"));
            } else if (type.equals(RoomYunxinUtils.UPDATEROOMINFO)) {
                JSONObject jsRoomInfo = jsData.getJSONObject("room_info");
                String s_roomInfo = jsRoomInfo.toString();
                // The whole room_info object is converted into a RoomInfoBean through GsonTools.
                DataBean.RoomInfoBean bean = GsonTools.fromJson(s_roomInfo, DataBean.RoomInfoBean.class);
                data.setRoom_info(bean);
            } else if (type.equals(RoomYunxinUtils.ROOMTIMER)) {
                // second is kept as text: getString turns a numeric value such as 30 into "30".
                data.setSecond(jsData.getString("second"));
            } else if (type.equals(RoomYunxinUtils.ROOMMEMBERTIMER)) {
                data.setSecond(jsData.getString("second"));
                // member_id is text here, unlike the int memberId inside MemberBean.
                data.setMember_id(jsData.getString("member_id"));
            } else if (type.equals(RoomYunxinUtils.UPMICDOWNMIC)) {
                data.setUpMicMemberId(jsData.getInt("upMicMemberId"));
                // Read back as the int that the boolean constructor stores: 1 for true, 0 for
                // false.
                data.setIsUpMic(jsData.getInt("isUpMic"));
            } else if (type.equals(RoomYunxinUtils.CHANGEMEMBERTYPE)) {
                // Both keys are required; if new_member_type is missing, member_id is not read.
                data.setNew_member_type(jsData.getInt("new_member_type"));
                data.setMember_id(jsData.getString("member_id"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Builds the data object for the type given to the constructor, using the DataBean fields that
     * parseData fills for that same type. data, and whichever sub-object the branch reads (member,
     * product or room_info), must be non-null: a null there throws NullPointerException, which the
     * JSONException catch does not handle. A type that matches no branch returns an empty object.
     */
    @Override
    protected JSONObject packData() {
        JSONObject jsData = new JSONObject();
        try {
            if (getType().equals(RoomYunxinUtils.ROOMNORMAL)) {
                JSONObject jsMember = new JSONObject();
                // getMember and getMemberBean return the same field, so a member set by either
                // constructor works here.
                jsMember.put("age", data.getMember().getAge());
                jsMember.put("avatarUrl", data.getMember().getAvatarUrl());
                jsMember.put("gender", data.getMember().getGender());
                jsMember.put("nickName", data.getMember().getNickName());
                jsMember.put("vipLevel", data.getMember().getVipLevel());
                jsMember.put("rewardLevel", data.getMember().getRewardLevel());
                jsMember.put("charmLevel", data.getMember().getCharmLevel());
                jsMember.put("memberId", data.getMember().getMemberId());

                jsData.put("member", jsMember);
                jsData.put("msgContent", data.getMsgContent());
                // put with a null value removes the key, so a null dynamic or result is left out
                // and parseData's has checks see it as absent.
                jsData.put("dynamic", data.getDynamic());
                jsData.put("result", data.getResult());
            } else if (getType().equals(RoomYunxinUtils.UPDATEMICSEATS)) {
                JSONObject jsMicseats = new JSONObject();
                jsMicseats.put("micseats", data.getMicseatsBeansList());

                jsData.put("data", jsMicseats);
            } else if (getType().equals(RoomYunxinUtils.ENTERTIPS)) {
                JSONObject jsMember = new JSONObject();
                jsMember.put("age", data.getMemberBean().getAge());
                jsMember.put("avatarUrl", data.getMemberBean().getAvatarUrl());
                jsMember.put("gender", data.getMemberBean().getGender());
                jsMember.put("nickName", data.getMemberBean().getNickName());
                jsMember.put("vipLevel", data.getMemberBean().getVipLevel());
                jsMember.put("rewardLevel", data.getMemberBean().getRewardLevel());
                jsMember.put("charmLevel", data.getMemberBean().getCharmLevel());
                jsMember.put("memberId", data.getMemberBean().getMemberId());
                jsData.put("member", jsMember);
                jsData.put("msgContent", data.getMsgContent());
            } else if (getType().equals(RoomYunxinUtils.GIFT)) {
                jsData.put("room_id", data.getRoom_id());
                JSONObject jsMember = new JSONObject();
                // Writes the same eight member keys as ROOMNORMAL; mic_no and new_mic_count are
                // left out.
                jsMember.put("age", data.getMemberBean().getAge());
                jsMember.put("avatarUrl", data.getMemberBean().getAvatarUrl());
                jsMember.put("gender", data.getMemberBean().getGender());
                jsMember.put("nickName", data.getMemberBean().getNickName());
                jsMember.put("vipLevel", data.getMemberBean().getVipLevel());
                jsMember.put("rewardLevel", data.getMemberBean().getRewardLevel());
                jsMember.put("charmLevel", data.getMemberBean().getCharmLevel());
                jsMember.put("memberId", data.getMemberBean().getMemberId());
                jsData.put("member", jsMember);

                JSONObject jsProduct = new JSONObject();
                // count is held as a String in ProductBean, so it is written as text.
                jsProduct.put("count", data.getProduct().getCount());
                jsProduct.put("name", data.getProduct().getName());
                jsProduct.put("svgaUrl", data.getProduct().getSvgaUrl());
                jsProduct.put("iconUrl", data.getProduct().getIconUrl());
                jsData.put("product", jsProduct);
                // A null to_member list removes the key, like any other null put.
                jsData.put("to_member", data.getTo_member());
                jsData.put("gift_type", data.getGift_type());
                jsData.put("game_name", data.getGame_name());

            } else if (getType().equals(RoomYunxinUtils.UPDATEROOMINFO)) {
                JSONObject jsRoomInfo = new JSONObject();
                // Copies all thirteen RoomInfoBean fields key by key.
                jsRoomInfo.put("room_id", data.getRoom_info().getRoom_id());
                jsRoomInfo.put("room_uid", data.getRoom_info().getRoom_uid());
                jsRoomInfo.put("name", data.getRoom_info().getName());
                jsRoomInfo.put("category_id", data.getRoom_info().getCategory_id());
                jsRoomInfo.put("pic_path", data.getRoom_info().getPic_path());
                jsRoomInfo.put("pic_url", data.getRoom_info().getPic_url());
                jsRoomInfo.put("mic_count_status", data.getRoom_info().getMic_count_status());
                jsRoomInfo.put("announcement", data.getRoom_info().getAnnouncement());
                jsRoomInfo.put("chat_screen_status", data.getRoom_info().getChat_screen_status());
                jsRoomInfo.put("welcome_word", data.getRoom_info().getWelcome_word());
                jsRoomInfo.put("has_pass", data.getRoom_info().getHas_pass());
                jsRoomInfo.put("back_img_id", data.getRoom_info().getBack_img_id());
                jsRoomInfo.put("back_img_url", data.getRoom_info().getBack_img_url());
                jsData.put("roomInfo", jsRoomInfo);
            } else if (getType().equals(RoomYunxinUtils.ROOMTIMER)) {
                // getSecend returns the field that setSecond sets.
                jsData.put("second", data.getSecend());
            } else if (getType().equals(RoomYunxinUtils.ROOMMEMBERTIMER)) {
                jsData.put("second", data.getSecend());
                jsData.put("member_id", data.getMember_id());
            } else if (getType().equals(RoomYunxinUtils.UPMICDOWNMIC)) {
                jsData.put("upMicMemberId", data.getUpMicMemberId());
                jsData.put("isUpMic", data.getIsUpMic());
            } else if (getType().equals(RoomYunxinUtils.CHANGEMEMBERTYPE)) {
                jsData.put("new_member_type", data.getNew_member_type());
                jsData.put("member_id", data.getMember_id());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returned even after a JSONException, holding whatever keys were put before the failure.
        return jsData;
    }

    /**
     * Holds the union of the fields used by every message type; each type fills only its own
     * subset, and the rest stay null or 0.
     */
    public static class DataBean {
        /**
         * Read and written both by getMember/setMember and by getMemberBean/setMemberBean, which
         * are two names for this one field.
         */
        private MemberBean member;
        private String msgContent;
        private String game_name;//游戏名称
        private String gift_type;//礼物类型
        private int room_id;
        /**
         * Gift receivers, kept as a list so that one gift can name several members.
         */
        private List<MemberBean> to_member;
        private ProductBean product;
        /**
         * A single seat, reached through getMicseats, getMicSeats and setMicSeats; the mic-seat
         * update branch of parseData fills micseatsBeansList instead.
         */
        private MicSeatsBean micSeats;
        private List<MicSeatsBean> micseatsBeansList; //麦位信息集合
        private RoomInfoBean room_info;
        /**
         * Text, read with getString, shared by the member-timer and member-type-change messages.
         */
        private String member_id;
        private String second;//计时
        private int upMicMemberId;//上麦下麦的成员id
        /**
         * 1 when the boolean constructor got true, 0 when it got false.
         */
        private int isUpMic;//上麦下麦标识
        private int pay_finish;
        private int new_member_type;//新的成员类型
        private String dynamic;//内容
        private String result;//结果

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public int getNew_member_type() {
            return new_member_type;
        }

        public void setNew_member_type(int new_member_type) {
            this.new_member_type = new_member_type;
        }

        public int getPay_finish() {
            return pay_finish;
        }

        public void setPay_finish(int pay_finish) {
            this.pay_finish = pay_finish;
        }

        public String getDynamic() {
            return dynamic;
        }

        public void setDynamic(String dynamic) {
            this.dynamic = dynamic;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public int getUpMicMemberId() {
            return upMicMemberId;
        }

        public void setUpMicMemberId(int upMicMemberId) {
            this.upMicMemberId = upMicMemberId;
        }

        public int getIsUpMic() {
            return isUpMic;
        }

        public void setIsUpMic(int isUpMic) {
            this.isUpMic = isUpMic;
        }

        public MemberBean getMember() {
            return member;
        }

        public void setMember(MemberBean member) {
            this.member = member;
        }

        /**
         * Getter for second, paired with setSecond.
         */
        public String getSecend() {
            return second;
        }

        public void setSecond(String second) {
            this.second = second;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public void setMsgContent(String msgContent) {
            this.msgContent = msgContent;
        }

        /**
         * Returns the same field as getMember.
         */
        public MemberBean getMemberBean() {
            return member;
        }

        public void setMemberBean(MemberBean memberBean) {
            this.member = memberBean;
        }

        public int getRoom_id() {
            return room_id;
        }

        public void setRoom_id(int room_id) {
            this.room_id = room_id;
        }

        public ProductBean getProduct() {
            return product;
        }

        public void setProduct(ProductBean product) {
            this.product = product;
        }

        public String getGift_type() {
            return gift_type;
        }

        public void setGift_type(String gift_type) {
            this.gift_type = gift_type;
        }

        public List<MemberBean> getTo_member() {
            return to_member;
        }

        public void setTo_member(List<MemberBean> to_member) {
            this.to_member = to_member;
        }

        public RoomInfoBean getRoom_info() {
            return room_info;
        }

        public void setRoom_info(RoomInfoBean room_info) {
            this.room_info = room_info;
        }

        /**
         * Returns the same field as getMicSeats.
         */
        public MicSeatsBean getMicseats() {
            return micSeats;
        }

        public void setMicSeats(MicSeatsBean micSeats) {
            this.micSeats = micSeats;
        }

        public MicSeatsBean getMicSeats() {
            return micSeats;
        }

        public List<MicSeatsBean> getMicseatsBeansList() {
            return micseatsBeansList;
        }

        public void setMicseatsBeansList(List<MicSeatsBean> micseatsBeansList) {
            this.micseatsBeansList = micseatsBeansList;
        }

        /**
         * Gift details; count is a String, so parsing and packing carry it as text rather than as
         * a number.
         */
        public static class ProductBean {
            private String count;
            private String name;
            private String svgaUrl;
            private String iconUrl;

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSvgaUrl() {
                return svgaUrl;
            }

            public void setSvgaUrl(String svgaUrl) {
                this.svgaUrl = svgaUrl;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }
        }

        /**
         * Room settings, filled as a whole object by parseData and written back key by key by
         * packData.
         */
        public static class RoomInfoBean {
            private int room_id;
            private int room_uid;
            private String name;
            private int category_id;
            private String pic_path;
            private String pic_url;
            private String announcement;
            private int chat_screen_status;
            private String welcome_word;
            private int has_pass;
            private int back_img_id;
            private String back_img_url;
            private int mic_count_status;

            public int getMic_count_status() {
                return mic_count_status;
            }

            public void setMic_count_status(int mic_count_status) {
                this.mic_count_status = mic_count_status;
            }

            public int getRoom_id() {
                return room_id;
            }

            public void setRoom_id(int room_id) {
                this.room_id = room_id;
            }

            public int getRoom_uid() {
                return room_uid;
            }

            public void setRoom_uid(int room_uid) {
                this.room_uid = room_uid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getCategory_id() {
                return category_id;
            }

            public void setCategory_id(int category_id) {
                this.category_id = category_id;
            }

            public String getPic_path() {
                return pic_path;
            }

            public void setPic_path(String pic_path) {
                this.pic_path = pic_path;
            }

            public String getPic_url() {
                return pic_url;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = pic_url;
            }

            public String getAnnouncement() {
                return announcement;
            }

            public void setAnnouncement(String announcement) {
                this.announcement = announcement;
            }

            public int getChat_screen_status() {
                return chat_screen_status;
            }

            public void setChat_screen_status(int chat_screen_status) {
                this.chat_screen_status = chat_screen_status;
            }

            public String getWelcome_word() {
                return welcome_word;
            }

            public void setWelcome_word(String welcome_word) {
                this.welcome_word = welcome_word;
            }

            public int getHas_pass() {
                return has_pass;
            }

            public void setHas_pass(int has_pass) {
                this.has_pass = has_pass;
            }

            public int getBack_img_id() {
                return back_img_id;
            }

            public void setBack_img_id(int back_img_id) {
                this.back_img_id = back_img_id;
            }

            public String getBack_img_url() {
                return back_img_url;
            }

            public void setBack_img_url(String back_img_url) {
                this.back_img_url = back_img_url;
            }
        }

        /**
         * Member profile for a sender or a receiver. The key-by-key ROOMNORMAL parse and each
         * packData branch leave out mic_no and new_mic_count.
         */
        public static class MemberBean {
            private int mic_no;
            private int new_mic_count;
            private int age;
            private int vipLevel;
            private int rewardLevel;
            private int charmLevel;
            private String nickName;
            private int gender;
            private String avatarUrl;
            private int memberId;

            public int getMic_no() {
                return mic_no;
            }

            public void setMic_no(int mic_no) {
                this.mic_no = mic_no;
            }

            public int getNew_mic_count() {
                return new_mic_count;
            }

            public void setNew_mic_count(int new_mic_count) {
                this.new_mic_count = new_mic_count;
            }

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public int getVipLevel() {
                return vipLevel;
            }

            public int getRewardLevel() {
                return rewardLevel;
            }

            public void setRewardLevel(int rewardLevel) {
                this.rewardLevel = rewardLevel;
            }

            public int getCharmLevel() {
                return charmLevel;
            }

            public void setCharmLevel(int charmLevel) {
                this.charmLevel = charmLevel;
            }

            public void setVipLevel(int vipLevel) {
                this.vipLevel = vipLevel;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public int getMemberId() {
                return memberId;
            }

            public void setMemberId(int memberId) {
                this.memberId = memberId;
            }

            /**
             * Maps the snake_case getters of UserInfoBean.MemberBean onto these fields, for
             * example getVip_level into vipLevel and getId into memberId. A null argument leaves
             * every field at 0 or null; mic_no and new_mic_count are not copied.
             */
            public MemberBean(UserInfoBean.MemberBean memberBean) {
                if (memberBean != null) {
                    this.age = memberBean.getAge();
                    this.vipLevel = memberBean.getVip_level();
                    this.rewardLevel = memberBean.getReward_level();
                    this.charmLevel = memberBean.getCharm_level();
                    this.nickName = memberBean.getNickname();
                    this.gender = memberBean.getGender();
                    this.avatarUrl = memberBean.getAvatar_url();
                    this.memberId = memberBean.getId();

                }

            }

            /**
             * Used by the ROOMNORMAL branch of parseData, which creates an empty member and then
             * fills it through the setters.
             */
            public MemberBean() {

            }
        }
    }


}
