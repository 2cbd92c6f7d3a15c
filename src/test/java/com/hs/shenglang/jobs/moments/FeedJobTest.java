/*
 * Drives the main screen's posts tab against the test backend, with posts made through
 * MomentsCase.publish by one member and read by another. The first test covers paging, the photo
 * viewer, liking and following from a row, and the follow tab. The second test uses each row's
 * more menu, which offers delete on one's own post and report on another's.
 */
package com.hs.shenglang.jobs.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.hs.shenglang.R;
import com.hs.shenglang.ui.MainActivity;
import com.hs.shenglang.ui.dync.ReportActivity;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The feed: the posts tab lists everyone's posts newest first a page at a time, likes and
 * follows from its rows, opens a post's photos, deletes one's own post and reports another's.
 */
public class FeedJobTest extends MomentsCase {

    @Test
    public void feedPagesLikesFollowsAndOpensPhotos() {
        signIn("13800016001", "作者甲");
        // The picture post is made first, so after ten text posts it is the oldest, the eleventh
        // row, which only the second page brings.
        publish("带图的", picture(), picture());
        for (int i = 2; i <= 11; i++) {
            publish("第" + i + "条");
        }
        signIn("13800016002", "读者乙");
        // The first load shows ten rows, newest first, so 第11条 is at the top.
        MainActivity main = openFeed(10);
        RecyclerView list = list(page(main, 0));
        assertEquals("第11条", text(row(list, 0), R.id.tv_dync_content));

        // Scrolling far past the end triggers load-more, and the second page brings the one
        // remaining post.
        list.scrollBy(0, 100_000);
        waitFor("second page", () -> rows(list) == 11);
        BGANinePhotoLayout photos = row(list, 10).findViewById(R.id.npl_item_moment_photos);
        assertEquals(2, photos.getChildCount());
        // Tapping the second photo opens the viewer at it, so the viewer reads 2/2.
        photos.getChildAt(1).performClick();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        assertTrue(shows(viewer.getWindow().getDecorView(), "2/2"));
        viewer.dismiss();

        // Liking row 0 raises its count from 0 to 1 and selects the icon.
        row(list, 0).findViewById(R.id.iv_like).performClick();
        waitFor("liked", () -> text(row(list, 0), R.id.tv_like_num).equals("1"));
        assertTrue(row(list, 0).findViewById(R.id.iv_like).isSelected());

        row(list, 0).findViewById(R.id.tv_flower).performClick();
        // All eleven posts share one author, so following from row 0 also relabels row 5; the
        // follow tab then lists ten rows.
        waitFor("followed", () -> text(row(list, 5), R.id.tv_flower).equals("已关注"));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        RecyclerView follow = list(page(main, 1));
        waitFor("follow tab", () -> rows(follow) == 10);
    }

    @Test
    public void ownPostIsDeletedFromItsMenuAndAnothersIsReported() {
        signIn("13800016003", "别人");
        // The other member's post id is kept to match the report intent's momentId.
        int others = publish("别人的动态");
        signIn("13800016004", "自己");
        publish("自己的动态");
        MainActivity main = openFeed(2);
        RecyclerView list = list(page(main, 0));

        // The newest row is the signed-in member's own post, so its menu item reads 删除 and removes
        // it.
        row(list, 0).findViewById(R.id.iv_more).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertEquals("删除", text(menu.getWindow().getDecorView(), R.id.tv_report));
        menu.findViewById(R.id.tv_report).performClick();
        waitFor("deleted", () -> rows(list) == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("别人的动态", text(row(list, 0), R.id.tv_dync_content));

        // The remaining row belongs to the other member; the same menu item now reads 举报 and
        // starts ReportActivity with that post's id.
        row(list, 0).findViewById(R.id.iv_more).performClick();
        menu = ShadowDialog.getLatestDialog();
        assertEquals("举报", text(menu.getWindow().getDecorView(), R.id.tv_report));
        menu.findViewById(R.id.tv_report).performClick();
        Intent report = shadowOf(main).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(others, report.getIntExtra("momentId", 0));
    }
}
