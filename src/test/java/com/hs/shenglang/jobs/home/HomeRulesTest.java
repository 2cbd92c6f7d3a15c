/*
 * Builds the two home adapters by hand on a bare Activity, without the network. For the hot list,
 * each of five rooms is bound and checked for its background, its padding by column, and its lock
 * icon. For the tag grid, the test checks that only the tapped tag shows the selected drawable and
 * that the click reaches the listener with its position. In the create-dialog variant, the
 * listener instead receives the tag's id and name, and the rounder drawables are used.
 * assertSelected inflates every position afresh to read its background.
 */
package com.hs.shenglang.jobs.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.braritec.android.basic.qmui.QMUIDisplayHelper;
import com.google.gson.Gson;
import com.hs.shenglang.R;
import com.hs.shenglang.adapter.HomePartyMainTabAdapter;
import com.hs.shenglang.adapter.RoomTagAdapter;
import com.hs.shenglang.bean.RoomCategoriesBean;
import com.hs.shenglang.bean.RoomListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rules the home lists rest on: the hot list's two columns (top row highlighted, even
 * positions on the left) and the category tags' single selection.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {

    @Test
    public void hotRoomsSitInTwoColumnsWithTheTopRowHighlighted() {
        // A plain Activity is enough as a context for inflating the adapters' item layouts.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Five rooms; only the second one (position 1, named "b") has has_pass set to 1.
        RoomListBean rooms = new Gson().fromJson("{\"count\":5,\"list\":[{\"id\":1,\"name\":\"a\"},{\"id\":2,\"name\":\"b\","
                + "\"has_pass\":1},{\"id\":3,\"name\":\"c\"},{\"id\":4,\"name\":\"d\"},{\"id\":5,\"name\":\"e\"}]}", RoomListBean.class);
        HomePartyMainTabAdapter adapter = new HomePartyMainTabAdapter(activity, rooms);
        assertEquals(5, adapter.getItemCount());
        FrameLayout parent = new FrameLayout(activity);
        for (int position = 0; position < 5; position++) {
            // A fresh holder for each position keeps anything bound for one position from carrying
            // over to the next.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, position);
            View root = holder.itemView.findViewById(R.id.rootViewBg);
            // Positions 0 and 1, the top row of the two-column grid, get bg_party; every later
            // position is transparent.
            assertEquals("background of " + position, position < 2 ? R.drawable.bg_party : R.drawable.transparent,
                    shadowOf(root.getBackground()).getCreatedFromResId());
            // For example, position 3 is odd and so sits in the right column: 5dp on the left and
            // 15dp on the right.
            boolean left = position % 2 == 0;
            assertEquals(QMUIDisplayHelper.dpToPx(left ? 15 : 5), root.getPaddingLeft());
            assertEquals(QMUIDisplayHelper.dpToPx(left ? 5 : 15), root.getPaddingRight());
            assertEquals(QMUIDisplayHelper.dpToPx(8), root.getPaddingBottom());
            // The lock icon shows only at position 1, the room with has_pass 1.
            assertEquals(position == 1 ? View.VISIBLE : View.GONE, holder.itemView.findViewById(R.id.iv_room_lock).getVisibility());
        }
    }

    @Test
    public void exactlyOneTagIsSelectedTheTappedOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The list is copied into an ArrayList, so the adapter receives a list it can change.
        List<RoomCategoriesBean> tags = new ArrayList<>(Arrays.asList(new RoomCategoriesBean(0, "热门"),
                new RoomCategoriesBean(1, "交友"), new RoomCategoriesBean(2, "电台")));
        List<Integer> tapped = new ArrayList<>();
        RoomTagAdapter adapter = new RoomTagAdapter(activity, tags);
        // The cast chooses which listener type the lambda implements; this one records the tapped
        // position.
        adapter.setRecyclerItemClickListener((com.hs.shenglang.interfaces.OnRecyclerItemClickListener) (view, position) -> tapped.add(position));
        GridView grid = new GridView(activity);
        // Before any tap, tag 0 is the selected one.
        assertSelected(adapter, grid, 0, R.drawable.corners_4_solid_fff140, R.drawable.corners_4_solid_ecedf1);
        // Passing a null convertView makes getView build a new view, so its background reflects
        // the adapter's current selection.
        adapter.getView(2, null, grid).findViewById(R.id.tv_tag).performClick();
        assertEquals(Arrays.asList(2), tapped);
        assertSelected(adapter, grid, 2, R.drawable.corners_4_solid_fff140, R.drawable.corners_4_solid_ecedf1);

        // In the create dialog the tag's id and name can go to a select listener instead.
        List<String> chosen = new ArrayList<>();
        // The third argument turns on the create-dialog style, which the 18-corner drawables
        // checked below confirm.
        RoomTagAdapter create = new RoomTagAdapter(activity, tags, true);
        create.setRecyclerItemClickListener((RoomTagAdapter.OnRoomTagSelect) (id, name) -> chosen.add(id + name));
        create.getView(1, null, grid).findViewById(R.id.tv_tag).performClick();
        // "1交友" is the tag's id 1 joined to its name, proving the select listener received both.
        assertEquals(Arrays.asList("1交友"), chosen);
        assertSelected(create, grid, 1, R.drawable.corners_18_solid_ffe554, R.drawable.corners_18_solid_f6f7f9);
    }

    /**
     * For each position, gets a new view and checks that its tv_tag background was built from the
     * "on" drawable only at the selected index and from the "off" drawable everywhere else.
     */
    private static void assertSelected(RoomTagAdapter adapter, GridView grid, int selected, int on, int off) {
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(i, null, grid).findViewById(R.id.tv_tag);
            assertEquals("tag " + i, i == selected ? on : off, shadowOf(tag.getBackground()).getCreatedFromResId());
        }
    }
}
