/*
 * Seeds follow links in the backend store, then posts the refresh event so the my tab reloads its
 * friend, follow and fan counts. The list screen's three pager pages are read through their
 * fragments, after settling until each adapter's rows, minus header and footer, reach the expected
 * count. Follow changes made from a row's profile screen show up in the lists only after a
 * pull-to-refresh, so each later check refreshes the page first.
 */
package com.hs.shenglang.jobs.mine;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.braritec.android.ui.view.refresh.PtrFrameLayout;
import com.braritec.android.ui.view.refresh.recyclerview.RecyclerAdapterWithHF;
import com.hs.shenglang.R;
import com.hs.shenglang.adapter.ViewPagerFragmentAdapter;
import com.hs.shenglang.bean.MessageEvent;
import com.hs.shenglang.ui.my.FAFActivity;
import com.hs.shenglang.ui.my.user.UserCenter3Activity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/**
 * Friends, follows and fans: the counts on the my tab, the three lists from them (friends
 * searched by name), and an unfollow and a follow-back made from a list row's profile, which the
 * lists show after a refresh.
 */
public class FollowsJobTest extends MineCase {

    /**
     * Returns the view of the page's fragment; the assertions show index 0 lists friends, 1
     * follows and 2 fans.
     */
    private static View page(FAFActivity faf, int index) {
        ViewPager pager = faf.findViewById(R.id.viewPager);
        return ((ViewPagerFragmentAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** The names the list on that page shows, once it has that many rows. */
    private static String names(FAFActivity faf, int index, int rows) {
        RecyclerView list = page(faf, index).findViewById(R.id.recyclerView);
        RecyclerAdapterWithHF adapter = (RecyclerAdapterWithHF) list.getAdapter();
        // Header and footer rows are left out of the count, and settleUntil lets the clock run so
        // refresh and load-more delays end.
        settleUntil("page " + index + " rows", () -> adapter.getItemCount() - adapter.getHeadSize() - adapter.getFootSize() == rows);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < rows; i++) {
            // Names are joined with commas and no trailing comma, e.g. "夜猫子,阿杰"; with zero rows
            // the result is empty.
            names.append(i == 0 ? "" : ",").append(text(row(list, i), R.id.tv_name));
        }
        return names.toString();
    }

    /** Opens the profile of the list's row and taps its follow button. */
    private static void toggleFollowFrom(FAFActivity faf, int index, int position, String before, String after) {
        RecyclerView list = page(faf, index).findViewById(R.id.recyclerView);
        row(list, position).findViewById(R.id.rly_item).performClick();
        UserCenter3Activity center = follow(faf, UserCenter3Activity.class);
        idleUntil("profile", () -> text(center, R.id.tv_flower).equals(before));
        center.findViewById(R.id.tv_flower).performClick();
        idleUntil("follow changed", () -> text(center, R.id.tv_flower).equals(after));
        // The profile is closed so the list screen is in front for the next step.
        center.finish();
    }

    @Test
    public void listsShowFriendsFollowsAndFansAndFollowChangesThem() {
        openMine("13800020201", "小林");
        int me = member("13800020201").id;
        // The test member follows members 1 and 2, and members 1 and 3 follow back. That gives 2
        // follows, 2 fans and 1 friend, member 1 being the only mutual link.
        store().follow(me, 1);
        store().follow(me, 2);
        store().follow(1, me);
        store().follow(3, me);
        // The counts on the my tab reload only on this event, since the links were written
        // straight into the store.
        EventBus.getDefault().post(new MessageEvent("action_refresh_user_info"));
        idleUntil("counts", () -> text(mine.getView(), R.id.tv_fans_num).equals("2"));
        assertEquals("1", text(mine.getView(), R.id.tv_friends_num));
        assertEquals("2", text(mine.getView(), R.id.tv_follow_num));

        tapMine(R.id.lly_frieds);
        FAFActivity faf = follow(main, FAFActivity.class);
        assertEquals("夜猫子", names(faf, 0, 1));
        ((EditText) faf.findViewById(R.id.et_search)).setText("阿杰");
        faf.findViewById(R.id.tv_commit_search).performClick();
        // Friend search filters by name, and no friend matches this keyword, so no rows show.
        assertEquals("", names(faf, 0, 0));
        ((EditText) faf.findViewById(R.id.et_search)).setText("夜");
        faf.findViewById(R.id.tv_commit_search).performClick();
        assertEquals("夜猫子", names(faf, 0, 1));

        ((ViewPager) faf.findViewById(R.id.viewPager)).setCurrentItem(1);
        assertEquals("夜猫子,阿杰", names(faf, 1, 2));
        ((ViewPager) faf.findViewById(R.id.viewPager)).setCurrentItem(2);
        assertEquals("夜猫子,麦霸", names(faf, 2, 2));

        // Follows back the second fan, who becomes a mutual follow.
        toggleFollowFrom(faf, 2, 1, "关注", "已关注");
        ((ViewPager) faf.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Unfollows the second followed member, so that member drops out of follows.
        toggleFollowFrom(faf, 1, 1, "已关注", "关注");
        ((PtrFrameLayout) page(faf, 1).findViewById(R.id.ptr_recycler_view_frame)).autoRefresh();
        // After the refresh, follows hold the remaining followed member and the newly followed
        // fan.
        assertEquals("夜猫子,麦霸", names(faf, 1, 2));
        ((ViewPager) faf.findViewById(R.id.viewPager)).setCurrentItem(0);
        ((PtrFrameLayout) page(faf, 0).findViewById(R.id.ptr_recycler_view_frame)).autoRefresh();
        // Friends gain the fan followed back, because that link now runs both ways.
        assertEquals("夜猫子,麦霸", names(faf, 0, 2));
    }
}
