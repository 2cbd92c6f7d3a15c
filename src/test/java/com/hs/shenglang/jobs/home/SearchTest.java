/*
 * Drives the search screen against the in-process backend store. The home tab's search icon starts
 * the screen, and each keyword is typed and confirmed through search. The first test seeds three
 * more rooms and checks the room list with its look-more row. It then follows and unfollows a
 * found member, checking the store after each. Last, it reopens the screen from the same intent to
 * check the kept keyword history and its clearing. The second test checks that tapping a found
 * room starts the room screen with that room's detail.
 */
package com.hs.shenglang.jobs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.hs.shenglang.R;
import com.hs.shenglang.ui.room.RoomActivity;
import com.hs.shenglang.bean.RoomDetailBean;
import com.hs.shenglang.ui.main.HomeFragment;
import com.hs.shenglang.ui.seach.SeachActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Store;

/**
 * Job: search from home. A keyword finds rooms (three, then "look more" for the rest) and members,
 * who can be followed and unfollowed there; a found room opens; keywords are kept as history.
 */
public class SearchTest extends HomeTestCase {

    @Test
    public void roomsAndMembersByKeywordFollowLookMoreAndHistory() {
        // The signed-in member's id is kept so follow links can be checked in the store later.
        int me = openMain("13800001006", "搜索者").get("id").getAsInt();
        Store store = BackendServer.store();
        // Holding the store's monitor keeps the three member-and-room additions together against
        // any other code that synchronizes on the same store.
        synchronized (store) {
            for (String name : new String[]{"音乐电台", "情感电台", "读书电台"}) {
                // Each owner's mobile number is derived from the current member count plus 1000;
                // for example, 5 members gives the suffix 1005.
                store.newRoom(store.newMember("1390000" + (store.members.size() + 1000)), name, 2);
            }
        }
        fragment(main, HomeFragment.class).getView().findViewById(R.id.iv_find).performClick();
        // This intent is reused for the later screens, so they start the way the home tab started
        // this one.
        Intent intent = shadowOf(main).getNextStartedActivity();
        SeachActivity search = Robolectric.buildActivity(SeachActivity.class, intent).setup().get();

        search(search, "电台");
        LinearLayout rooms = search.findViewById(R.id.lly_room_view);
        // Four rooms match, but the first result shows three room rows plus a fourth row holding
        // the look-more control, hence four children.
        idleUntil("rooms", () -> rooms.getChildCount() == 4);
        assertEquals(View.VISIBLE, search.findViewById(R.id.lly_room).getVisibility());
        rooms.getChildAt(3).findViewById(R.id.tv_look_flow).performClick();
        // After look more, the list holds the four matching rooms themselves, so the count stays
        // four while every name appears.
        assertEquals(4, rooms.getChildCount());
        for (String name : new String[]{"深夜电台", "音乐电台", "情感电台", "读书电台"}) {
            // rows joins all names with commas, so contains only checks that the name appears
            // somewhere in the list.
            assertTrue(rows(rooms).contains(name));
        }

        search(search, "阿杰");
        LinearLayout users = search.findViewById(R.id.lly_user_view);
        // Both the single row and the member section's visibility are awaited, because the section
        // is shown apart from its rows.
        idleUntil("member", () -> users.getChildCount() == 1 && search.findViewById(R.id.lly_user).getVisibility() == View.VISIBLE);
        // A keyword that only matches members hides the room section.
        assertEquals(View.GONE, search.findViewById(R.id.lly_room).getVisibility());
        // The found member is looked up by number so the new follow link can be checked in the
        // store.
        int ajie = store.memberByMobile("13900000002").id;
        status(users).performClick();
        // The row's status label changes only after the follow call succeeds, so the test idles
        // until it reads 已关注.
        idleUntil("followed", () -> "已关注".equals(status(users).getText().toString()));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertTrue(store.follows(me, ajie));
        status(users).performClick();
        idleUntil("unfollowed", () -> "关注".equals(status(users).getText().toString()));
        // A second tap on the same label removes the link that the first tap added.
        assertTrue(!store.follows(me, ajie));

        search(search, "私密");
        // A single match shows one row with no look-more row.
        idleUntil("room", () -> rooms.getChildCount() == 1);
        rooms.getChildAt(0).findViewById(R.id.rly_item).performClick();
        // This room asks for a password in a dialog instead of starting the room screen.
        idleUntil("password asked", () -> shown(com.hs.shenglang.view.RoomPasswordDialog.class) != null);

        search(search, "没有这个");
        // A keyword with no matches shows the empty view.
        idleUntil("nothing", () -> search.findViewById(R.id.tv_none).getVisibility() == View.VISIBLE);

        // The keywords are kept, once each, and offered the next time.
        SeachActivity again = Robolectric.buildActivity(SeachActivity.class, intent).setup().get();
        // The history holds each of the four keywords searched above once.
        FlexboxLayout history = again.findViewById(R.id.flt_tag);
        assertEquals(4, history.getChildCount());
        // Keywords stay in the order they were first searched: 电台 at index 0 and 阿杰 at index 1.
        assertEquals("阿杰", ((TextView) history.getChildAt(1)).getText().toString());
        // Tapping a history tag fills the search box and runs the search again.
        history.getChildAt(0).performClick();
        assertEquals("电台", ((EditText) again.findViewById(R.id.et_search)).getText().toString());
        idleUntil("rooms again", () -> ((LinearLayout) again.findViewById(R.id.lly_room_view)).getChildCount() == 4);
        // Clearing hides the history section, and a screen built afterwards shows no tags, so the
        // clearing is kept.
        again.findViewById(R.id.iv_clear).performClick();
        assertEquals(View.GONE, again.findViewById(R.id.rly_histroy).getVisibility());
        assertEquals(0, Robolectric.buildActivity(SeachActivity.class, intent).setup().get()
                .<FlexboxLayout>findViewById(R.id.flt_tag).getChildCount());
    }

    @Test
    public void aFoundRoomOpens() {
        openMain("13800001007", "进房者");
        SeachActivity search = Robolectric.buildActivity(SeachActivity.class).setup().get();
        // The keyword is a room number, so it matches exactly one room.
        search(search, "200001");
        LinearLayout rooms = search.findViewById(R.id.lly_room_view);
        idleUntil("room", () -> rooms.getChildCount() == 1);
        rooms.getChildAt(0).findViewById(R.id.rly_item).performClick();
        // The room detail reaches the room screen as a serializable extra on the intent that
        // started it.
        RoomDetailBean detail = (RoomDetailBean) started(search, RoomActivity.class).getSerializableExtra("roomDetailBean");
        assertEquals("深夜电台", detail.getName());
    }

    /**
     * Typing alone runs no search; only the confirm tap does.
     */
    private static void search(SeachActivity search, String keyword) {
        ((EditText) search.findViewById(R.id.et_search)).setText(keyword);
        search.findViewById(R.id.tv_confirm).performClick();
    }

    /**
     * Each name is followed by a comma, e.g. "a,b,", so the result suits contains checks but not
     * equality checks.
     */
    private static String rows(LinearLayout list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.append(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText()).append(',');
        }
        return names.toString();
    }

    /**
     * Reads the follow label of the first row only, which fits because the member searches here
     * find a single row.
     */
    private static TextView status(LinearLayout users) {
        return users.getChildAt(0).findViewById(R.id.tv_status);
    }
}
