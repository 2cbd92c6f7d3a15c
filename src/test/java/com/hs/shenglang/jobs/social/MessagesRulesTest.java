package com.hs.shenglang.jobs.social;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.hs.shenglang.R;
import com.hs.shenglang.bean.MessageEvent;
import com.hs.shenglang.ui.MainActivity;
import com.hs.shenglang.ui.main.fragment.MsgListPage;
import com.hs.shenglang.yunxin.CustomRedPackBean;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

/**
 * The rules the messages jobs rest on: the unread count the chat list announces is the sum over
 * its chats, and a red packet packed for sending parses back to the same packet on the other side.
 */
public class MessagesRulesTest extends SocialCase {

    /** Keeps the unread totals the chat list posts. */
    public static class Badge {
        final List<Integer> totals = new ArrayList<>();

        @Subscribe
        public void onEvent(MessageEvent event) {
            if (event.getEventName().equals("action_update_msg_num")) {
                totals.add((Integer) event.getParams());
            }
        }
    }

    @Test
    public void unreadCountsOfAllChatsAreSummed() {
        loadInitInfo();
        Phone a = phone("13800017601", "甲");
        Phone b = phone("13800017602", "乙");
        JsonObject me = me("13800017603", "我");
        a.say(account(me), "1");
        a.say(account(me), "2");
        b.say(account(me), "3");
        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage(a.account(), SessionTypeEnum.P2P, "回复"), false);
        a.say(account(me), "4");

        Badge badge = new Badge();
        EventBus.getDefault().register(badge);
        try {
            MainActivity main = openTab(R.id.tab_view_msg);
            fragment(main, MsgListPage.class);
            idleUntil("unread total", () -> !badge.totals.isEmpty());
            assertEquals(Integer.valueOf(4), badge.totals.get(badge.totals.size() - 1));
            NIMClient.getService(MsgService.class).clearUnreadCount(b.account(), SessionTypeEnum.P2P);
            idleUntil("after reading one chat", () -> badge.totals.get(badge.totals.size() - 1) == 3);
        } finally {
            EventBus.getDefault().unregister(badge);
        }
    }

    @Test
    public void redPacketPackedAndParsedBack() {
        CustomRedPackBean sent = new CustomRedPackBean("redpacket", "小红", "8.88");
        CustomRedPackBean back = new CustomRedPackBean(sent.toJson(true));
        assertEquals("redpacket", back.getType());
        assertEquals("小红", back.getData().getToName());
        assertEquals("8.88", back.getData().getRedPacketAmount());

        loadInitInfo();
        Phone to = phone("13800017604", "小红");
        Phone from = phone("13800017605", "发红包的");
        me("13800017606", "旁观");
        from.msgs().sendMessage(MessageBuilder.createCustomMessage(to.account(), SessionTypeEnum.P2P, sent), false);
        RecentContact arrived = recents(to.msgs()).get(0);
        assertEquals(from.account(), arrived.getContactId());
        CustomRedPackBean received = new CustomRedPackBean(arrived.getContent());
        assertEquals("redpacket", received.getType());
        assertEquals("小红", received.getData().getToName());
        assertEquals("8.88", received.getData().getRedPacketAmount());

        CustomRedPackBean fromObject = new CustomRedPackBean(ChatJobTest.RED_PACKET.toJson(true));
        assertEquals("66", fromObject.getData().getRedPacketAmount());
    }
}
