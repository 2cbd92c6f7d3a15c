/*
 * Logs in the app's default IM client and a second ImClient, each with the app's custom room
 * message parser. The second client enters the room and observes it before the app enters the same
 * room through RoomYunxinUtils and sends a message. The main looper is idled after each stage so
 * posted work and callbacks run. The message the second client receives is then compared field by
 * field with the one sent.
 */
package com.hs.shenglang.ui.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.hs.shenglang.bean.UserInfoBean;
import com.hs.shenglang.yunxin.CustomRoomMsgExtBean;
import com.hs.shenglang.yunxin.CustomRoomMsgParser;
import com.netease.nimlib.sdk.ImClient;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.msg.MsgService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's IM client enters a room through RoomYunxinUtils and sends a custom message there;
 * a second client in the same room receives it with the attachment rebuilt by its parser.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomYunxinUtilsTest {

    @Test
    public void roomMessageReachesAnotherClientParsed() {
        // The nanoTime suffix gives each run its own room name, so messages from other runs cannot
        // land in this room.
        String room = "room-" + System.nanoTime();
        // Both sides register the parser, and the receiving side uses its own to rebuild the
        // attachment.
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomRoomMsgParser());
        NIMClient.getService(AuthService.class).login(new LoginInfo("app-user", "token-a"));

        ImClient other = new ImClient();
        other.getService(MsgService.class).registerCustomAttachmentParser(new CustomRoomMsgParser());
        other.getService(AuthService.class).login(new LoginInfo("other-user", "token-b"));
        other.getService(ChatRoomService.class).enterChatRoomEx(new EnterChatRoomData(room), 1);
        List<ChatRoomMessage> received = new ArrayList<>();
        // Every batch the observer delivers is appended, so the size check counts all messages
        // received.
        other.getService(ChatRoomServiceObserver.class).observeReceiveMessage(received::addAll, true);
        // Lets the second client's login and room entry finish before the app enters.
        idle();

        // A plain Activity is enough as the context enterChatRoom is given.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Creates the singleton before the static calls; the returned instance is not used.
        RoomYunxinUtils.getInstance();
        RoomYunxinUtils.enterChatRoom(activity, room, 0);
        idle();
        assertFalse(activity.isFinishing());
        // For the room just entered, checkNotSamplaRoom returns false.
        assertFalse(RoomYunxinUtils.checkNotSamplaRoom(room));

        UserInfoBean.MemberBean me = new UserInfoBean.MemberBean();
        me.setId(42);
        me.setNickname("Ann");
        me.setAvatar_url("http://127.0.0.1/a.png");
        // The message has type ROOMNORMAL, the member as sender and hello as its text.
        CustomRoomMsgExtBean sent = new CustomRoomMsgExtBean(RoomYunxinUtils.ROOMNORMAL, me, "hello");
        RoomYunxinUtils.sendMessage(sent);
        idle();

        // Exactly one message arrives: the one sent.
        assertEquals(1, received.size());
        ChatRoomMessage message = received.get(0);
        assertEquals(room, message.getSessionId());
        assertEquals("app-user", message.getFromAccount());
        CustomRoomMsgExtBean ext = (CustomRoomMsgExtBean) message.getAttachment();
        // The attachment is a new object rebuilt by the parser, not the instance that was passed
        // to sendMessage.
        assertNotSame(sent, ext);
        assertEquals(RoomYunxinUtils.ROOMNORMAL, ext.getType());
        assertEquals("hello", ext.getData().getMsgContent());
        assertEquals("Ann", ext.getData().getMember().getNickName());
        // The member's id 42 comes back as getMemberId and the nickname as getNickName.
        assertEquals(42, ext.getData().getMember().getMemberId());

        // Leaves the room at the end of the test.
        RoomYunxinUtils.extChatRoom();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
