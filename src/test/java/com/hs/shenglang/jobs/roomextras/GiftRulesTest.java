/*
 * Exercises the two gift-panel adapters on their own, with the application as context and
 * hand-built beans. The recipients adapter is built from seats plus a chosen member id. It reports
 * its checked members and their mic numbers as comma-joined strings; the test checks every seat,
 * then swaps the seats twice. The count adapter is built from a list of counts and checked again
 * after updateInfo.
 */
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The rules giving a gift rests on: the recipients' checked list follows the seats, and the count
 * starts at the last (smallest) choice. (The balance check is in GiveGiftTest, through the panel.)
 */
public class GiftRulesTest extends RoomExtrasCase {

    /**
     * An occupied seat whose member id and "m"-prefixed name both come from memberId.
     */
    private static MicSeatsBean seat(int mic, int memberId) {
        return new MicSeatsBean(1, mic, 1, 1, memberId, 5,
                new MicSeatsBean.MemberInfoBean(memberId, 100000 + memberId, 0, 1, 0, "m" + memberId, ""));
    }

    @Test
    public void recipientsCheckedListFollowsTheSeats() {
        Context context = RuntimeEnvironment.getApplication();
        // Member 12 is chosen and sits on mic 3, so the checked id is "12" and the checked number
        // "3".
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
        // With member 12 gone from the seats, nothing is checked and both strings are empty.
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
        // A larger count added in front leaves the last entry, and so the starting number, at 1.
        counts.add(0, new GiftCountBean(9999, "给你所有"));
        adapter.updateInfo(counts);
        assertEquals(1, adapter.getNum());
    }
}
