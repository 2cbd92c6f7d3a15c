package com.hs.shenglang.jobs.room;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hs.shenglang.R;
import com.hs.shenglang.adapter.RoomMsgAdapter;
import com.hs.shenglang.bean.UserInfoBean;
import com.hs.shenglang.ui.room.RoomYunxinUtils;
import com.hs.shenglang.yunxin.CustomRoomMsgExtBean;
import com.hs.shenglang.yunxin.CustomRoomMsgParser;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat list's rule (RoomMsgAdapter): each line shows the one section of its message type (the
 * safety note, the notice, the chat switch, an entry, a plain line, a gift) and a type it does not
 * know shows none; an empty notice or switch line shows its stock text, a gift names its receivers.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatLinesRulesTest {
    /**
     * Order matters: index i is the section expected on line i of the list built below, so the two
     * must stay aligned.
     */
    private static final int[] SECTIONS = {R.id.civilization_notice, R.id.room_notice, R.id.room_chat_switch,
            R.id.enter_tips, R.id.room_normal, R.id.give_gift};

    @Test
    public void eachTypeShowsItsOwnSection() {
        UserInfoBean.MemberBean someone = new UserInfoBean.MemberBean();
        someone.setNickname("小明");
        someone.setAvatar_url("");
        List<ChatRoomMessage> lines = new ArrayList<>();
        lines.add(line(new CustomRoomMsgExtBean(RoomYunxinUtils.CIVILIZATIONNOTICE, someone, "安全提示")));
        // Empty content, so the line is expected to show the stock 暂无公告.
        lines.add(line(new CustomRoomMsgExtBean(RoomYunxinUtils.ROOMNOTICE, someone, "")));
        lines.add(line(new CustomRoomMsgExtBean(RoomYunxinUtils.CHANGECHATSWITCH, someone, "")));
        lines.add(line(new CustomRoomMsgExtBean(RoomYunxinUtils.ENTERTIPS, someone, "")));
        lines.add(line(new CustomRoomMsgExtBean(RoomYunxinUtils.ROOMNORMAL, someone, "你好")));
        // Parsed from JSON like an incoming gift: to_member has two entries and count is 3, giving
        // 甲，乙 and x 3 below.
        lines.add(line(new CustomRoomMsgParser().parse("{\"type\":\"gift\",\"data\":{\"room_id\":1,\"gift_type\":\"NORMAL\","
                + "\"game_name\":\"\",\"member\":{\"nickName\":\"小明\",\"avatarUrl\":\"\"},\"product\":{\"name\":\"玫瑰\","
                + "\"count\":\"3\",\"iconUrl\":\"\",\"svgaUrl\":\"\"},\"to_member\":[{\"nickName\":\"甲\"},{\"nickName\":\"乙\"}]}}")));
        lines.add(line(new CustomRoomMsgParser().parse("{\"type\":\"roomTimer\",\"data\":{\"second\":\"60\"}}")));
        // One played flag per message, all false; the adapter takes this list alongside the
        // messages.
        List<Boolean> played = new ArrayList<>();
        for (int i = 0; i < lines.size(); i++) {
            played.add(false);
        }
        RecyclerView list = MicGridRulesTest.show(new RoomMsgAdapter(MicGridRulesTest.activity(), lines, played));

        for (int i = 0; i < SECTIONS.length; i++) {
            for (int j = 0; j < SECTIONS.length; j++) {
                assertEquals("line " + i + " section " + j, i == j ? View.VISIBLE : View.GONE, view(list, i, SECTIONS[j]).getVisibility());
            }
        }
        for (int section : SECTIONS) {
            assertEquals(View.GONE, view(list, 6, section).getVisibility());
        }
        // An empty notice and an empty switch line fall back to stock text: 暂无公告 and 公屏已打开.
        assertEquals("暂无公告", text(list, 1, R.id.room_notice));
        assertEquals("公屏已打开", text(list, 2, R.id.room_chat_switch));
        assertEquals("小明", text(list, 3, R.id.tv_enter_tip_nickname));
        assertEquals("你好", text(list, 4, R.id.tv_normal_content));
        // Receivers are joined with a full-width comma.
        assertEquals("甲，乙", text(list, 5, R.id.tv_give_gift_to_nickname));
        assertEquals("x 3", text(list, 5, R.id.tv_give_gift_count));
    }

    private static ChatRoomMessage line(MsgAttachment attachment) {
        // Wraps each attachment in a custom chat-room message, the form the adapter holds.
        return ChatRoomMessageBuilder.createChatRoomCustomMessage("1", attachment);
    }

    private static View view(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so
        // every checked line must be on screen.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) view(list, position, id)).getText().toString();
    }
}
