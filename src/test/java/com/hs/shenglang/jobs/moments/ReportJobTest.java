/*
 * Reports another account's post. A second account opens the feed row menu on the first account's
 * post, and its tv_report entry starts ReportActivity, which is launched by hand. The screen
 * refuses to submit until a reason is chosen and then until a screenshot is attached. It then
 * sends the report, toasts and closes. The screenshot is picked through PublishJobTest.pick with a
 * gallery limit of 6, which needs the grid's add cell laid out. The tall-screen qualifier provides
 * that.
 */
package com.hs.shenglang.jobs.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.hs.shenglang.R;
import com.hs.shenglang.ui.MainActivity;
import com.hs.shenglang.ui.dync.ReportActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Reporting: from another member's post in the feed, the report screen needs a reason, a
 * description and a screenshot, then sends the complaint and closes. (On a phone of 720dp, so the
 * screen's picture grid is in sight.)
 */
@Config(qualifiers = "h720dp")
public class ReportJobTest extends MomentsCase {

    @Test
    public void reportWithReasonScreenshotAndDescription() {
        signIn("13800016031", "被举报人");
        publish("广告：加我有惊喜");
        signIn("13800016032", "举报人");
        MainActivity main = openFeed(1);
        row(list(page(main, 0)), 0).findViewById(R.id.iv_more).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.tv_report).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        ReportActivity report = start(ReportActivity.class, intent);
        settle();

        report.findViewById(R.id.tv_commit).performClick();
        // The first refusal is for the missing reason.
        assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast());
        GridView reasons = report.findViewById(R.id.gview);
        // Nine reasons are offered, and index 5 is tapped. getChildAt only reaches cells that are
        // laid out.
        assertEquals(9, reasons.getAdapter().getCount());
        reasons.getChildAt(5).findViewById(R.id.tv_tag).performClick();
        ((EditText) report.findViewById(R.id.et_content)).setText("发广告骗人");
        report.findViewById(R.id.tv_commit).performClick();
        // With a reason and description set, the only refusal left is the missing screenshot.
        assertEquals("请上传截图", ShadowToast.getTextOfLatestToast());

        RecyclerView grid = report.findViewById(R.id.recyclerView);
        PublishJobTest.pick(report, grid, 6, 1);
        // 2 items means the one screenshot plus the add cell.
        waitFor("screenshot uploaded", () -> !ShadowDialog.getLatestDialog().isShowing() && grid.getAdapter().getItemCount() == 2);
        report.findViewById(R.id.tv_commit).performClick();
        waitFor("reported", report::isFinishing);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        // Only the report screen closes; the main screen stays open.
        assertFalse(main.isFinishing());
    }
}
