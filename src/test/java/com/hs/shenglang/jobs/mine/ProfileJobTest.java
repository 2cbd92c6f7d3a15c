/*
 * Drives the profile screen through the app against the test backend. The first test seeds its own
 * member's sign, city, tags and twelve posts, then checks the header fields and the posts list
 * across load-more and refresh. The second test makes a give call that must answer 2000, then
 * opens member 1's profile to check the gift wall, the follow button both ways, chat and entering
 * that member's room.
 */
package com.hs.shenglang.jobs.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.hs.shenglang.R;
import com.hs.shenglang.bean.RoomDetailBean;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.ui.my.user.UserCenter3Activity;
import com.hs.shenglang.ui.room.RoomActivity;
import com.hs.shenglang.yunxin.CustomP2PMessageActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.SortedMap;
import java.util.TreeMap;

import backend.Member;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * A member's profile: one's own, opened from the my tab, with its info and its posts a page
 * at a time (refresh and load-more); another member's, with the gift wall, follow and unfollow,
 * chat, and the room they are in.
 */
public class ProfileJobTest extends MineCase {

    /**
     * Posts a text-only moment through the app's API rather than the UI; an empty pic_path is what
     * MomentsCase.publish also sends when there are no pictures.
     */
    private void publish(String content) {
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("content", content);
        params.put("pic_path", "");
        // blockingFirst waits for the reply, so each post exists on the server before the next is
        // made; the test fails unless the code is 2000.
        assertEquals(2000, (int) appApi.postMoments(json(params)).blockingFirst().code);
    }

    private static RecyclerView posts(UserCenter3Activity center) {
        return center.findViewById(R.id.recyclerView);
    }

    @Test
    public void ownProfileShowsInfoAndPostsPageByPage() {
        openMine("13800020001", "阿木");
        Member me = member("13800020001");
        me.sign = "今天也要开心";
        me.cityId = 330100;
        me.tagIds.add(2);
        me.tagIds.add(5);
        // Twelve posts is two more than the first page of ten, so load-more has exactly two left
        // to fetch.
        for (int i = 1; i <= 12; i++) {
            publish("第" + i + "条");
        }
        tapMine(R.id.lly_user_profile);
        UserCenter3Activity center = follow(main, UserCenter3Activity.class);
        idleUntil("profile", () -> text(center, R.id.tv_name).equals("阿木") && text(center, R.id.tv_sign).equals("今天也要开心"));
        // The ID field shows the member's numeric uid, not the phone number used to sign in.
        assertEquals(String.valueOf(me.uid), text(center, R.id.tv_id));
        assertEquals(View.VISIBLE, center.findViewById(R.id.lly_myself_bottom).getVisibility());
        // On one's own profile the follow button is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, center.findViewById(R.id.tv_flower).getVisibility());
        assertEquals("摩羯座", text(center, R.id.tv_constellation));
        // City id 330100, set above, must be rendered as the name 杭州市.
        assertEquals("杭州市", text(center, R.id.tv_city));
        // One child per tag: ids 2 and 5 added above give two.
        assertEquals(2, ((ViewGroup) center.findViewById(R.id.flt_tag)).getChildCount());

        ((TabLayout) center.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Selecting tab 1 loads the posts, and the first page holds ten of the twelve.
        settleUntil("first page", () -> posts(center).getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = center.findViewById(R.id.refreshLayout);
        // Lets pending work run before load-more is triggered.
        settle();
        refresh.autoLoadMore();
        // 10 from the first page plus the 2 left gives 12.
        settleUntil("second page", () -> posts(center).getAdapter().getItemCount() == 12);
        settle();

        // A thirteenth post is made after load-more; refresh must drop back to one page of ten
        // with it, the newest, at row 0.
        publish("第13条");
        refresh.autoRefresh();
        settleUntil("refreshed", () -> posts(center).getAdapter().getItemCount() == 10
                && text(row(posts(center), 0), R.id.tv_dync_content).equals("第13条"));
    }

    @Test
    public void anotherMembersProfileFollowsChatsAndEntersTheirRoom() {
        openMine("13800020002", "小北");
        member("13800020002").diamond = 100;
        Response given = give(3, 1, 1, 1, false);
        assertEquals(given.getMsg(), 2000, (int) given.code);

        // Opens member 1's profile directly by id instead of through a tap.
        UserCenter3Activity.startUserCenterActivity(main, 1);
        UserCenter3Activity center = follow(main, UserCenter3Activity.class);
        idleUntil("profile", () -> text(center, R.id.tv_name).equals("夜猫子"));
        assertEquals(View.VISIBLE, center.findViewById(R.id.lly_other_bottom).getVisibility());
        GridView wall = center.findViewById(R.id.gview);
        // The single entry on the wall comes from the give call above.
        assertEquals(1, wall.getAdapter().getCount());

        assertEquals("关注", text(center, R.id.tv_flower));
        center.findViewById(R.id.tv_flower).performClick();
        idleUntil("followed", () -> text(center, R.id.tv_flower).equals("已关注"));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // Checks the backend store as well as the label, so the follow reached the server, and
        // likewise for the unfollow below.
        assertTrue(store().follows(member("13800020002").id, 1));
        center.findViewById(R.id.tv_flower).performClick();
        idleUntil("unfollowed", () -> text(center, R.id.tv_flower).equals("关注"));
        assertTrue(!store().follows(member("13800020002").id, 1));

        center.findViewById(R.id.tv_chat).performClick();
        // The chat button starts CustomP2PMessageActivity.
        assertEquals(CustomP2PMessageActivity.class.getName(), awaitStarted(center).getComponent().getClassName());

        assertEquals(View.VISIBLE, center.findViewById(R.id.lly_voice_live_status).getVisibility());
        center.findViewById(R.id.lly_voice_live_status).performClick();
        Intent room = awaitStarted(center);
        assertEquals(RoomActivity.class.getName(), room.getComponent().getClassName());
        // The room indicator starts RoomActivity with a serialized RoomDetailBean whose id is 1.
        assertEquals(1, ((RoomDetailBean) room.getSerializableExtra("roomDetailBean")).getId());
    }
}
