/*
 * Checks the help list and the invite sheet against the in-process backend. Each of the four help
 * rows starts the web screen, whose loaded URL is compared with the backend's article address and
 * fetched over HTTP to find the article heading. The web client's override hook is called
 * directly: an app-scheme link becomes a view intent for the system, while a backend link stays in
 * the page. The invite test checks the sheet's ID label, the clipboard copy, and the share text
 * inside the chooser intent, whose last line is the invite link.
 */
package com.hs.shenglang.jobs.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.hs.shenglang.R;
import com.hs.shenglang.ui.my.UserHelpActivity;
import com.hs.shenglang.ui.web.WebActivity;
import com.hs.shenglang.view.RoomShareDialog;

import backend.BackendServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 8 and 9: each help row opens its article page in the web screen, and the page's links to
 * an app reach the system; inviting friends shows the share sheet with the member's number and
 * hands the invite page's link to the share target.
 */
public class HelpAndShareJobTest extends MineCase {

    /**
     * A blocking GET with OkHttp on the test thread that returns the body as a string.
     */
    private static String fetch(String url) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
    }

    private static WebView page(WebActivity web) {
        // The screen holds a Tencent X5 WebView wrapper; getView gives the Android WebView
        // underneath, whose Robolectric shadow records loaded URLs and the client.
        return (WebView) ((com.tencent.smtt.sdk.WebView) web.findViewById(R.id.webView)).getView();
    }

    @Test
    public void helpRowsOpenTheirPages() throws Exception {
        openMine("13800020901", "求助君");
        tapMine(R.id.tv_user_help);
        UserHelpActivity help = follow(main, UserHelpActivity.class);
        int[] rows = {R.id.rly_help1, R.id.rly_help2, R.id.rly_help3, R.id.rly_help4};
        String[] titles = {"用户行为规则", "钱包说明", "帐号充值", "聊天室管理规范"};
        String[] articles = {"用户行为规范", "钱包说明", "充值说明", "房管规则"};
        WebActivity web = null;
        for (int i = 0; i < rows.length; i++) {
            help.findViewById(rows[i]).performClick();
            web = follow(help, WebActivity.class);
            assertEquals(titles[i], text(web, R.id.tv_title));
            String url = shadowOf(page(web)).getLastLoadedUrl();
            // Row i loads article id i + 3, so the four rows map to ids 3 to 6.
            assertEquals(BackendServer.start() + "h5/article?id=" + (i + 3), url);
            // The screen title and the article heading can differ, as the second and fourth pairs
            // show.
            assertTrue(fetch(url).contains("<h3>" + articles[i] + "</h3>"));
        }

        // A true return means the WebView does not load the link itself; the client starts an
        // activity instead.
        assertTrue(shadowOf(page(web)).getWebViewClient().shouldOverrideUrlLoading(page(web), "weixin://dl/officialaccounts"));
        Intent handedOn = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, handedOn.getAction());
        assertEquals("weixin://dl/officialaccounts", handedOn.getDataString());
        // A link inside the page loads in the page.
        assertFalse(shadowOf(page(web)).getWebViewClient().shouldOverrideUrlLoading(page(web), BackendServer.start() + "h5/article?id=4"));
    }

    @Test
    public void invitingFriendsSharesTheInvitePage() throws Exception {
        openMine("13800020902", "分享君");
        int uid = member("13800020902").uid;
        tapMine(R.id.tv_invitation_friends);
        RoomShareDialog sheet = awaitDialog(RoomShareDialog.class);
        assertEquals("ID :" + uid, text(sheet.getWindow().getDecorView(), R.id.tv_room_id));
        sheet.findViewById(R.id.tv_copy).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ID :" + uid, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        sheet.findViewById(R.id.room_share1).performClick();
        assertTrue(!sheet.isShowing());
        // The share is started from the application context, so the application's shadow records
        // the chooser.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("分享君邀请你一起语音聊天\n"));
        // The link is everything after the last newline of the share text.
        String link = text.substring(text.lastIndexOf('\n') + 1);
        assertEquals(BackendServer.start() + "h5/invite?uid=" + uid, link);
        assertTrue(fetch(link).contains("邀请人ID：" + uid));
    }
}
