package com.hs.shenglang.jobs.roomextras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.hs.shenglang.adapter.RoomGiveCountdapter;
import com.hs.shenglang.adapter.RoomGiveUserAdapter;
import com.hs.shenglang.bean.GiftCountBean;
import com.hs.shenglang.bean.MicSeatsBean;
import com.hs.shenglang.yunxin.CustomRoomMsgExtBean;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Member;

import org.junit.Test;

/**
 * The rules giving a gift rests on: the recipients' checked list follows the seats, the count
 * starts at the last (smallest) choice, and a gift is paid in full from the balance or the bag or
 * not at all, then announced in the room's chat.
 */
public class GiftRulesTest extends RoomExtrasCase {

    private static MicSeatsBean seat(int mic, int memberId) {
        return new MicSeatsBean(1, mic, 1, 1, memberId, 5,
                new MicSeatsBean.MemberInfoBean(memberId, 100000 + memberId, 0, 1, 0, "m" + memberId, ""));
    }

    @Test
    public void recipientsCheckedListFollowsTheSeats() {
        Context context = RuntimeEnvironment.getApplication();
        RoomGiveUserAdapter users = new RoomGiveUserAdapter(context, new ArrayList<>(Arrays.asList(seat(1, 11), seat(3, 12), seat(5, 13))), 12);
        assertEquals("12", users.getCheckUserId());
        assertEquals("3", users.getCheckNo());
        users.allCheck(true);
        assertTrue(users.isAllCheck());
        assertEquals("11,12,13", users.getCheckUserId());
        assertEquals("1,3,5", users.getCheckNo());

        // The seats change: one flag per seat again, only the chosen member still checked.
        users.setListState(new ArrayList<>(Arrays.asList(seat(3, 12), seat(4, 14))));
        assertEquals(2, users.getItemCount());
        assertEquals("12", users.getCheckUserId());
        assertFalse(users.isAllCheck());
        users.setListState(new ArrayList<>(Arrays.asList(seat(2, 15))));
        assertEquals("", users.getCheckUserId());
        assertEquals("", users.getCheckNo());
    }

    @Test
    public void countStartsAtTheLastChoice() {
        List<GiftCountBean> counts = new ArrayList<>(Arrays.asList(new GiftCountBean(520, "我爱你"),
                new GiftCountBean(10, "十全十美"), new GiftCountBean(1, "一心一意")));
        RoomGiveCountdapter adapter = new RoomGiveCountdapter(RuntimeEnvironment.getApplication(), counts);
        assertEquals(1, adapter.getNum());
        counts.add(0, new GiftCountBean(9999, "给你所有"));
        adapter.updateInfo(counts);
        assertEquals(1, adapter.getNum());
    }

    @Test
    public void giftIsPaidInFullFromBalanceOrBagThenAnnounced() {
        int me = id(signIn("13811110001", "送礼人"));
        Member giver = store().members.get(me);
        Member owner = member("13900000001");
        List<ChatRoomMessage> chat = watchChat(room(1));

        // No diamonds: refused, nothing moves.
        assertEquals(4413, (int) give(2, 3, owner.id, 1, false).code);
        assertEquals(0, giver.diamond);
        assertEquals(0, owner.bean);

        giver.diamond = 30; // the test gives the member a balance
        assertEquals(2000, (int) give(2, 3, owner.id, 1, false).code);
        assertEquals(0, giver.diamond);
        assertEquals(21, owner.bean);
        assertEquals(3, (int) owner.giftWall.get(2));

        await("gift notice", () -> !chat.isEmpty());
        CustomRoomMsgExtBean notice = (CustomRoomMsgExtBean) chat.get(0).getAttachment();
        assertEquals("gift", notice.getType());
        assertEquals("NORMAL", notice.getData().getGift_type());
        assertEquals("送礼人", notice.getData().getMemberBean().getNickName());
        assertEquals("夜猫子", notice.getData().getTo_member().get(0).getNickName());
        assertEquals("棒棒糖", notice.getData().getProduct().getName());
        assertEquals("3", notice.getData().getProduct().getCount());
        assertTrue(notice.getData().getProduct().getSvgaUrl().endsWith("art/gift2.svga"));

        // From the bag: only what it holds.
        store().bags.computeIfAbsent(me, k -> new java.util.LinkedHashMap<>()).put(1, 1); // the test fills the bag
        assertEquals(4413, (int) give(1, 2, owner.id, 1, true).code);
        assertEquals(2000, (int) give(1, 1, owner.id, 1, true).code);
        assertFalse(store().bags.get(me).containsKey(1));
        assertEquals(1, (int) owner.giftWall.get(1));
    }
}
