/*
 * Plays a chat from the receiving side. Another phone sends a text and then a custom red-packet
 * message before the main screen opens, and the test checks the list row. It then opens the chat
 * from the intent the row recorded, types and sends an answer, and taps the follow button in the
 * title bar. Each step is checked on screen and, where it reaches the other side, through the
 * other phone's recent contacts or the server store. The steps must run in this order, since the
 * unread badge, the list preview and the follow state each rest on the step before.
 */
package com.hs.shenglang.jobs.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hs.shenglang.R;
import com.hs.shenglang.ui.MainActivity;
import com.hs.shenglang.ui.main.fragment.MsgListPage;
import com.hs.shenglang.yunxin.CustomP2PMessageActivity;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * A chat opened from its row in the list, after a text and a red packet came in, is read at
 * once, answers reach the other side as unread, and the other member is followed from the chat's
 * title bar. CustomP2PMessageActivityTest covers the chat screen on its own.
 */
public class ChatJobTest extends SocialCase {

    /** A red packet as the other side's client sends it: its data as an object. */
    static final MsgAttachment RED_PACKET = send -> "{\"type\":\"redpacket\",\"data\":{\"toName\":\"我\",\"redPacketAmount\":\"66\"}}";

    @Test
    public void chatFromItsRowIsReadAnswersAndFollows() {
        loadInitInfo();
        Phone bob = phone("13800017401", "小刚");
        JsonObject me = me("13800017402", "我");
        bob.say(account(me), "在吗");
        // The red packet is sent after the text, so it becomes the chat's latest message, which
        // the list previews as [红包].
        bob.msgs().sendMessage(MessageBuilder.createCustomMessage(account(me), SessionTypeEnum.P2P, RED_PACKET), false);

        MainActivity main = openTab(R.id.tab_view_msg);
        RecyclerView list = fragment(main, MsgListPage.class).getView().findViewById(R.id.rv_msg_list);
        idleUntil("chat row", () -> rows(list) == 1 && text(row(list, 0), R.id.tv_msg_title).equals("小刚"));
        assertEquals("[红包]", text(row(list, 0), R.id.tv_msg_content));
        // Both incoming messages are still unread when the list first shows, giving 2.
        assertEquals("2", text(row(list, 0), R.id.tv_msg_count));

        row(list, 0).performClick();
        Intent intent = started(main, CustomP2PMessageActivity.class);
        CustomP2PMessageActivity chat = start(CustomP2PMessageActivity.class, intent);
        // Lets the chat screen finish loading its history before its views are read.
        settle();
        assertEquals("小刚", text(chat.getWindow().getDecorView(), R.id.tv_chat_user_name));
        RecyclerView messages = chat.findViewById(R.id.messageListView);
        assertEquals(2, messages.getAdapter().getItemCount());
        // Opening the chat marks it read, and the list's badge is hidden but keeps its place, so
        // the wait checks for INVISIBLE rather than GONE.
        idleUntil("read", () -> row(list, 0).findViewById(R.id.tv_msg_count).getVisibility() == View.INVISIBLE);

        ((EditText) chat.findViewById(R.id.editTextMessage)).setText("在的");
        chat.findViewById(R.id.buttonSendMessage).performClick();
        settle();
        // Two received messages plus the one just sent make 3.
        assertEquals(3, messages.getAdapter().getItemCount());
        RecentContact mine = recents(bob.msgs()).get(0);
        assertEquals(account(me), mine.getContactId());
        assertEquals("在的", mine.getContent());
        // On the other phone the answer counts as one unread message, because that side has not
        // opened the chat.
        assertEquals(1, mine.getUnreadCount());
        idleUntil("my row", () -> text(row(list, 0), R.id.tv_msg_content).equals("在的"));

        View follow = chat.findViewById(R.id.tv_chat_add);
        assertEquals(View.VISIBLE, follow.getVisibility());
        follow.performClick();
        // The button hides only once the server answers, so the test waits on its visibility
        // before checking the toast and the server's follow record.
        idleUntil("followed", () -> follow.getVisibility() == View.INVISIBLE);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertTrue(BackendServer.store().follows(me.get("id").getAsInt(), bob.id()));
    }
}
