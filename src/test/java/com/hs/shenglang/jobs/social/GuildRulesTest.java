package com.hs.shenglang.jobs.social;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hs.shenglang.R;
import com.hs.shenglang.ui.my.publicmanage.MyPublichManageActivity;
import com.hs.shenglang.ui.my.publicmanage.PublicMemberActivity;

import org.junit.Test;

/**
 * The rules the guild jobs rest on: an accepted request makes a member and a rejected one does
 * not; a request is refused twice, from a member of a guild, or into a full guild, and only the
 * owner decides; only the owner's member list offers to remove members.
 */
public class GuildRulesTest extends GuildCase {

    @Test
    public void acceptedRequestMakesAMemberRejectedDoesNot() {
        loadInitInfo();
        JsonObject ann = signIn("13800019501", "甲");
        assertOk(request(MOON, 1));
        assertEquals("已申请，请等待会长审核", request(MOON, 1).getMsg());
        assertEquals(4030, (int) applies().code);
        JsonObject ben = signIn("13800019502", "乙");
        assertOk(request(MOON, 1));
        JsonObject cat = signIn("13800019503", "丙");
        assertOk(request(MOON, 1));

        signIn("13900000001", null);
        assertOk(decideNewest("REJECT"));
        assertEquals(0, guildOf(cat));
        assertOk(decideNewest("PASS"));
        assertEquals(MOON, guildOf(ben));
        assertEquals(2, detail(MOON).get("member_now_num").getAsInt());
        assertEquals("公会成员已满", decideNewest("PASS").getMsg());
        assertEquals(0, guildOf(ann));

        signIn("13800019502", null);
        assertEquals("你已是该公会成员", request(MOON, 1).getMsg());
        assertEquals("你已加入其他公会", request(STAR, 1).getMsg());
        signIn("13800019503", null);
        assertEquals("公会成员已满", request(MOON, 1).getMsg());
    }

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
        PublicMemberActivity members = open(PublicMemberActivity.class, started(page, PublicMemberActivity.class));
        RecyclerView list = members.findViewById(R.id.recyclerView);
        idleUntil("members", () -> rows(list) == 2);
        return row(list, 0).findViewById(R.id.tv_out_publich).getVisibility();
    }
}
