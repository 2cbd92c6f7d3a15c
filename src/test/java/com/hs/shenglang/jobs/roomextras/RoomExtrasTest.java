/*
 * Checks four room extras against the backend, each test signing in its own member first. They
 * cover the guild card reached from the room's more menu and its join request; the red packet
 * dialog's fee line, balance and net amount; and the web game dialog opened from the room banner,
 * driven through its JavaScript bridge for player info, paid plays and prize records. The last
 * test has the download service fetch sticker files and then plays one sticker from local storage.
 * Results are read from the shown views, the latest toast, the URLs loaded into the web view and
 * the backend store's member and bag records.
 */
package com.hs.shenglang.jobs.roomextras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hs.shenglang.R;
import com.hs.shenglang.Server.DownLoadImageService;
import com.hs.shenglang.bean.UserInfoBean;
import com.hs.shenglang.ui.room.RoomActivity;
import com.hs.shenglang.ui.room.RoomYunxinUtils;
import com.hs.shenglang.ui.web.SlJavascriptInterface;
import com.hs.shenglang.utils.EmojiUtils;
import com.hs.shenglang.utils.SvgaUtils;
import com.hs.shenglang.view.RedPackDialog;
import com.hs.shenglang.view.RoomMoreMenuDialog;
import com.hs.shenglang.view.RoomUnionDialog;
import com.hs.shenglang.view.WebGameDialog;
import com.hs.shenglang.yunxin.CustomRoomMsgExtBean;
import com.opensource.svgaplayer.SVGAImageView;

import java.io.File;
import java.util.Map;

import backend.Member;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs: the room's extras. The guild card of a guild's room and applying to join it; the red
 * packet panel's fee settings and bean balance; the web game panel opened from the room's banner,
 * its page talking to the app (player, playing, prizes); the stickers' pictures and animations
 * fetched ahead by the download service and then played from the device.
 */
public class RoomExtrasTest extends RoomExtrasCase {

    @Test
    public void guildCardAndJoining() {
        signIn("13811150001", "路过的人");
        RoomActivity room = openRoom(2); // 交友派对, the room of 星光公会
        // For a guild's room, the more menu is expected to show its first item, and that item
        // opens the guild card.
        room.findViewById(R.id.iv_room_bottom_more).performClick();
        RoomMoreMenuDialog menu = awaitDialog(RoomMoreMenuDialog.class);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.room_menu1).getVisibility());
        menu.findViewById(R.id.room_menu1).performClick();
        RoomUnionDialog card = awaitDialog(RoomUnionDialog.class);
        TextView name = card.findViewById(R.id.tv_union_name);
        // The guild name is filled in after the card shows, so it is waited for before the ID and
        // the join button are read.
        await("guild", () -> "星光公会".equals(name.getText().toString()));
        assertEquals("ID:300001", ((TextView) card.findViewById(R.id.tv_union_id)).getText().toString());
        TextView join = card.findViewById(R.id.tv_join_union);
        assertEquals("加入公会", join.getText().toString());
        // Joining sends an application; the only sign of success checked is the toast asking to
        // wait for approval.
        join.performClick();
        await("applied", () -> "申请成功，请等待会长审核".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void redPacketFeeAndBeanBalance() {
        Member me = store().members.get(id(signIn("13811150002", "发红包的人")));
        me.bean = 200; // the test gives the member beans
        RoomActivity room = openRoom(1);
        // The dialog is built and shown directly on the room screen; the confirm listener keeps
        // whatever amount it is handed.
        RedPackDialog redPack = new RedPackDialog(room);
        String[] confirmed = new String[1];
        redPack.setConfirmListener(money -> confirmed[0] = money);
        redPack.show();
        TextView percent = redPack.findViewById(R.id.tv_percent);
        TextView balance = redPack.findViewById(R.id.tv_balance);
        // The fee percent and the bean balance both arrive after the dialog shows, so they are
        // waited for together.
        await("settings and balance", () -> "红包手续费：5%金豆".equals(percent.getText().toString())
                && "200".equals(balance.getText().toString()));
        ((EditText) redPack.findViewById(R.id.et_edit)).setText("100");
        // Entering 100 at a 5% fee gives a fee line of 5.00 (100 × 5 / 100); the amount received
        // is expected to read 85.50.
        assertEquals("手续费：5.00金豆", ((TextView) redPack.findViewById(R.id.tv_reduce_balance)).getText().toString());
        assertEquals("85.50", ((TextView) redPack.findViewById(R.id.tv_get_balance)).getText().toString());
        redPack.findViewById(R.id.tv_confirm).performClick();
        // The listener gets the entered text, 100, and not the net amount shown.
        assertEquals("100", confirmed[0]);
    }

    @Test
    public void webGameFromTheBanner() throws Exception {
        Member me = store().members.get(id(signIn("13811150003", "玩家")));
        // What the start screen keeps: the start-up settings, holding the room's banner.
        loadInitInfo();
        RoomActivity room = openRoom(1);
        // The banner is only expected here because the start-up settings loaded above hold it.
        room.findViewById(R.id.iv_banner).performClick();
        WebGameDialog game = awaitDialog(WebGameDialog.class);
        WebView page = game.findViewById(R.id.game_webview);
        // The banner opens game 1 at the backend's game page path.
        assertEquals(appBase() + "h5/game?game_id=1", shadowOf(page).getLastLoadedUrl());
        // The shadow web view runs no page script, so the page is fetched over HTTP to check that
        // its HTML calls the bridge's token method.
        String html = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(shadowOf(page).getLastLoadedUrl()).build())
                .execute().body().string();
        assertTrue(html.contains("SLJS.getToken("));

        // The page's calls, as its script makes them through the bridge.
        SlJavascriptInterface bridge = (SlJavascriptInterface) shadowOf(page).getJavascriptInterface("SLJS");
        // Each bridge call takes JSON naming a callback, and the app answers by loading a
        // javascript: URL that calls it, so the last loaded URL is read as the reply.
        bridge.getToken("{\"cbName\":\"onToken\",\"game_id\":1}");
        await("player", () -> shadowOf(page).getLastLoadedUrl().startsWith("javascript:window.sl.callback(\"onToken\""));
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("\"nickname\":\"玩家\""));

        me.diamond = 40; // the test gives the member a balance: two plays at 20
        // Two plays at 20 spend all 40 diamonds, and the bag is then expected to hold 2 prizes in
        // all, summed across gift ids below.
        bridge.startGame("{\"cbName\":\"onPlay\",\"game_id\":1,\"game_scene\":\"ROOM\",\"num\":\"2\"}");
        await("played", () -> shadowOf(page).getLastLoadedUrl().startsWith("javascript:window.sl.callback(\"onPlay\""));
        assertEquals(0, me.diamond);
        int won = 0;
        for (int n : store().bags.get(me.id).values()) {
            won += n;
        }
        assertEquals(2, won);
        // A third play with no balance left is expected to be refused; its reply must contain
        // 4413.
        bridge.startGame("{\"cbName\":\"onPlay2\",\"game_id\":1,\"game_scene\":\"ROOM\",\"num\":\"1\"}");
        await("refused", () -> shadowOf(page).getLastLoadedUrl().startsWith("javascript:window.sl.callback(\"onPlay2\""));
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("4413"));

        // Asks for the member's own records, page 1 of up to 10. The nickname appears once per
        // record, so splitting on it gives one piece more than the count: 2 records, 3 pieces, 3 −
        // 1 = 2.
        bridge.gameRecord("{\"cbName\":\"onList\",\"game_id\":1,\"type\":\"MINE\",\"page\":\"1\",\"page_size\":\"10\"}");
        await("prizes", () -> shadowOf(page).getLastLoadedUrl().startsWith("javascript:window.sl.callback(\"onList\""));
        assertEquals(2, shadowOf(page).getLastLoadedUrl().split("\"member_nickname\":\"玩家\"").length - 1);
    }

    @Test
    public void stickersFetchedAheadAndPlayedFromTheDevice() {
        signIn("13811150004", "表情达人");
        // The stickers as the app keeps them, then the service fetching their files ahead.
        EmojiUtils.getInstance().setStickers(new Gson().toJson(appApi.getEmoji().blockingFirst().data));
        Robolectric.setupService(DownLoadImageService.class);
        File files = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        // Each of these names needs both a .png and a .svga file in the app's external files
        // folder before playing is tried.
        String[] names = {"dynamic_1", "dynamic_2", "dynamic_3", "interact_1", "interact_2"};
        await("sticker files", () -> {
            for (String name : names) {
                if (!new File(files, name + ".png").exists() || !new File(files, name + ".svga").exists()) {
                    return false;
                }
            }
            return true;
        });

        UserInfoBean.MemberBean me = new UserInfoBean.MemberBean();
        // A normal room message whose text is the sticker code for dynamic 2, from an empty
        // member.
        CustomRoomMsgExtBean sticker = new CustomRoomMsgExtBean(RoomYunxinUtils.ROOMNORMAL, me, "[dynamic:2]", "", "");
        SVGAImageView view = new SVGAImageView(RuntimeEnvironment.getApplication());
        String[] outcome = new String[1];
        // Each callback but playEnd records which one came, so the wait ends on success, an error
        // or a missing file.
        SvgaUtils.playSvga(RuntimeEnvironment.getApplication(), sticker, view, true, new SvgaUtils.SvgaPlayListener() {
            public void playError() {
                outcome[0] = "error";
            }

            public void playEnd() {
            }

            public void playSucces() {
                outcome[0] = "played";
            }

            public void fileNotExists() {
                outcome[0] = "not on the device";
            }
        });
        await("played", () -> outcome[0] != null);
        // Only success passes; the missing-file outcome would show that the fetched files were not
        // the ones played.
        assertEquals("played", outcome[0]);
        assertEquals(View.VISIBLE, view.getVisibility());
    }
}
