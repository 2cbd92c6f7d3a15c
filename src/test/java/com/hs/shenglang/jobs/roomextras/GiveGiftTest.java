package com.hs.shenglang.jobs.roomextras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hs.shenglang.R;
import com.hs.shenglang.ui.main.fragment.GiftBackPackPage;
import com.hs.shenglang.ui.main.fragment.GiftPage;
import com.hs.shenglang.ui.room.RoomActivity;
import com.hs.shenglang.view.RoomGiveGiftDialogFragment;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;

import java.time.Duration;
import java.util.LinkedHashMap;

import backend.Member;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Job: give a gift from inside a room. The gift panel shows the balance and the gifts; a gift,
 * a count and a member on a mic are chosen and the gift is paid from the balance (too small a
 * balance is refused and said so) or from the bag; the room's chat shows the gift and its
 * animation plays.
 */
public class GiveGiftTest extends RoomExtrasCase {

    /**
     * Opens the gift panel and waits until its gift page shows the gifts the server sent. The
     * server answers once the panel and its pages are laid out, as a network's delay lets them be
     * (the page loads its gifts only after it is made, and shows the last ones it had meanwhile).
     */
    private static RoomGiveGiftDialogFragment openGifts(RoomActivity room) {
        Adapter before;
        synchronized (store()) {
            room.findViewById(R.id.iv_room_bottom_gift).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            before = grid(panel(room), GiftPage.class).getAdapter();
        }
        await("gifts", () -> grid(panel(room), GiftPage.class).getAdapter() != before);
        return panel(room);
    }

    private static RoomGiveGiftDialogFragment panel(RoomActivity room) {
        return (RoomGiveGiftDialogFragment) room.getSupportFragmentManager().findFragmentByTag("edit");
    }

    /** The grid of the panel's page of that type. */
    private static GridView grid(RoomGiveGiftDialogFragment panel, Class<? extends Fragment> type) {
        for (Fragment page : panel.getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return page.getView().findViewById(R.id.grid);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The grid laid out with that many items. */
    private static GridView items(GridView grid, int items) {
        await(items + " items", () -> grid.getAdapter().getCount() == items && grid.getChildCount() == items);
        return grid;
    }

    private static void give(RoomGiveGiftDialogFragment panel, int countRow) {
        View v = panel.getView();
        row(v.findViewById(R.id.user_recyclerView), 0).findViewById(R.id.layout).performClick();
        if (countRow >= 0) {
            v.findViewById(R.id.room_gift_count).performClick();
            row(v.findViewById(R.id.number_recyclerView), countRow).findViewById(R.id.layout).performClick();
        }
        v.findViewById(R.id.tv_give_btn).performClick();
    }

    @Test
    public void giftFromTheBalanceToAMemberOnAMic() {
        Member singer = seated("13811120001", "麦上歌手", 1, 3);
        Member me = store().members.get(id(signIn("13811120002", "送礼者")));
        RoomActivity room = openRoom(1);

        // Nothing to pay with: refused, and the panel says so.
        RoomGiveGiftDialogFragment panel = openGifts(room);
        items(grid(panel, GiftPage.class), 5);
        give(panel, -1);
        await("refusal", () -> "送礼：余额不足，请先充值".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, singer.bean);

        me.diamond = 100; // the test gives the member a balance
        panel = openGifts(room);
        TextView balance = panel.getView().findViewById(R.id.tv_price);
        await("balance", () -> "100".equals(balance.getText().toString()));
        GridView gifts = items(grid(panel, GiftPage.class), 5);
        assertEquals("棒棒糖", text(gifts.getChildAt(1), R.id.tv_gift_name));
        assertEquals("10钻石", text(gifts.getChildAt(1), R.id.tv_gift_price));
        gifts.getChildAt(1).findViewById(R.id.lly_root).performClick();
        assertEquals("X1", text(panel.getView(), R.id.room_gift_count));
        give(panel, 7); // "10 十全十美"
        await("given", () -> "送礼成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, me.diamond);
        assertEquals(70, singer.bean);
        assertNull(panel(room));

        RecyclerView chat = room.findViewById(R.id.room_recycler);
        View[] gift = new View[1];
        await("gift in the chat", () -> {
            for (int i = 0; i < chat.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder holder = chat.findViewHolderForAdapterPosition(i);
                if (holder != null && holder.itemView.findViewById(R.id.give_gift).getVisibility() == View.VISIBLE) {
                    gift[0] = holder.itemView;
                }
            }
            return gift[0] != null;
        });
        assertEquals("送礼者", text(gift[0], R.id.tv_give_gift_nickname));
        assertEquals("麦上歌手", text(gift[0], R.id.tv_give_gift_to_nickname));
        assertEquals("x 10", text(gift[0], R.id.tv_give_gift_count));
        SVGAImageView animation = room.findViewById(R.id.svga_view);
        await("gift animation", () -> animation.getDrawable() instanceof SVGADrawable);
        assertEquals(View.VISIBLE, animation.getVisibility());
        assertEquals(300, animation.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void giftFromTheBagGivesAllOfIt() {
        Member singer = seated("13811120003", "麦上主持", 1, 2);
        int me = id(signIn("13811120004", "背包主人"));
        store().bags.computeIfAbsent(me, k -> new LinkedHashMap<>()).put(3, 4); // the test fills the bag: 4 爱心
        RoomActivity room = openRoom(1);
        RoomGiveGiftDialogFragment panel = openGifts(room);
        GridView bag = grid(panel, GiftBackPackPage.class);
        Adapter before = bag.getAdapter();
        ((ViewPager) panel.getView().findViewById(R.id.viewPager)).setCurrentItem(1);
        await("bag", () -> bag.getAdapter() != before);
        items(bag, 1);
        assertEquals("爱心", text(bag.getChildAt(0), R.id.tv_gift_name));
        assertEquals("4", text(bag.getChildAt(0), R.id.tv_num));
        give(panel, 0); // "全部"
        await("given", () -> "送礼成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(store().bags.get(me).isEmpty());
        assertEquals(4, (int) singer.giftWall.get(3));
        assertEquals(52 * 4 * 70 / 100, singer.bean);
    }
}
