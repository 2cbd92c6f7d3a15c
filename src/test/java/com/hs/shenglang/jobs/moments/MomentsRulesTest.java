/*
 * Checks the rules under the dynamics screens one at a time. The picture grid on the publish
 * screen is driven straight through its ImageAdapter. The comment adapter's author badge is bound
 * against CommentBeans parsed from JSON with Gson. A like is set and cleared on the detail screen,
 * then read back through the API.
 */
package com.hs.shenglang.jobs.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.hs.shenglang.R;
import com.hs.shenglang.adapter.DyncCommentAdapter;
import com.hs.shenglang.adapter.ImageAdapter;
import com.hs.shenglang.bean.CommentBean;
import com.hs.shenglang.bean.ImageBean;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.ui.dync.DyncDetailActivity;
import com.hs.shenglang.ui.dync.PublicDyncActivity;
import com.hs.shenglang.utils.HeadParamsUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.junit.Test;

/**
 * The rules the dynamics jobs rest on: the picture grid's limit and its "+" cell, the author badge
 * on comments and replies, and a like toggled twice leaving the post as it was.
 */
public class MomentsRulesTest extends MomentsCase {

    @Test
    public void pictureGridEndsInPlusCellOnlyBelowItsLimit() {
        PublicDyncActivity screen = start(PublicDyncActivity.class, null);
        RecyclerView grid = screen.findViewById(R.id.recyclerView);
        ImageAdapter adapter = (ImageAdapter) grid.getAdapter();
        // A fresh grid holds only the plus cell.
        assertEquals(1, adapter.getItemCount());
        assertTrue(isPlus(grid, 0));

        // Eight pictures plus the plus cell make nine items, with the plus cell last.
        adapter.addData(pictures(8));
        settle();
        assertEquals(9, adapter.getItemCount());
        assertTrue(isPlus(grid, 8));
        assertFalse(isPlus(grid, 7));

        // A ninth picture fills the grid: there are still nine items, all of them pictures now, so
        // the plus cell is gone.
        adapter.addData(pictures(1));
        settle();
        assertEquals(9, adapter.getItemCount());
        assertFalse(isPlus(grid, 8));

        // Deleting the first picture leaves eight, and the plus cell returns at position 8.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete_photo).performClick();
        settle();
        assertEquals(8, adapter.getDataSize());
        assertTrue(isPlus(grid, 8));
    }

    @Test
    public void authorBadgeMarksThePostersCommentsAndRepliesOnly() {
        Activity screen = start(Activity.class, null);
        List<CommentBean> comments = Arrays.asList(
                comment(7, reply(8), reply(7)),
                comment(8));
        DyncCommentAdapter adapter = new DyncCommentAdapter(comments, screen);
        // The post's author is member 7: comment 0 is by 7 with replies by 8 and 7, and comment 1
        // is by 8.
        adapter.setDyncMemberId(7);
        FrameLayout parent = new FrameLayout(screen);

        // Creates and binds view holders directly with view type 0 on a plain FrameLayout parent,
        // with no RecyclerView involved.
        RecyclerView.ViewHolder byAuthor = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(byAuthor, 0);
        assertEquals(View.VISIBLE, byAuthor.itemView.findViewById(R.id.iv_found_icon_author).getVisibility());
        ViewGroup replies = byAuthor.itemView.findViewById(R.id.lly_reply);
        // Each reply's badge follows that reply's member: the reply by 8 is hidden and the reply
        // by 7 is shown.
        assertEquals(View.GONE, replies.getChildAt(0).findViewById(R.id.iv_found_icon_author).getVisibility());
        assertEquals(View.VISIBLE, replies.getChildAt(1).findViewById(R.id.iv_found_icon_author).getVisibility());

        RecyclerView.ViewHolder byOther = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(byOther, 1);
        assertEquals(View.GONE, byOther.itemView.findViewById(R.id.iv_found_icon_author).getVisibility());
    }

    @Test
    public void likeToggledTwiceLeavesThePostUnliked() {
        signIn("13800016041", "被赞的人");
        int id = publish("点赞试试");
        signIn("13800016042", "点赞的人");
        DyncDetailActivity detail = start(DyncDetailActivity.class,
                new Intent().putExtra("momentId", id));
        // row(…, -1) adds the header size, so with one header it reaches adapter position 0, the
        // row showing the post itself; the wait ends once its name is filled.
        waitFor("post", () -> !text(row(PostJobTest.comments(detail), -1), R.id.tv_name).isEmpty());

        View like = row(PostJobTest.comments(detail), -1).findViewById(R.id.iv_like);
        // The same view is clicked twice, like then unlike, and each state is waited for before
        // the next click.
        like.performClick();
        waitFor("liked", () -> like.isSelected() && text(row(PostJobTest.comments(detail), -1), R.id.tv_like_num).equals("1"));
        like.performClick();
        waitFor("unliked", () -> !like.isSelected() && text(row(PostJobTest.comments(detail), -1), R.id.tv_like_num).equals("0"));

        // Reads the post back through the API with head params set by HeadParamsUtils; in an
        // untyped LinkedTreeMap, Gson gives numbers as doubles, hence 0.0.
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("moment_id", id);
        HeadParamsUtils.setmParams(params);
        Response reply = appApi.getDyncDetail(id, params).blockingFirst();
        LinkedTreeMap<?, ?> post = (LinkedTreeMap<?, ?>) reply.data;
        assertEquals(0.0, post.get("like_num"));
        assertEquals(0.0, post.get("is_like"));
        params = new TreeMap<>();
        params.put("moment_id", id);
        HeadParamsUtils.setmParams(params);
        // Unliking a second time must not answer 2000, since the like is already gone.
        assertNotEquals(2000, (int) appApi.deleteLike(id, params).blockingFirst().code);
    }

    private static boolean isPlus(RecyclerView grid, int position) {
        // A plus cell is told apart by its delete icon being INVISIBLE.
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_delete_photo)
                .getVisibility() == View.INVISIBLE;
    }

    private static List<ImageBean> pictures(int count) {
        List<ImageBean> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ImageBean bean = new ImageBean();
            // Each picture gets its own path from its index.
            bean.setPath("upload/moment/" + i + ".png");
            bean.setUrl("");
            list.add(bean);
        }
        return list;
    }

    private static CommentBean comment(int memberId, CommentBean.ReplyCommentBean... replies) {
        // The comment id equals the member id, while reply ids are 100 plus the member id, so
        // comment and reply ids differ.
        CommentBean bean = new Gson().fromJson("{\"id\":" + memberId + ",\"member_id\":" + memberId
                + ",\"member_nickname\":\"m" + memberId + "\",\"content\":\"c\"}", CommentBean.class);
        // An empty list rather than null is set when there are no replies.
        bean.setReply_comment(replies.length == 0 ? Collections.emptyList() : Arrays.asList(replies));
        return bean;
    }

    private static CommentBean.ReplyCommentBean reply(int memberId) {
        return new Gson().fromJson("{\"id\":" + (100 + memberId) + ",\"member_id\":" + memberId
                + ",\"member_nickname\":\"m" + memberId + "\",\"to_member_nickname\":\"x\",\"content\":\"r\"}",
                CommentBean.ReplyCommentBean.class);
    }
}
