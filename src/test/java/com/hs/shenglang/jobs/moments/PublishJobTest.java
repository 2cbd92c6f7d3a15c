/*
 * Covers publishing a post. From the posts tab the publish screen opens, and an empty publish is
 * refused with a toast. Two pictures picked in the gallery upload behind a dialog and appear in
 * the grid. The text and pictures are then published and show up in the feed after a pull. The
 * static pick helper is shared with ReportJobTest: it taps the grid's last cell, checks the
 * gallery's limit, and hands the results straight to the picture library's static listener.
 */
package com.hs.shenglang.jobs.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.hs.shenglang.R;
import com.hs.shenglang.ui.MainActivity;
import com.hs.shenglang.ui.dync.PublicDyncActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Publishing: from the posts tab, pictures picked in the gallery are uploaded at once and
 * shown in the grid; text and pictures are published and the post is in the feed on refresh.
 * Publishing nothing is refused on the screen.
 */
public class PublishJobTest extends MomentsCase {

    @Test
    public void picturesAndTextArePublishedIntoTheFeed() {
        signIn("13800016021", "发布者");
        MainActivity main = openFeed(0);
        PublicDyncActivity publish = openPublish(main);

        publish.findViewById(R.id.tv_publich).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // A refused publish only shows a toast; the screen stays open.
        assertFalse(publish.isFinishing());

        // The limit is 9 for a post, and 2 pictures are picked.
        pick(publish, publish.findViewById(R.id.recyclerView), 9, 2);
        RecyclerView grid = publish.findViewById(R.id.recyclerView);
        // 3 items means the 2 pictures plus the trailing add cell, and the upload dialog must have
        // closed.
        waitFor("pictures uploaded", () -> !ShadowDialog.getLatestDialog().isShowing() && grid.getAdapter().getItemCount() == 3);
        ((EditText) publish.findViewById(R.id.et_content)).setText("新动态");
        settle();
        publish.findViewById(R.id.tv_publich).performClick();
        waitFor("published", publish::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // The new post appears only after the feed is pulled to refresh.
        pull(page(main, 0));
        RecyclerView feed = list(page(main, 0));
        waitFor("in the feed", () -> rows(feed) == 1);
        assertEquals("新动态", text(row(feed, 0), R.id.tv_dync_content));
        // The photo layout holds one child per picture, 2 here.
        assertEquals(2, ((BGANinePhotoLayout) row(feed, 0).findViewById(R.id.npl_item_moment_photos)).getChildCount());
    }

    PublicDyncActivity openPublish(MainActivity main) {
        // Same launch pattern as openPost: the tap records the intent, which is checked and
        // started by hand.
        main.findViewById(R.id.tv_publich).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PublicDyncActivity.class.getName(), intent.getComponent().getClassName());
        PublicDyncActivity publish = start(PublicDyncActivity.class, intent);
        settle();
        return publish;
    }

    /**
     * Taps the grid's last cell ("+"), checks the gallery opens for at most max pictures, and picks
     * that many files there.
     */
    static void pick(Activity screen, RecyclerView grid, int max, int count) {
        settle();
        // The last adapter position is always the add cell, however many pictures are already
        // shown.
        grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView
                .findViewById(R.id.iv_photo).performClick();
        Intent gallery = shadowOf(screen).getNextStartedActivity();
        assertTrue(gallery.getComponent().getClassName().startsWith("com.luck.picture.lib."));
        // The picture library keeps its selection config in a singleton, so the screen's limit is
        // read there: 9 for a post, 6 for a report.
        assertEquals(max, PictureSelectionConfig.getInstance().maxSelectNum);
        List<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            LocalMedia media = new LocalMedia();
            // Every item points at the same test picture; only the count matters.
            media.setRealPath(picture().getAbsolutePath());
            picked.add(media);
        }
        // The gallery is never actually started. Its result is delivered by calling the library's
        // static listener directly, as if the user had confirmed.
        PictureSelectionConfig.listener.onResult(picked);
        // The dialog showing now is the upload in progress, and callers wait for it to close.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
