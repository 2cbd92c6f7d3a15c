package com.hs.shenglang.jobs.social;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hs.shenglang.R;
import com.hs.shenglang.ui.my.publicmanage.MyPublichManageActivity;
import com.hs.shenglang.ui.my.publicmanage.PublicMemberActivity;

import org.junit.Test;

/**
 * The rule the guild screens rest on: only the owner's member list offers to remove members.
 * (A request accepted making a member and one rejected not is in RunGuildJobTest.)
 */
public class GuildRulesTest extends GuildCase {

    @Test
    public void onlyTheOwnersMemberListOffersRemoval() {
        loadInitInfo();
        me(OWNER, null);
        assertEquals(View.VISIBLE, removeButtonOfFirstMember());
        me(OLD_MEMBER, null);
        assertEquals(View.INVISIBLE, removeButtonOfFirstMember());
    }

    private int removeButtonOfFirstMember() {
        MyPublichManageActivity page = fromGuildEntry(MyPublichManageActivity.class);
        idleUntil("guild page", () -> !text(page.getWindow().getDecorView(), R.id.tv_name).isEmpty());
        page.findViewById(R.id.tv_look_all).performClick();
        PublicMemberActivity members = start(PublicMemberActivity.class, started(page, PublicMemberActivity.class));
        RecyclerView list = members.findViewById(R.id.recyclerView);
        idleUntil("members", () -> rows(list) == 2);
        return row(list, 0).findViewById(R.id.tv_out_publich).getVisibility();
    }
}
