/*
 * Walks two ways off the guild page. First, the old member leaves at once. Then a new member joins
 * through the API with a request and the owner's PASS, and trying to leave only files a request
 * until the owner passes that too. Second, the test calls the page's force-leave method directly,
 * first with the member's diamonds too low and then with them set to 150. It checks the charge and
 * the 15-day bar through the server store and a fresh join request.
 */
package com.hs.shenglang.jobs.social;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import com.google.gson.JsonObject;
import com.hs.shenglang.R;
import com.hs.shenglang.ui.my.publicmanage.MyPublichManageActivity;

import backend.BackendServer;
import backend.Member;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Leaving from the guild page after its question. A member of more than 30 days
 * leaves at once; a newer one asks the owner, who lets them go. Leaving by force (the page's
 * deleteGuildMembers; no view of the page opens its own question, showNeedOutPublicDialog) costs
 * the configured diamonds, offers a recharge when they are short, and bars joining for 15 days.
 */
public class LeaveGuildJobTest extends GuildCase {

    @Test
    public void oldMemberLeavesAtOnceNewOneAsksTheOwner() {
        loadInitInfo();
        JsonObject old = me(OLD_MEMBER, null);
        MyPublichManageActivity page = fromGuildEntry(MyPublichManageActivity.class);
        // The button's text is set only once the page knows the member's status, so the test waits
        // for it before tapping.
        idleUntil("leave button", () -> text(page.getWindow().getDecorView(), R.id.tv_out_publich_manage).equals("退出公会"));
        page.findViewById(R.id.tv_out_publich_manage).performClick();
        Dialog ask = latestDialog();
        assertEquals("是否确定退会？", text(ask.getWindow().getDecorView(), R.id.tv_content));
        tap(ask, R.id.tv_confirm);
        idleUntil("left", page::isFinishing);
        assertEquals("已退出公会", ShadowToast.getTextOfLatestToast());
        assertEquals(0, guildOf(old));

        JsonObject fresh = signIn("13800019401", "新成员");
        assertOk(request(STAR, 1));
        signIn(OWNER, null);
        // decideNewest passes the first request in the owner's pending list, here the join request
        // just made.
        assertOk(decideNewest("PASS"));
        me("13800019401", null);
        MyPublichManageActivity second = fromGuildEntry(MyPublichManageActivity.class);
        idleUntil("leave button", () -> text(second.getWindow().getDecorView(), R.id.tv_out_publich_manage).equals("退出公会"));
        second.findViewById(R.id.tv_out_publich_manage).performClick();
        ask = latestDialog();
        assertEquals("30天内离开公会需获得会长同意。", text(ask.getWindow().getDecorView(), R.id.tv_content));
        tap(ask, R.id.tv_confirm);
        idleUntil("asked", second::isFinishing);
        assertEquals("已提交退会申请，请等待会长同意", ShadowToast.getTextOfLatestToast());
        // Until the owner decides, the new member is still in guild STAR.
        assertEquals(STAR, guildOf(fresh));
        signIn(OWNER, null);
        assertOk(decideNewest("PASS"));
        // This second PASS is on the leave request, so the member ends in no guild.
        assertEquals(0, guildOf(fresh));
    }

    @Test
    public void forcedLeaveCostsDiamondsAndBarsJoining() {
        loadInitInfo();
        JsonObject old = me(OLD_MEMBER, null);
        // The server's record for the member is held so the test can set the diamonds and read
        // them back after the charge.
        Member kept = BackendServer.store().members.get(old.get("id").getAsInt());
        MyPublichManageActivity page = fromGuildEntry(MyPublichManageActivity.class);
        idleUntil("guild page", () -> !text(page.getWindow().getDecorView(), R.id.tv_name).isEmpty());

        page.deleteGuildMembers();
        // With too few diamonds, the force leave shows a recharge dialog instead of leaving, and
        // the member stays in the guild.
        idleUntil("recharge offer", () -> latestDialog().findViewById(R.id.tv_confirm) != null && latestDialog().isShowing());
        assertEquals(STAR, guildOf(old));
        tap(latestDialog(), R.id.tv_cancel);

        // 150 covers the 100-diamond charge and leaves 50, which the later assert checks.
        kept.diamond = 150;
        page.deleteGuildMembers();
        idleUntil("left", page::isFinishing);
        assertEquals("已强制退会，扣除100钻石", ShadowToast.getTextOfLatestToast());
        assertEquals(0, guildOf(old));
        assertEquals(50, kept.diamond);
        // A fresh join request, even to the other guild, is refused with the 15-day message.
        assertEquals("强制退会后15天内不能加入公会", request(MOON, 1).getMsg());
    }
}
