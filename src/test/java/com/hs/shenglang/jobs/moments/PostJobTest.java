/*
 * Drives the post detail screen: one account publishes a post with a picture, a second account
 * opens it from the feed, comments, replies to that comment, likes the post and follows its
 * author, and in a separate test the author deletes their own post from the row menu. Both tests
 * reach the screen through openPost, which launches the intent the first feed row asks for and
 * waits for the header to load. Comments and replies go through send, which needs a prior tap to
 * have opened the input dialog.
 */
package com.hs.shenglang.jobs.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.hs.shenglang.R;
import com.hs.shenglang.ui.MainActivity;
import com.hs.shenglang.ui.dync.DyncDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A post: opened from its feed row, it shows the post, takes a comment and a reply to it,
 * a like and a follow; its author deletes it from its menu.
 */
public class PostJobTest extends MomentsCase {

    @Test
    public void postTakesCommentsRepliesLikesAndFollows() {
        signIn("13800016011", "楼主");
        publish("今天去爬山了", picture());
        // The second sign-in switches accounts, so the post being commented on belongs to someone
        // else.
        signIn("13800016012", "路人");
        DyncDetailActivity detail = openPost(openFeed(1));
        // Position -1 is the post header: the author name and post text are read from it, while
        // comment rows start at 0.
        View head = row(comments(detail), -1);
        assertEquals("楼主", text(head, R.id.tv_name));
        assertEquals("今天去爬山了", text(head, R.id.tv_dync_content));
        waitFor("no comments yet", () -> head.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);

        // Opens the comment input dialog that send then fills.
        detail.findViewById(R.id.tv_input).performClick();
        send("风景真好");
        waitFor("comment", () -> rows(comments(detail)) == 1);
        // Lets the screen's own scroll to the input's position (the top) run, 50 ms after the comments came.
        settle();
        View comment = row(comments(detail), 0);
        assertEquals("风景真好", text(comment, R.id.tv_comment));

        // Tapping a comment's row makes the next send a reply, nested in that row's lly_reply
        // rather than added as a new row.
        comment.findViewById(R.id.rly_item).performClick();
        send("下次一起");
        // The row is fetched again on each poll, so the check reads whatever view holds position 0
        // after the list refreshes.
        waitFor("reply", () -> ((ViewGroup) row(comments(detail), 0).findViewById(R.id.lly_reply)).getChildCount() == 1);
        View reply = ((ViewGroup) row(comments(detail), 0).findViewById(R.id.lly_reply)).getChildAt(0);
        String shown = text(reply, R.id.tv_comment);
        // Checked loosely: the text starts with 回复, contains the replier 路人 and ends with the
        // reply, whatever separator sits between. On failure the message shows the actual text.
        assertTrue(shown, shown.startsWith("回复") && shown.contains("路人") && shown.endsWith("下次一起"));
        // 2 because the header count includes both the comment and the reply.
        assertEquals("2", text(row(comments(detail), -1), R.id.tv_comment_num));

        row(comments(detail), -1).findViewById(R.id.iv_like).performClick();
        waitFor("like", () -> text(row(comments(detail), -1), R.id.tv_like_num).equals("1"));
        row(comments(detail), -1).findViewById(R.id.tv_flower).performClick();
        waitFor("follow", () -> text(row(comments(detail), -1), R.id.tv_flower).equals("已关注"));
    }

    @Test
    public void authorDeletesOwnPost() {
        signIn("13800016013", "作者");
        publish("要删掉的");
        MainActivity main = openFeed(1);
        DyncDetailActivity detail = openPost(main);
        // For the post's author the row menu's tv_report entry reads 删除. On another account's
        // post, ReportJobTest uses the same entry to report.
        row(comments(detail), -1).findViewById(R.id.iv_more).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertEquals("删除", text(menu.getWindow().getDecorView(), R.id.tv_report));
        menu.findViewById(R.id.tv_report).performClick();
        waitFor("deleted", detail::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The author's only post is gone, so page 0 of the feed ends with 0 rows.
        waitFor("feed drops it", () -> rows(list(page(main, 0))) == 0);
    }

    /** Taps the first feed row and opens the screen it asks for. */
    DyncDetailActivity openPost(MainActivity main) {
        // Always the first feed row, so the wanted post must be at the top.
        row(list(page(main, 0)), 0).findViewById(R.id.lly_root).performClick();
        // Under Robolectric the click only records the intent. It is checked to target
        // DyncDetailActivity and then started by hand.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DyncDetailActivity.class.getName(), intent.getComponent().getClassName());
        DyncDetailActivity detail = start(DyncDetailActivity.class, intent);
        // Returns only once the header shows a non-empty author name.
        waitFor("post", () -> !text(row(comments(detail), -1), R.id.tv_name).isEmpty());
        return detail;
    }

    static RecyclerView comments(DyncDetailActivity detail) {
        return detail.findViewById(R.id.recyclerView);
    }

    /** Types into the open input dialog and sends. */
    static void send(String text) {
        // Runs pending main-thread work first, so the dialog opened by the previous tap exists and
        // is the latest one.
        settle();
        Dialog input = ShadowDialog.getLatestDialog();
        assertTrue(input.isShowing());
        ((EditText) input.findViewById(R.id.input2)).setText(text);
        // Does not wait for the result; callers poll for it.
        input.findViewById(R.id.answer2).performClick();
    }
}
