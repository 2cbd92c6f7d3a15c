package com.hs.shenglang.jobs.room;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hs.shenglang.R;
import com.hs.shenglang.ui.room.RoomActivity;
import com.hs.shenglang.view.RoomMessageDialog;
import com.hs.shenglang.yunxin.CustomP2PMessageActivity;
import com.netease.nimlib.sdk.ImClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.Test;

/**
 * Job: the room's message box. A private line sent to the member while they are in a room shows
 * in the box opened from the room screen, under the sender's name with its unread count, and
 * opens the chat with the sender.
 */
public class MessageBoxTest extends RoomCase {

    @Test
    public void aPrivateLineShowsInTheBoxAndOpensTheChat() {
        JsonObject friend = signIn("13800007041", "私信人");
        JsonObject me = signIn("13800007042", "收信人");
        ImClient friendIm = new ImClient();
        friendIm.getService(AuthService.class).login(new LoginInfo(friend.get("yunxin_account").getAsString(),
                friend.get("yunxin_token").getAsString()));
        friendIm.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage(
                me.get("yunxin_account").getAsString(), SessionTypeEnum.P2P, "房间里见"), false);
        RoomActivity room = openRoom(1);

        room.findViewById(R.id.iv_room_bottom_email).performClick();
        RoomMessageDialog box = awaitDialog(RoomMessageDialog.class);
        RecyclerView list = box.findViewById(R.id.recyclerView);
        await("contacts", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        View line = row(list, 0);
        assertEquals("私信人", text(line, R.id.tv_msg_title));
        assertEquals("房间里见", text(line, R.id.tv_msg_content));
        assertEquals("1", text(line, R.id.tv_msg_count));
        line.findViewById(R.id.msg_layout).performClick();
        awaitStarted(room, CustomP2PMessageActivity.class);
    }
}
