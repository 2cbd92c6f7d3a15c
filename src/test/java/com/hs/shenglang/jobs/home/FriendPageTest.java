/*
 * Tests the second page of the home ViewPager. The first test loads the start-up settings and
 * checks that the banner shows two advert pages in place of the plain image. In it, one advert
 * opens nothing, the other opens WebActivity on an article URL, and a person card enters the room
 * whose id matches that person's position in IN_ROOMS. It also checks that all five rooms are
 * listed and that the rankings open with a room id of 0. The second test checks that shuffling
 * swaps in a new adapter of three people that does not show the signed-in member. findPager and
 * clickPage reach into the banner's inner ViewPager.
 */
package com.hs.shenglang.jobs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hs.shenglang.R;
import com.hs.shenglang.ui.room.RoomActivity;
import com.hs.shenglang.ui.RankingActivity;
import com.hs.shenglang.ui.main.HomeFragment;
import com.hs.shenglang.ui.main.fragment.FriendPage;
import com.hs.shenglang.ui.web.WebActivity;
import com.youth.banner.Banner;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * Job: the second home page. The banner of the start-up settings' adverts, people in rooms to
 * meet (not oneself) whose card enters their room, every room, and the week's top three givers
 * leading to the rankings.
 */
public class FriendPageTest extends HomeTestCase {
    /**
     * A card's room id must be its person's index here plus one, so this order has to match the
     * rooms' ids.
     */
    private static final List<String> IN_ROOMS = Arrays.asList("夜猫子", "阿杰", "麦霸", "小雨", "接单王");

    @Test
    public void bannerPeopleToMeetRoomsAndTopGivers() {
        // The start-up settings are loaded before the main screen opens; the banner's two adverts
        // come from them.
        loadInitInfo();
        openMain("13800001002", "交友者");
        ViewPager pager = fragment(main, HomeFragment.class).getView().findViewById(R.id.viewPager);
        // Item 1 of the home pager is the friend page; selecting it lets FriendPage create the
        // view read below.
        pager.setCurrentItem(1);
        FriendPage friends = fragment(main, FriendPage.class);
        View view = friends.getView();

        Banner banner = view.findViewById(R.id.banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The plain banner image is hidden because adverts are present.
        assertEquals(View.GONE, view.findViewById(R.id.iv_normal_banner).getVisibility());
        ViewPager pages = findPager(banner);
        assertEquals(2, pages.getAdapter().getCount());
        // Page 1 is tapped first and must start nothing; page 0 then must start WebActivity.
        clickPage(pages, 1);
        assertNull("a room advert opens nothing", shadowOf(main).getNextStartedActivity());
        clickPage(pages, 0);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The URL is the assertion message, so a failure shows the actual address.
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").endsWith("/h5/article?id=8"));

        RecyclerView people = view.findViewById(R.id.recyclerView1);
        rows(people, 3);
        for (int i = 0; i < 3; i++) {
            assertTrue(IN_ROOMS.contains(text(row(people, i), R.id.tv_guess_room_name)));
        }
        String first = text(row(people, 0), R.id.tv_guess_room_name);
        row(people, 0).findViewById(R.id.tv_guess_entry).performClick();
        Intent room = started(main, RoomActivity.class);
        // If the first card shows 阿杰, which is at index 1, the room opened must have id 2.
        assertEquals(IN_ROOMS.indexOf(first) + 1, room.getIntExtra("voice_room_id", 0));

        RecyclerView rooms = view.findViewById(R.id.recyclerView2);
        rows(rooms, 5);
        assertEquals(5, rooms.getAdapter().getItemCount());

        // Advancing the main looper's clock by one second runs work posted with a delay before the
        // wait for the top givers starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idleUntil("top givers", () -> view.findViewById(R.id.rly_top_rankings).getVisibility() == View.VISIBLE);
        view.findViewById(R.id.rly_friend_rankings).performClick();
        Intent ranking = shadowOf(main).getNextStartedActivity();
        assertEquals(RankingActivity.class.getName(), ranking.getComponent().getClassName());
        // The default of -1 makes sure 0 was actually put in the intent, not merely missing.
        assertEquals(0, ranking.getIntExtra("voice_room_id", -1));
    }

    @Test
    public void shufflingAsksForOtherPeople() {
        openMain("13800001003", "换一批");
        fragment(main, HomeFragment.class).getView().<ViewPager>findViewById(R.id.viewPager).setCurrentItem(1);
        View view = fragment(main, FriendPage.class).getView();
        RecyclerView people = rows(view.findViewById(R.id.recyclerView1), 3);
        RecyclerView.Adapter<?> before = people.getAdapter();
        view.findViewById(R.id.tv_friend_random).performClick();
        // Shuffling replaces the adapter, so the wait compares identity with the old one, not the
        // item count.
        idleUntil("new people", () -> people.getAdapter() != before);
        assertEquals(3, people.getAdapter().getItemCount());
        // The first card must not be the signed-in member's own nickname.
        assertNotEquals("self", "换一批", text(row(people, 0), R.id.tv_guess_room_name));
    }

    /**
     * Depth-first search that returns the first ViewPager found among the group's descendants, or
     * null if there is none.
     */
    private static ViewPager findPager(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewPager) {
                return (ViewPager) child;
            }
            // On a match in a nested group, the search is run again on that group to return its
            // result.
            if (child instanceof ViewGroup && findPager((ViewGroup) child) != null) {
                return findPager((ViewGroup) child);
            }
        }
        return null;
    }

    /** Shows the banner page at that position and taps it (pages are added in their order). */
    private static void clickPage(ViewPager pages, int position) {
        // Idling after selecting the page lets the pager settle before its child is clicked;
        // getChildAt(position) relies on the pages being added in order.
        pages.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        pages.getChildAt(position).performClick();
    }
}
