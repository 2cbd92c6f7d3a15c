/*
 * Declares the client's HTTP calls to the backend as Retrofit service methods, covering voice
 * rooms and mic seats, gifts and payments, moments, follows, guilds, member profiles, login and
 * rankings. Each method pairs a verb and a relative path under api.php/v1 with a fixed host_type
 * header of 1. Each takes a sorted query map, a prebuilt request body, path ids, or a mix of
 * these. Callers get an RxJava Flowable or Observable that runs the request once subscribed and
 * emits the parsed Response envelope, whose code, message and data they then inspect. Nothing is
 * stored between calls, so every call stands alone.
 */
package com.hs.shenglang.net;

import com.google.gson.JsonObject;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.SortedMap;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Retrofit builds the implementation of this interface at runtime, so each method needs exactly
 * one HTTP verb annotation and only parameters Retrofit understands. The paths have no leading
 * slash, so they resolve relative to the base URL; that URL must end in a slash for api.php to be
 * appended rather than replace its last segment. Response in the return types is this package's
 * envelope class, not Retrofit's. The two changeRoomInfo overloads reach different resources: the
 * one with a room id patches voice_rooms/{id}, and the body-only one patches voice_managers.
 */
public interface AppApi {
    //上麦 支持自定义上麦
    @PUT("api.php/v1/voice_anchor")
    @Headers({"host_type:1"})
    Flowable<Response> putUpMic(@QueryMap SortedMap<String, Object> map);

    //下麦
    @DELETE("api.php/v1/voice_anchor")
    @Headers({"host_type:1"})
    Flowable<Response> anchorDownMic(@QueryMap SortedMap<String, Object> map);

    //修改房间信息
    @PATCH("api.php/v1/voice_rooms/{voice_room_id}")
    @Headers({"host_type:1"})
    Flowable<Response> changeRoomInfo(@Body RequestBody body, @Path("voice_room_id") int voice_room_id);

    //修改房间管理员
    @Headers({"host_type:1"})
    @PATCH("api.php/v1/voice_managers")
    Flowable<Response> changeRoomInfo(@Body RequestBody body);


    //房间变更麦位锁定状态
    @PATCH("api.php/v1/voice_mic_seats")
    @Headers({"host_type:1"})
    Flowable<Response> patchSwitchMic(@Body RequestBody body);

    //房间踢人禁麦等操作
    @POST("api.php/v1/voice_members/ban")
    @Headers({"host_type:1"})
    Flowable<Response<JsonObject>> postBan(@Body RequestBody body);

    //商品列表
    @GET("api.php/v1/products")
    @Headers({"host_type:1"})
    Flowable<Response> getProductsList(@QueryMap SortedMap<String, Object> map);

    //联合房间游戏登陆信息
    @POST("api.php/v1/log_games")
    @Headers({"host_type:1"})
    Observable<Response> getWebGameUserInfo(@Body RequestBody body);

    //启动游戏生成订单
    @POST("api.php/v1/order_games")
    @Headers({"host_type:1"})
    Observable<Response> getWebStartGame(@Body RequestBody body);

    //联合游戏走礼逻辑
    @GET("api.php/v1/order_games/product")
    @Headers({"host_type:1"})
    Observable<Response> getWebGameProduct(@QueryMap SortedMap<String, Object> map);

    //个人信息 钻石记录
    @GET("api.php/v1/member_diamonds/record")
    @Headers({"host_type:1"})
    Flowable<Response> getDiamondRrecord(@QueryMap SortedMap<String, Object> map);

    //个人信息 提现
    @GET("api.php/v1/member_beans/withdraw")
    @Headers({"host_type:1"})
    Flowable<Response> getWithdraw(@QueryMap SortedMap<String, Object> map);

    //个人信息 收益记录
    @GET("api.php/v1/member_beans/record")
    @Headers({"host_type:1"})
    Flowable<Response> getBeans(@QueryMap SortedMap<String, Object> map);

    //赠送礼物
    @POST("api.php/v1/order_products")
    @Headers({"host_type:1"})
    Flowable<Response> postGiveGift(@Body RequestBody body);

    //背包礼物赠送
    @POST("api.php/v1/order_gives")
    @Headers({"host_type:1"})
    Flowable<Response> postGiveGiftInBackPack(@Body RequestBody body);

    //举报
    @POST("api.php/v1/complaints")
    @Headers({"host_type:1"})
    Flowable<Response> postComplaints(@Body RequestBody body);

    @DELETE("api.php/v1/moments/{moment_id}")
    @Headers({"host_type:1"})
    Flowable<Response> deleteDync(@Path("moment_id") int moment_id, @QueryMap SortedMap<String, Object> map);


    /**
     * The caller's RequestBody is sent unchanged, because Retrofit applies no converter to a
     * RequestBody parameter; its content type and encoding are whatever the caller set when
     * building it. The return type is the raw Response envelope, so its data field has no declared
     * type and must be read through data() and cast or re-parsed. By contrast, putUpMic and
     * postRedPack use body-carrying verbs but declare only query entries, so Retrofit sends an
     * empty body for them.
     */
    @POST("api.php/v1/members/realname")
    @Headers({"host_type:1"})
    Flowable<Response> postRealname(@Body RequestBody body);

    //修改个人资料
    @PATCH("api.php/v1/members/{memberId}")
    @Headers({"host_type:1"})
    Flowable<Response<JsonObject>> changeUserInfo(@Body RequestBody body, @Path("memberId") int memberId);

    // 特殊游戏走礼物js 给游戏提供房间是否走打赏接口
    @GET("api.php/v1/system_configures/{type}")
    @Headers({"host_type:1"})
    Flowable<Response> getSystemConfigures(@Path("type") String type, @QueryMap SortedMap<String, Object> map);

    //查询屏蔽成员列表
    @GET("api.php/v1/voice_members/ban")
    @Headers({"host_type:1"})
    Flowable<Response> getBanList(@QueryMap SortedMap<String, Object> params);
    /**
     * Lifting a ban uses the same voice_members/ban path that postBan writes to and getBanList
     * reads, and only the HTTP verb picks the action, so changing a verb annotation quietly
     * targets a different operation. Like postBan, this method declares Response<JsonObject>, so
     * when the body is parsed with Gson the data field arrives as a JSON object tree rather than
     * an untyped value. A data payload that is an array or a plain value would not fit that type,
     * and parsing would fail.
     */
    @DELETE("api.php/v1/voice_members/ban")
    @Headers({"host_type:1"})
    Flowable<Response<JsonObject>> deleteBan(@QueryMap SortedMap<String, Object> params);

    //获取用户公会
    @GET("api.php/v1/guilds/{guild_uid}")
    @Headers({"host_type:1"})
    Flowable<Response> getGuildDetail(@Path("guild_uid") long guild_uid,@QueryMap SortedMap<String, Object> params);


    //查询公会申请列表
    @GET("api.php/v1/guild_applies")
    @Headers({"host_type:1"})
    Flowable<Response> getGuildAppliesList(@QueryMap SortedMap<String, Object> params);

    //申请加入公会
    @POST("api.php/v1/guild_applies")
    @Headers({"host_type:1"})
    Flowable<Response> postGuildApplies(@Body RequestBody body);


    //退出公会
    @DELETE("api.php/v1/guild_members/{member_id}")
    @Headers({"host_type:1"})
    Flowable<Response> deleteGuildMembers(@Path("member_id") int memberId,@QueryMap SortedMap<String, Object> params);

    //强制退出公会
    @DELETE("api.php/v1/guild_members/force_leave")
    @Headers({"host_type:1"})
    Flowable<Response> deleteGuildMembersForceLeave(@QueryMap SortedMap<String, Object> params);

    //更改公会申请列表
    @PATCH("api.php/v1/guild_applies/{apply_id}")
    @Headers({"host_type:1"})
    Flowable<Response> patchGuildApplies(@Path("apply_id") int applyId, @Body RequestBody body);

    //纯浏览我的粉丝列表
    @GET("api.php/v1/member_fans")
    @Headers({"host_type:1"})
    Flowable<Response> getFans(@QueryMap SortedMap<String, Object> map);


    //删除粉丝解除关系
    @DELETE("api.php/v1/member_follows")
    @Headers({"host_type:1"})
    Flowable<Response> deleteFollows(@QueryMap SortedMap<String, Object> map);

    //纯浏览我的朋友列表
    @GET("api.php/v1/member_friends")
    @Headers({"host_type:1"})
    Flowable<Response> getFrieds(@QueryMap SortedMap<String, Object> map);

    //纯浏览我的还关注列表
    @GET("api.php/v1/member_follows")
    @Headers({"host_type:1"})
    Flowable<Response> getfollows(@QueryMap SortedMap<String, Object> map);

    //关注与取关
    @POST("api.php/v1/member_follows")
    @Headers({"host_type:1"})
    Flowable<Response> postFollows(@Body RequestBody body);


    //发送发布评论
    @POST("api.php/v1/moment_comments")
    @Headers({"host_type:1"})
    Flowable<Response<JsonObject>> postMomentComments(@Body RequestBody body);

    //发布动态
    @POST("api.php/v1/moments")
    @Headers({"host_type:1"})
    Flowable<Response<JsonObject>> postMoments(@Body RequestBody body);

    //动态 推荐列表
    @GET("api.php/v1/moments/recommend")
    @Headers({"host_type:1"})
    Flowable<Response> getRecommendDync(@QueryMap SortedMap<String, Object> map);

    //动态 关注账号发布列表
    @GET("api.php/v1/moments/follow")
    @Headers({"host_type:1"})
    Flowable<Response> getFollowDync(@QueryMap SortedMap<String, Object> map);

    //动态 我的评论列表
    @GET("api.php/v1/moment_comments/mine")
    @Headers({"host_type:1"})
    Flowable<Response> getCommentsList(@QueryMap SortedMap<String, Object> map);

    //获取动态评论列表
    @GET("api.php/v1/moment_comments")
    @Headers({"host_type:1"})
    Flowable<Response> getMomentComments(@QueryMap SortedMap<String, Object> map);

    //动态 用户个人动态列表
    @GET("api.php/v1/moments")
    @Headers({"host_type:1"})
    Flowable<Response> getUserDync(@QueryMap SortedMap<String, Object> map);


    //动态点赞和取消点赞
    @POST("api.php/v1/moment_likes/{moment_id}")
    @Headers({"host_type:1"})
    Flowable<Response> postLike(@Path("moment_id") int moment_id, @Body RequestBody body);

    /**
     * This shares the moment_likes/{moment_id} path with postLike, which sends a body by POST,
     * while this DELETE can carry only query entries. The id is an int, so ids above 2147483647
     * cannot be expressed here, unlike getGuildDetail, which takes a long guild id.
     */
    @DELETE("api.php/v1/moment_likes/{moment_id}")
    @Headers({"host_type:1"})
    Flowable<Response> deleteLike(@Path("moment_id") int moment_id, @QueryMap SortedMap<String, Object> map);



    //获取动态详情
    @GET("api.php/v1/moments/{moment_id}")
    @Headers({"host_type:1"})
    Flowable<Response> getDyncDetail(@Path("moment_id") int momentId,@QueryMap SortedMap<String, Object> map);


    //搜索猜你喜欢室内成员
    @GET("api.php/v1/voice_members")
    @Headers({"host_type:1"})
    Flowable<Response> getGuessLike(@QueryMap SortedMap<String, Object> map);

    //纯浏览我的房间列表
    @GET("api.php/v1/voice_rooms")
    @Headers({"host_type:1"})
    Flowable<Response> getRoomsGuide(@QueryMap SortedMap<String, Object> map);

    //纯浏览首页用户列表
    @GET("api.php/v1/members")
    @Headers({"host_type:1"})
    Flowable<Response> getMemberGuide(@QueryMap SortedMap<String, Object> map);

    //获取用户标签
    @GET("api.php/v1/member_tags")
    @Headers({"host_type:1"})
    Flowable<Response> getTag();

    //纯浏览大厅增加房间
    @POST("api.php/v1/voice_rooms")
    @Headers({"host_type:1"})
    Flowable<Response> postCreateRoom(@Body RequestBody body);

    //纯浏览车房 根据id获取房间详情
    @GET("api.php/v1/voice_rooms/{voice_room_id}")
    @Headers({"host_type:1"})
    Observable<Response> getRoomDetail(@Path("voice_room_id") int voice_room_id, @QueryMap SortedMap<String, Object> map);


    //纯浏览大厅车房分类
    @GET("api.php/v1/voice_room_categories")
    @Headers({"host_type:1"})
    Flowable<Response> getRoomCategories();

    //获取房间麦位
    @GET("api.php/v1/voice_mic_seats")
    @Headers({"host_type:1"})
    Flowable<Response> getRoomMicSeats(@QueryMap SortedMap<String, Object> map);

    //纯浏览大厅房间列表
    @GET("api.php/v1/voice_rooms")
    @Headers({"host_type:1"})
    Flowable<Response> getRoomList(@QueryMap SortedMap<String, Object> map);


    //纯浏览公会列表选取
    @GET("api.php/v1/guilds")
    @Headers({"host_type:1"})
    Flowable<Response> getPublichList(@QueryMap SortedMap<String, Object> map);


    //获取聊天用户头像
    @GET("api.php/v1/chats/user")
    @Headers({"host_type:1"})
    Flowable<Response> getMsgListUserHeadPortrait(@QueryMap SortedMap<String, Object> map);

    //获取主键页面配置参数
    @GET("api.php/v1/system_initinfos")
    @Headers({"host_type:1"})
    Flowable<Response> getInitInfo();

    //退出登录
    @DELETE("api.php/v1/members/token")
    @Headers({"host_type:1"})
    Flowable<Response> outLogin(@QueryMap SortedMap<String, Object> map);

    //获取直播背景图
    @GET("api.php/v1/voice_rooms/background_pic")
    @Headers({"host_type:1"})
    Flowable<Response> getBackground(@QueryMap SortedMap<String, Object> map);

    //获取直播操作记录
    @GET("api.php/v1/voice_rooms/operate_log")
    @Headers({"host_type:1"})
    Flowable<Response> getOperateLog(@QueryMap SortedMap<String, Object> map);

    //获取语音房间token
    @GET("api.php/v1/voice_rooms/token")
    @Headers({"host_type:1"})
    Flowable<Response> getSWToken(@QueryMap SortedMap<String, Object> map);

    //再次核对房间密码是否正确 返回正确 错误
    @GET("api.php/v1/voice_rooms/password")
    @Headers({"host_type:1"})
    Observable<Response> checkRoomPassword(@QueryMap SortedMap<String, Object> map);

    //获取音乐道具
    @GET("api.php/v1/music")
    @Headers({"host_type:1"})
    Flowable<Response> getMusicList();


    //获取分享链接配置参数
    @GET("api.php/v1/share_params")
    @Headers({"host_type:1"})
    Flowable<Response> getShareParams();

    //获取vip表情
    @GET("api.php/v1/stickers")
    @Headers({"host_type:1"})
    Flowable<Response> getEmoji();

    //获取支付方式
    @GET("api.php/v1/payment_methods")
    @Headers({"host_type:1"})
    Flowable<Response> getPaymentMethods();

    //获取支付配置
    @GET("api.php/v1/payment_rules")
    @Headers({"host_type:1"})
    Flowable<Response> getPaymentRules();

    //支付查询订单结果
    @POST("api.php/v1/order_payments")
    @Headers({"host_type:1"})
    Flowable<Response> postOrderPayments(@Body RequestBody body);

    //初始化自动增加用户房间时间
    @PUT("api.php/v1/voice_room/timers")
    @Headers({"host_type:1"})
    Flowable<Response> putTimers(@QueryMap SortedMap<String, Object> map);

    //自动增加用户房间时间
    @PUT("api.php/v1/voice_room/member_timers")
    @Headers({"host_type:1"})
    Flowable<Response> putUserTimers(@QueryMap SortedMap<String, Object> map);


    // 获取用背包
    @GET("api.php/v1/member_bags")
    @Headers({"host_type:1"})
    Flowable<Response> getMemberBags(@QueryMap SortedMap<String, Object> map);

    //红包
    @POST("api.php/v1/order_redbags")
    @Headers({"host_type:1"})
    Flowable<Response> postRedPack(@QueryMap SortedMap<String, Object> map);

    // 在线客服获取id
    @GET("api.php/v1/customers")
    @Headers({"host_type:1"})
    Flowable<Response> getOnlineServiceId();

    // 消息通讯 获取历史记录
    @GET("api.php/v1/customers/history")
    @Headers({"host_type:1"})
    Flowable<Response> getChatHistroty(@QueryMap SortedMap<String, Object> map);

    // 主播贡献榜单
    @GET("api.php/v1/ranks/give")
    @Headers({"host_type:1"})
    Observable<Response> getRanksGive(@QueryMap SortedMap<String, Object> map);


    // 用户贡献榜单
    @GET("api.php/v1/ranks/receive")
    @Headers({"host_type:1"})
    Observable<Response> getRanksReceive(@QueryMap SortedMap<String, Object> map);


    // 房间收益统计
    @GET("api.php/v1/order_gives/voice_room")
    @Headers({"host_type:1"})
    Flowable<Response> getRoomIncomeStatisticsInfo(@QueryMap SortedMap<String, Object> map);


    // 获取文章
    @GET("api.php/v1/articles")
    @Headers({"host_type:1"})
    Flowable<Response> getArticleList(@QueryMap SortedMap<String, Object> map);


    //获取用户信息

    @GET("api.php/v1/members/{memberId}")
    @Headers({"host_type:1"})
    Flowable<Response<JsonObject>> getUserInfo(@Path("memberId") int memberId, @QueryMap SortedMap<String, Object> map);

    //获取短信验证码
    @POST("api.php/v1/sms")
    @Headers({"host_type:1"})
    Flowable<Response<JsonObject>> postSms(@Body RequestBody body);

    //账号密码登录
    @POST("api.php/v1/members/mobile")
    @Headers({"host_type:1"})
    Flowable<Response<JsonObject>> postLogin(@Body RequestBody body);


    //设置少年密码
    @POST("api.php/v1/teenager_password")
    @Headers({"host_type:1"})
    Flowable<Response> postTeenagerPassword(@Body RequestBody body);

    //清理密码
    @DELETE("api.php/v1/teenager_password")
    @Headers({"host_type:1"})
    Flowable<Response> deleteTeenagerPassword(@QueryMap SortedMap<String, Object> map);

    //开房
    @POST("api.php/v1/member_diamonds")
    @Headers({"host_type:1"})
    Flowable<Response> postMemberDiamonds(@Body RequestBody body);


    //清除麦位计数
    @DELETE("api.php/v1/voice_counts")
    @Headers({"host_type:1"})
    Flowable<Response> deleteMicCounts(@QueryMap SortedMap<String, Object> map);

}
