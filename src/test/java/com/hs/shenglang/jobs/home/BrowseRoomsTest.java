/*
 * Signs in, opens the main screen and drives the party page. It waits for five tags, then checks
 * that the hot list shows five rooms in a two-column grid ordered by heat. It taps a category and
 * checks the one-column list of that category's two rooms. Finally it adds a room straight into
 * the backend store and pulls a refresh to see it appear. Each step waits on the adapters before
 * reading any rows.
 */
package com.hs.shenglang.jobs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braritec.android.ui.view.refresh.PtrFrameLayout;
import com.hs.shenglang.R;
import com.hs.shenglang.ui.main.fragment.PartyPage;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;

import backend.BackendServer;
import backend.Store;

/**
 * Job: browse the party rooms. The categories come as tabs after a local "热门" one; hot shows
 * every room, hottest first, in two columns; a category shows its rooms in one column; a refresh
 * loads the list again.
 */
public class BrowseRoomsTest extends HomeTestCase {

    @Test
    public void categoriesAsTabsAndTheRoomsOfTheChosenOne() {
        openMain("13800001001", "浏览者");
        PartyPage party = fragment(main, PartyPage.class);
        GridView tags = party.getView().findViewById(R.id.tag_gridview);
        RecyclerView list = party.getView().findViewById(R.id.recyclerView);
        // Waiting for the count of five before calling getChildAt keeps the test from reading a
        // grid whose adapter has not yet been set or filled.
        idleUntil("tags", () -> tags.getAdapter() != null && tags.getAdapter().getCount() == 5);
        assertEquals("热门", text(tags.getChildAt(0), R.id.tv_tag));
        assertEquals("交友", text(tags.getChildAt(1), R.id.tv_tag));

        rows(list, 5);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // The names are compared as sets because their order follows heat, which the loop below
        // checks on its own.
        assertEquals(new HashSet<>(Arrays.asList("深夜电台", "交友派对", "点歌台", "私密小屋", "陪玩派单")),
                new HashSet<>(Arrays.asList(names(list, R.id.tv_home_name).split(","))));
        for (int i = 1; i < 5; i++) {
            // Each neighbouring pair is compared as integers, so the heat never rises down the
            // list; 30 then 20 passes, 20 then 30 fails.
            assertTrue(Integer.parseInt(text(row(list, i - 1), R.id.tv_hot)) >= Integer.parseInt(text(row(list, i), R.id.tv_hot)));
        }

        tapTag(tags, 1);
        // Waiting for both the switch away from GridLayoutManager and the count of two keeps the
        // hot grid's rows from being read as the category's.
        idleUntil("交友 rooms", () -> !(list.getLayoutManager() instanceof GridLayoutManager) && list.getAdapter().getItemCount() == 2);
        assertEquals("交友派对,私密小屋", names(list, R.id.tv_party_more_room_name));
        assertEquals("交友", text(row(list, 0), R.id.tv_party_more_room_tag));
        assertEquals("200004", text(row(list, 1), R.id.tv_party_more_room_id));

        // A room made meanwhile shows on refresh.
        Store store = BackendServer.store();
        // The store is changed under its own lock, the same lock the other tests take before
        // touching it.
        synchronized (store) {
            store.newRoom(store.newMember("13900001001"), "新人交友", 1);
        }
        PtrFrameLayout refresh = party.getView().findViewById(R.id.ptr_recycler_view_frame);
        refresh.autoRefresh();
        // Three is the category's two earlier rooms plus the new one; also waiting for isRefresh
        // to turn false means the refresh has fully ended before the names are read.
        idleUntil("refreshed", () -> list.getAdapter().getItemCount() == 3 && !refresh.isRefresh());
        assertTrue(names(list, R.id.tv_party_more_room_name).contains("新人交友"));
    }
}
