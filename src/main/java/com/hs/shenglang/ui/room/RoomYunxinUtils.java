/*
 * Keeps one NetEase IM chat room session for the room screen: it remembers the joined room id,
 * enters and leaves the room, sends custom messages and routes incoming ones. Entering a new room
 * registers the receive observer only after entry succeeds, and leaving unregisters that observer
 * before exiting. Incoming messages and successfully sent ones are posted on the EventBus as
 * "action_receive_msg" events. Mic up/down messages are the exception: when member info is loaded
 * they are posted only when they put the current user on the mic, and ones naming the current user
 * also switch SWService between DownMic and UpMic. The joined id and the observer are static, so
 * every caller shares one session.
 */
package com.hs.shenglang.ui.room;

import android.app.Activity;

import com.google.gson.Gson;
import com.hs.shenglang.Server.SWService;
import com.hs.shenglang.bean.MessageEvent;
import com.hs.shenglang.net.utils.GsonTools;
import com.hs.shenglang.utils.UserInfoUtils;
import com.hs.shenglang.yunxin.CustomRoomMsgExtBean;
import com.braritec.android.basic.integration.EventBusManager;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.ToastUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.tencent.mars.xlog.Log;

import java.util.List;

public class RoomYunxinUtils {
    private static RoomYunxinUtils utils;
    /**
     * Id of the room currently entered, or being entered. It is static, so every utils.yx_roomId
     * read below reaches this one class-wide field, whatever utils holds.
     */
    private static String yx_roomId = "";
    private boolean isSetListener = false;
    private static String TAG = "yunxin群聊";

    /**
     * Message type strings carried in the type field of CustomRoomMsgExtBean. The receive listener
     * compares incoming types with UPMICDOWNMIC, and entry sends ENTERTIPS.
     */
    public static String CHANGECHATSWITCH = "changeChatSwitch";//关闭/开启聊天功能
    public static String CHANGEMEMBERTYPE = "changeMemberType";//成员身份更改
    public static String CIVILIZATIONNOTICE = "civilizationNotice";//文明提示发送消息
    public static String ENTERTIPS = "enterTips";//欢迎你来了***（用户信息）
    public static String EXITROOM = "exitRoom";//退出聊天室
    public static String GIFT = "gift";//送礼消息
    public static String ROOMMEMBERTIMER = "roomMemberTimer";//房间计时相关消息（成员计时增加）
    public static String ROOMNORMAL = "roomNormal";//房间恢复正常
    public static String ROOMNOTICE = "roomNotice";//公告更改提示消息
    public static String ROOMTIMER = "roomTimer";
    public static String UPDATEMICSEATS = "updateMicSeats";
    public static String UPDATEROOMINFO = "updateRoomInfo";//房间信息修改
    public static String UPMICDOWNMIC = "upMicDownMic";//上下麦消息


    public static RoomYunxinUtils getInstance() {
        if (utils == null) {
            synchronized (RoomYunxinUtils.class) {
                if (utils == null)
                    utils = new RoomYunxinUtils();
            }
        }
        return utils;
    }


    /**
     * Does nothing when roomId matches the id already held, so repeated calls for the same room
     * don't re-enter. The id is stored before the request, so a second call made while entry is
     * still pending is also skipped. Both failure paths reset the id to empty so a later call can
     * try again.
     */
    public static void enterChatRoom(Activity activity, String roomId, int chat_screen_status) {
        if (!utils.yx_roomId.equals(roomId)) {
            utils.yx_roomId = roomId;
            EnterChatRoomData data = new EnterChatRoomData(yx_roomId);
            NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 3).setCallback(new RequestCallback<EnterChatRoomResultData>() {
                @Override
                public void onSuccess(EnterChatRoomResultData param) {
                    Log.i(TAG, "进入聊天室成功" + param);
                    // The receive observer is registered only once entry succeeds. An ENTERTIPS
                    // welcome carrying the current member info is sent only when
                    // chat_screen_status is 1.
                    setRoomMsgListener();
                    if (chat_screen_status == 1)
                        sendMessage(new CustomRoomMsgExtBean(ENTERTIPS, UserInfoUtils.getInstance().getMemberInfoBean(), ""));
                }

                @Override
                public void onFailed(int code) {
                    LogUtils.e(TAG, "进入聊天室失败" + code);
                    // Clears the held id so the next enterChatRoom for this room is not skipped,
                    // closes the calling screen, and leaves the SWService channel so the voice
                    // channel is not kept without the chat room.
                    utils.yx_roomId = "";
                    activity.finish();
                    ToastUtil.getInstance().show("进入聊天室失败" + code);
                    SWService.getInstance().leaveChannel();
                }

                @Override
                public void onException(Throwable exception) {
                    LogUtils.e(TAG, "进入聊天室异常" + exception.getMessage());
                    // Same cleanup as onFailed, with the exception message shown in place of the
                    // code.
                    utils.yx_roomId = "";
                    activity.finish();
                    ToastUtil.getInstance().show("进入聊天室失败" + exception.getMessage());
                    SWService.getInstance().leaveChannel();
                }
            });
        }
    }


    /**
     * Unregisters the observer first, so it stops receiving before the exit, then exits the room
     * and clears the id.
     */
    public static void extChatRoom() {
        setObserveReceiveMessage();
        NIMClient.getService(ChatRoomService.class).exitChatRoom(utils.yx_roomId);
        utils.yx_roomId = "";
    }

    /**
     * Returns false when roomId is the room already entered. Otherwise it exits the room entered
     * now, clears the current id and returns true.
     */
    public static boolean checkNeedExit(String roomId) {
        Log.i(TAG, "检查是否退出" + utils.yx_roomId + "---" + roomId);
        if (utils.yx_roomId.equals(roomId)) {
            //与自己发送直播间一致，不需要退出
            return false;
        } else {
            // Same teardown order as extChatRoom: observer off, exit, clear id.
            setObserveReceiveMessage();
            NIMClient.getService(ChatRoomService.class).exitChatRoom(utils.yx_roomId);
            utils.yx_roomId = "";
            return true;
        }
    }


    /**
     * True when roomId differs from the joined id. Unlike checkNeedExit it has no side effects and
     * never exits.
     */
    public static boolean checkNotSamplaRoom(String roomId) {
        return !utils.yx_roomId.equals(roomId);
    }


    /**
     * Held so that setObserveReceiveMessage can unregister the same instance that was registered;
     * null while none is stored.
     */
    private static Observer<List<ChatRoomMessage>> incomingMessageObserver;//接受信息


    /**
     * Builds a new observer, stores it in incomingMessageObserver and registers it with the SDK;
     * enterChatRoom calls it from its success path.
     */
    public static void setRoomMsgListener() {
        //监听聊天室消息
        incomingMessageObserver =
                new Observer<List<ChatRoomMessage>>() {
                    @Override
                    public void onEvent(List<ChatRoomMessage> messages) {
                        // Each message of the batch is handled in turn.
                        for (ChatRoomMessage da : messages) {
                        // The attachment is serialized back to JSON with Gson and parsed as
                        // CustomRoomMsgExtBean. When data comes back null, the message falls
                        // through to the plain EventBus post.
                        CustomRoomMsgExtBean data = GsonTools.fromJson(new Gson().toJson(da.getAttachment()), CustomRoomMsgExtBean.class);
                        Log.i(TAG, "解析数据da" + da.getMsgType());
                        // Mic messages get special handling only while member info is loaded;
                        // without member info they are posted like any other message.
                        if (data != null && UPMICDOWNMIC.equals(data.getType()) && UserInfoUtils.getInstance().getMemberInfoBean() != null) {//收到上下麦消息时
                            //修改麦位状态 -- 判断是否是自己  否：不管   是：是上麦-拉流   是：下麦-不拉流
                            if (data.getData().getUpMicMemberId() == UserInfoUtils.getInstance().getMemberInfoBean().getId()) {//修改自己所处的麦位状态
                                // isUpMic 0 sets the DownMic action and posts nothing. Any other
                                // value sets UpMic, calls changeRecordingVolume(false) and posts
                                // the message.
                                if (data.getData().getIsUpMic() == 0) {//麦位关闭
                                    SWService.ShengWangUtils.setMicAction(SWService.DownMic);
                                } else {
                                    SWService.ShengWangUtils.setMicAction(SWService.UpMic);
                                    SWService.getInstance().changeRecordingVolume(false);
                                    EventBusManager.getInstance().post(new MessageEvent("action_receive_msg", da));
                                }
                            }
                        } else {
                            EventBusManager.getInstance().post(new MessageEvent("action_receive_msg", da));
                        }
                        }
                    }
                };
        // Passing true registers the observer; setObserveReceiveMessage passes false with the same
        // instance to unregister it.
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingMessageObserver, true);
    }

    /**
     * Does nothing when no observer is stored. After unregistering it nulls the field, so a second
     * call is a no-op.
     */
    public static void setObserveReceiveMessage() {
        if (incomingMessageObserver != null) {
            NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingMessageObserver, false);
            incomingMessageObserver = null;
        }
    }

    public static void sendMessage(MsgAttachment data) {
        // Addressed to the current yx_roomId, so it is meant to be called after a room has been
        // entered, as the ENTERTIPS send in enterChatRoom does.
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(utils.yx_roomId, data);
        NIMClient.getService(ChatRoomService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                Log.i(TAG, "消息发送成功");
                // The sent message is posted as action_receive_msg, so the local user's own
                // message reaches listeners through the same event as received ones. Failures and
                // exceptions are only logged.
                EventBusManager.getInstance().post(new MessageEvent("action_receive_msg", message));
            }

            @Override
            public void onFailed(int code) {
                Log.i(TAG, "消息发送失败" + code);
            }

            @Override
            public void onException(Throwable exception) {
                Log.i(TAG, "消息发送异常" + exception);
            }
        });
    }


}
