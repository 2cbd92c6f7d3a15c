/*
 * Opens the first guild in the join list as a member with no guild and reads the guild page that
 * the row's intent starts. It checks the name, id, owner, member count and notice, then polls the
 * room and member views, which fill in later. The page's button reads 加入公会; tapping it and
 * confirming sends a join request and closes the page. The server afterwards still has the member
 * in no guild but marks the guild as applied to.
 */
package com.hs.shenglang.jobs.social;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hs.shenglang.R;
import com.hs.shenglang.ui.my.publicmanage.JoinPublichActivity;
import com.hs.shenglang.ui.my.publicmanage.MyPublichManageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * A guild's page from the list shows the guild, its owner, its rooms and its
 * members, and, opened to join, sends the request after the notice and closes.
 */
public class GuildPageJobTest extends GuildCase {

    @Test
    public void pageShowsGuildOwnerRoomsMembersAndJoins() {
        loadInitInfo();
        JsonObject me = me("13800019201", "路人");
        JoinPublichActivity join = fromGuildEntry(JoinPublichActivity.class);
        RecyclerView list = join.findViewById(R.id.recyclerView);
        idleUntil("guilds", () -> rows(list) == 2);
        row(list, 0).performClick();
        MyPublichManageActivity page = guildPage(started(join, MyPublichManageActivity.class));
        View root = page.getWindow().getDecorView();

        assertEquals("公会详情", title(page));
        assertEquals("星光公会", text(root, R.id.tv_name));
        assertEquals("ID:300001", text(root, R.id.tv_id));
        assertEquals("阿杰", text(root, R.id.tv_name_sencond));
        assertEquals("成员:2/50", text(root, R.id.tv_member));
        assertEquals("每晚八点开黑，欢迎加入", text(root, R.id.tv_content));
        // A member with no guild gets no manage button; the button is hidden but keeps its place.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.tv_check_manage).getVisibility());
        ViewGroup rooms = page.findViewById(R.id.lly_room_view);
        // Rooms are added as child views of this layout, one per room, once the room request
        // answers.
        idleUntil("rooms", () -> rooms.getChildCount() == 1);
        assertEquals("交友派对", text(rooms.getChildAt(0), R.id.tv_name));
        RecyclerView members = page.findViewById(R.id.gview);
        // The member list may get its adapter only after loading, so the poll checks for a null
        // adapter before counting.
        idleUntil("members", () -> members.getAdapter() != null && members.getAdapter().getItemCount() == 2);
        assertEquals("成员(2)", text(root, R.id.tv_member_num));

        assertEquals("加入公会", text(root, R.id.tv_out_publich_manage));
        page.findViewById(R.id.tv_out_publich_manage).performClick();
        tap(latestDialog(), R.id.tv_confirm);
        idleUntil("applied", () -> page.isFinishing());
        assertEquals("申请成功，请等待会长审核", ShadowToast.getTextOfLatestToast());
        // Applying does not join: the member stays in guild 0 until the owner decides.
        assertEquals(0, guildOf(me));
        assertEquals(1, detail(STAR).get("is_apply").getAsInt());
    }
}
