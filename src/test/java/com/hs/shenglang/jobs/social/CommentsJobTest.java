/*
 * Builds a comment history through the app's API as three signed-in members in turn, then opens
 * the message tab's comment page as the author and checks its rows and where a row leads. post and
 * comment call the API directly, fail the test on any code but 2000, and return the new id so
 * later calls can point at it. The order of sign-ins matters, because each call acts as whoever
 * signed in last. The author's own comment is written after the final sign-in so the page can be
 * shown leaving it out.
 */
package com.hs.shenglang.jobs.social;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.hs.shenglang.R;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.ui.MainActivity;
import com.hs.shenglang.ui.dync.DyncDetailActivity;
import com.hs.shenglang.ui.main.fragment.CommentPage;

import java.util.SortedMap;
import java.util.TreeMap;

import org.junit.Test;

/**
 * The comments page of the third tab shows what others wrote on the member's
 * posts and in answer to the member's comments, newest first, each quoting what it answers; a
 * row opens its post.
 */
public class CommentsJobTest extends SocialCase {

    @Test
    public void commentsOnMyPostsAndRepliesToMeOpenTheirPost() {
        loadInitInfo();
        signIn("13800017301", "路人");
        int theirs = post("路人的动态");
        signIn("13800017302", "作者");
        int mine = post("我的第一条动态");
        // The author comments on the other member's post; the returned id lets the fan's later
        // comment answer it.
        int myComment = comment(theirs, "路过支持", 0);
        signIn("13800017303", "粉丝");
        comment(mine, "写得真好", 0);
        // Passing myComment makes this a reply to the author's comment rather than a plain comment
        // on the post.
        comment(theirs, "同意你", myComment);
        me("13800017302", "作者");
        // A comment the author writes on the author's own post must not appear, which is why the
        // page is expected to settle at exactly two rows.
        comment(mine, "谢谢", 0);

        MainActivity main = openTab(R.id.tab_view_msg);
        ((ViewPager) main.findViewById(R.id.vg_view_page)).setCurrentItem(1);
        settle();
        CommentPage page = fragment(main, CommentPage.class);
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        idleUntil("comments", () -> rows(list) == 2);
        assertEquals("粉丝", text(row(list, 0), R.id.tv_comment_user));
        assertEquals("回复了你的评论", text(row(list, 0), R.id.tv_comment_describe));
        assertEquals("同意你", text(row(list, 0), R.id.tv_comment_reply_centent));
        assertEquals("路过支持", text(row(list, 0), R.id.tv_comment_my_dynamic_content));
        assertEquals("回复了你的动态", text(row(list, 1), R.id.tv_comment_describe));
        assertEquals("写得真好", text(row(list, 1), R.id.tv_comment_reply_centent));
        assertEquals("我的第一条动态", text(row(list, 1), R.id.tv_comment_my_dynamic_content));

        // The older row is the fan's comment on the author's post, so its detail screen must carry
        // that post's id.
        row(list, 1).performClick();
        Intent detail = started(main, DyncDetailActivity.class);
        assertEquals(mine, detail.getIntExtra("momentId", 0));
    }

    /**
     * Posts content as the signed-in member and returns the new post's id; 2000 is the code the
     * asserts treat as success.
     */
    private int post(String content) {
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("content", content);
        Response<JsonObject> reply = appApi.postMoments(json(params)).blockingFirst();
        assertEquals(reply.getMsg(), 2000, (int) reply.code);
        return reply.data.get("id").getAsInt();
    }

    /**
     * A commentId of 0 means a plain comment on the post, and any other value is sent as
     * comment_id, turning the comment into a reply. The sorted map keeps the keys in alphabetical
     * order before json turns them into the body.
     */
    private int comment(int momentId, String content, int commentId) {
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("moment_id", momentId);
        params.put("content", content);
        if (commentId != 0) {
            params.put("comment_id", commentId);
        }
        Response<JsonObject> reply = appApi.postMomentComments(json(params)).blockingFirst();
        assertEquals(reply.getMsg(), 2000, (int) reply.code);
        return reply.data.get("id").getAsInt();
    }
}
