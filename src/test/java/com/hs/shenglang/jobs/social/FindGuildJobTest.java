/*
 * Takes a member with no guild from the My tab's guild entry to the join list and checks the first
 * row. It then searches by name and applies to the found guild by tapping the row's button and
 * confirming the dialog. After the success toast, the list reloads with both guilds and the
 * applied row reads 已申请. Last, it opens that guild's page from the row and checks that tapping the
 * page's button opens no dialog and does not close the page.
 */
package com.hs.shenglang.jobs.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.hs.shenglang.R;
import com.hs.shenglang.ui.my.publicmanage.JoinPublichActivity;
import com.hs.shenglang.ui.my.publicmanage.MyPublichManageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A member in no guild reaches the guild list from the My tab, hottest first,
 * finds one by name and applies to it after the notice; the row then shows the request pending,
 * and so does the guild's page, which offers nothing more to tap.
 */
public class FindGuildJobTest extends GuildCase {

    @Test
    public void findsAGuildAndAppliesOnce() {
        loadInitInfo();
        me("13800019101", "新人");
        JoinPublichActivity join = fromGuildEntry(JoinPublichActivity.class);
        assertEquals("加入公会", title(join));
        RecyclerView list = join.findViewById(R.id.recyclerView);
        idleUntil("guilds", () -> rows(list) == 2);
        assertEquals("星光公会", text(row(list, 0), R.id.tv_name));
        // The first guild has two members: its owner and the member who joined earlier.
        assertEquals("成员：2/50", text(row(list, 0), R.id.tv_member));
        assertEquals("阿杰", text(row(list, 0), R.id.tv_member_name));

        ((EditText) join.findViewById(R.id.et_search)).setText("月光");
        join.findViewById(R.id.tv_confirm).performClick();
        idleUntil("found", () -> rows(list) == 1 && text(row(list, 0), R.id.tv_name).equals("月光公会"));
        assertEquals("申请加入", text(row(list, 0), R.id.tv_check_manage));
        row(list, 0).findViewById(R.id.tv_check_manage).performClick();
        tap(latestDialog(), R.id.tv_confirm);
        // String.valueOf turns a missing toast into the text null, so the poll keeps waiting
        // instead of throwing.
        idleUntil("applied", () -> "申请成功，请等待会长审核".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // After applying, the list reloads in full, which puts the guild just applied to in the
        // second row.
        idleUntil("list again", () -> rows(list) == 2);
        assertEquals("已申请", text(row(list, 1), R.id.tv_check_manage));

        row(list, 1).performClick();
        Intent intent = started(join, MyPublichManageActivity.class);
        MyPublichManageActivity page = guildPage(intent);
        assertEquals("已申请", text(page.getWindow().getDecorView(), R.id.tv_out_publich_manage));
        // Counting the shown dialogs before the tap lets the test prove that the tap opened none.
        int dialogs = ShadowDialog.getShownDialogs().size();
        page.findViewById(R.id.tv_out_publich_manage).performClick();
        settle();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertFalse(page.isFinishing());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.tv_check_manage).getVisibility());
    }
}
