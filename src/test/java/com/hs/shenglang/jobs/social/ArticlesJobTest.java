/*
 * Runs one pass through the message tab as a signed-in reader: it waits for the article row to
 * show its title and taps it. It then starts the list screen from the intent that tap recorded and
 * checks the single article. Last, it taps that article and checks the intent aimed at the web
 * screen.
 */
package com.hs.shenglang.jobs.social;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.hs.shenglang.R;
import com.hs.shenglang.ui.MainActivity;
import com.hs.shenglang.ui.main.fragment.MsgListPage;
import com.hs.shenglang.ui.message.ArticeListActivity;
import com.hs.shenglang.ui.web.WebActivity;
import com.hs.shenglang.utils.HostUtils;

import org.junit.Test;

/**
 * The article row on top of the chats opens the official articles, and an
 * article opens as a web page at the article address the start-up settings give.
 */
public class ArticlesJobTest extends SocialCase {

    @Test
    public void articleRowListsArticlesThatOpenAsPages() {
        loadInitInfo();
        me("13800017201", "读者");
        MainActivity main = openTab(R.id.tab_view_msg);
        MsgListPage page = fragment(main, MsgListPage.class);
        // The row's title fills in only after the page loads, so the test polls for it instead of
        // reading it at once.
        idleUntil("article row", () -> text(page.getView(), R.id.tv_msg_title).equals("欢迎来到语音房"));

        page.getView().findViewById(R.id.msg_layout).performClick();
        Intent intent = started(main, ArticeListActivity.class);
        ArticeListActivity articles = start(ArticeListActivity.class, intent);
        assertEquals("官方消息", title(articles));
        RecyclerView list = articles.findViewById(R.id.recyclerView);
        assertEquals(1, rows(list));
        assertEquals("欢迎来到语音房", text(row(list, 0), R.id.tv_msg_title));
        assertEquals("新手指南", text(row(list, 0), R.id.tv_msg_content));

        row(list, 0).performClick();
        Intent web = started(articles, WebActivity.class);
        // The expected address is built from the same host the app reads, so the check holds
        // whatever host the run uses; id 8 is the article this row leads to.
        assertEquals(HostUtils.getInstance().getUrl() + "h5/article?id=8", web.getStringExtra("url"));
        assertEquals("官方消息", web.getStringExtra("title"));
    }
}
