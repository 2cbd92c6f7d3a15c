package com.hs.shenglang.jobs.social;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hs.shenglang.R;
import com.hs.shenglang.ui.my.publicmanage.MyPublichManageActivity;
import com.hs.shenglang.ui.my.publicmanage.PublicManageActivity;
import com.hs.shenglang.ui.my.publicmanage.PublicMemberActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The owner's guild page leads to the pending requests, accepted or rejected
 * one by one, and to all members, one of whom the owner removes.
 */
public class RunGuildJobTest extends GuildCase {

    @Test
    public void ownerDecidesRequestsAndRemovesAMember() {
        loadInitInfo();
        JsonObject ann = signIn("13800019301", "小安");
        assertOk(request(STAR, 1));
        JsonObject ben = signIn("13800019302", "小本");
        assertOk(request(STAR, 1));
        me(OWNER, null);
        MyPublichManageActivity page = fromGuildEntry(MyPublichManageActivity.class);
        idleUntil("guild page", () -> page.findViewById(R.id.tv_check_manage).getVisibility() == View.VISIBLE);

        page.findViewById(R.id.tv_check_manage).performClick();
        PublicManageActivity requests = start(PublicManageActivity.class, started(page, PublicManageActivity.class));
        RecyclerView list = requests.findViewById(R.id.recyclerView);
        idleUntil("requests", () -> rows(list) == 2);
        assertEquals("小本", text(row(list, 0), R.id.tv_name));
        assertEquals("小安", text(row(list, 1), R.id.tv_name));
        row(list, 1).findViewById(R.id.tv_pass).performClick();
        idleUntil("accepted", () -> rows(list) == 1 && text(row(list, 0), R.id.tv_name).equals("小本"));
        row(list, 0).findViewById(R.id.tv_reject).performClick();
        idleUntil("rejected", () -> rows(list) == 0);
        assertEquals(STAR, guildOf(ann));
        assertEquals(0, guildOf(ben));

        page.findViewById(R.id.tv_look_all).performClick();
        PublicMemberActivity members = start(PublicMemberActivity.class, started(page, PublicMemberActivity.class));
        RecyclerView all = members.findViewById(R.id.recyclerView);
        idleUntil("members", () -> rows(all) == 3);
        assertEquals("小安", text(row(all, 2), R.id.tv_name));
        row(all, 2).findViewById(R.id.tv_out_publich).performClick();
        tap(latestDialog(), R.id.tv_confirm);
        idleUntil("removed", () -> rows(all) == 2);
        assertEquals("已移出公会", ShadowToast.getTextOfLatestToast());
        assertEquals(0, guildOf(ann));
    }
}
