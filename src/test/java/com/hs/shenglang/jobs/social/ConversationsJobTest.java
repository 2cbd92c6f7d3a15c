/*
 * Seeds several chats before the main screen opens. The member first writes to one account, then
 * two other phones send texts in a set order, and the test checks the list the message tab builds
 * from them. The sending order decides the row order, the previews and the unread counts the
 * asserts expect. Afterwards one chat opens from its row and another is deleted by a long press
 * and the confirm dialog, checked both on screen and in the member's recent contacts.
 */
package com.hs.shenglang.jobs.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hs.shenglang.R;
import com.hs.shenglang.ui.MainActivity;
import com.hs.shenglang.ui.main.fragment.MsgListPage;
import com.hs.shenglang.yunxin.CustomP2PMessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.junit.Test;

/**
 * The third tab lists the recent chats from the IM stand-in, newest first, with
 * the names the server gives their accounts and their unread counts (the online service's chat
 * left out), under the latest official article; a chat opens from its row and is deleted by a long
 * press.
 */
public class ConversationsJobTest extends SocialCase {

    @Test
    public void listsChatsWithNamesAndUnreadOpensAndDeletes() {
        loadInitInfo();
        Phone bob = phone("13800017101", "小明");
        Phone amy = phone("13800017102", "小红");
        JsonObject me = me("13800017103", "我");
        String mine = account(me);
        // This chat is written by the member to sl_a1 and must be left out of the list, so only
        // two rows are expected.
        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage("sl_a1", SessionTypeEnum.P2P, "客服你好"), false);
        bob.say(mine, "在吗");
        bob.say(mine, "晚上开黑");
        amy.say(mine, "你好呀");

        MainActivity main = openTab(R.id.tab_view_msg);
        MsgListPage page = fragment(main, MsgListPage.class);
        RecyclerView list = page.getView().findViewById(R.id.rv_msg_list);
        // Names arrive from the server after the rows appear, so the wait also requires the second
        // row's name, not just the count.
        idleUntil("named chats", () -> rows(list) == 2 && text(row(list, 1), R.id.tv_msg_title).equals("小明"));
        // The last message came from the second phone, which puts its chat first.
        assertEquals("小红", text(row(list, 0), R.id.tv_msg_title));
        assertEquals("你好呀", text(row(list, 0), R.id.tv_msg_content));
        assertEquals("1", text(row(list, 0), R.id.tv_msg_count));
        assertEquals("晚上开黑", text(row(list, 1), R.id.tv_msg_content));
        // Both texts from the first phone are unread, so its count is 2.
        assertEquals("2", text(row(list, 1), R.id.tv_msg_count));
        // The article row sits above the chat list on the same page, so its views are read from
        // the page root.
        assertEquals("欢迎来到语音房", text(page.getView(), R.id.tv_msg_title));
        assertEquals("系统消息", text(page.getView(), R.id.tv_msg_content));

        row(list, 1).performClick();
        Intent chat = started(main, CustomP2PMessageActivity.class);
        assertEquals("小明", chat.getStringExtra("name"));
        assertEquals(bob.account(), chat.getStringExtra("yxaccount"));
        // The default of true makes this fail if the extra is absent, so it proves the chat was
        // opened with isAttention set to false.
        assertFalse(chat.getBooleanExtra("isAttention", true));

        row(list, 0).performLongClick();
        tap(latestDialog(), R.id.tv_confirm);
        idleUntil("deleted", () -> rows(list) == 1);
        assertEquals("小明", text(row(list, 0), R.id.tv_msg_title));
        // The deleted chat must also be gone from the member's recent contacts, not only from the
        // list.
        for (RecentContact contact : recents(NIMClient.getService(MsgService.class))) {
            assertFalse(contact.getContactId().equals(amy.account()));
        }
    }
}
