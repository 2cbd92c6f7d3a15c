/*
 * Follows a member from the home party list into a room, out to the float window, back from it and
 * out of the room. It also covers the owner's countdowns. PartyPage is found by polling the main
 * screen's fragments. The room named 交友派对 is tapped, and each started RoomActivity is launched by
 * hand and awaited with awaitMics. Chat-room membership is probed with
 * RoomYunxinUtils.checkNotSamplaRoom and checkNeedExit, and FloatUtils.isHide tracks whether the
 * float window is hidden. The countdown tests drive the owner's menu dialogs and advance the main
 * looper's clock to read the displayed time.
 */
package com.hs.shenglang.jobs.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hs.shenglang.R;
import com.hs.shenglang.ui.MainActivity;
import com.hs.shenglang.ui.floatIcon.FloatUtils;
import com.hs.shenglang.ui.main.fragment.PartyPage;
import com.hs.shenglang.ui.room.RoomActivity;
import com.hs.shenglang.ui.room.RoomYunxinUtils;
import com.hs.shenglang.utils.UserInfoUtils;
import com.hs.shenglang.view.RoomManagerMenuDialog;
import com.hs.shenglang.view.RoomMenuCommonDialog;
import com.hs.shenglang.yunxin.CustomRoomMsgExtBean;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;

import org.junit.Test;

import java.time.Duration;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * Job: enter a room from the home list and leave it. The room screen shows the room's name and
 * background, enters its chat room (whose first lines are the safety note, the notice, one's own
 * entry and the owner's welcome) and takes the voice token, which puts the member in the room.
 * Going back shrinks it to the float window, which brings the same room back with its chat; the
 * "exit room" entry leaves the voice channel and the chat room; the float window closes with the
 * main screen. The owner's menus start the room's countdown and one for a member on a mic, which
 * the chat room hears of; who comes in later sees the room's countdown.
 */
public class EnterRoomTest extends RoomCase {

    @Test
    public void fromTheHomeListToTheFloatWindowAndBackThenOut() {
        // The returned account carries the id later looked up among the room's online members.
        JsonObject me = signIn("13800007001", "进房者");
        // Room 2 is given a background, notice and welcome before entry, and each is checked on
        // the screen below.
        room(2).backImgId = 3;
        room(2).announcement = "今晚八点开黑";
        room(2).welcomeWord = "来了就是朋友";
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        PartyPage party = party(main);
        RecyclerView rooms = party.getView().findViewById(R.id.recyclerView);
        // Five rooms are listed; the loop taps whichever row is named 交友派对.
        await("rooms", () -> rooms.getAdapter() != null && rooms.getAdapter().getItemCount() == 5);
        for (int i = 0; i < 5; i++) {
            if (text(row(rooms, i), R.id.tv_home_name).equals("交友派对")) {
                row(rooms, i).findViewById(R.id.rly_item).performClick();
            }
        }

        RoomActivity room = awaitMics(start(RoomActivity.class, awaitStarted(main, RoomActivity.class)));
        assertEquals("交友派对", text(room.getWindow().getDecorView(), R.id.tv_room_name));
        assertEquals("房间ID：200002", text(room.getWindow().getDecorView(), R.id.tv_room_id));
        assertEquals(R.mipmap.room_bg3, shadowOf(room.findViewById(R.id.room_root_layout).getBackground()).getCreatedFromResId());
        // checkNotSamplaRoom answers false while the app is in chat room 700002 and true once it
        // has left, as at the end of this test.
        assertFalse(RoomYunxinUtils.checkNotSamplaRoom("700002"));
        assertTrue(room(2).online.contains(me.get("id").getAsInt()));
        RecyclerView chat = room.findViewById(R.id.room_recycler);
        // The four opening lines in order: safety note, notice, own entry, then the welcome under
        // the owner's name 阿杰.
        await("welcome", () -> chat.getAdapter().getItemCount() == 4);
        assertEquals(View.VISIBLE, row(chat, 0).findViewById(R.id.civilization_notice).getVisibility());
        assertEquals("今晚八点开黑", text(row(chat, 1), R.id.room_notice));
        assertEquals("进房者", text(row(chat, 2), R.id.tv_enter_tip_nickname));
        assertEquals("阿杰", text(row(chat, 3), R.id.tv_normal_nickname));
        assertEquals("来了就是朋友", text(row(chat, 3), R.id.tv_normal_content));

        room.findViewById(R.id.iv_back).performClick();
        // Back finishes the screen, but a float view is then added to the window manager.
        assertTrue(room.isFinishing());
        View floatImage = null;
        // The float view is found among the views held by Robolectric's window manager shadow, by
        // its iv_float_img child.
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(main.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            if (v.findViewById(R.id.iv_float_img) != null) {
                floatImage = v.findViewById(R.id.iv_float_img);
            }
        }
        // isHide is false while the float window shows and turns true again once the room reopens
        // from it.
        assertFalse(FloatUtils.isHide);
        floatImage.performClick();

        RoomActivity again = awaitMics(start(RoomActivity.class, awaitStarted(main, RoomActivity.class)));
        assertTrue(FloatUtils.isHide);
        RecyclerView chatAgain = again.findViewById(R.id.room_recycler);
        // The reopened screen shows the same four lines, so the chat is kept.
        await("chat kept", () -> chatAgain.getAdapter() != null && chatAgain.getAdapter().getItemCount() == 4);
        assertFalse(RoomYunxinUtils.checkNotSamplaRoom("700002"));
        // Asked about another room, it leaves the chat room it is in: sending there is refused.
        assertTrue(RoomYunxinUtils.checkNeedExit("700009"));
        // A one-element array so the callback can record the result code; the test waits for it to
        // be 403.
        int[] refused = {0};
        NIMClient.getService(ChatRoomService.class).sendMessage(ChatRoomMessageBuilder.createChatRoomCustomMessage("700002",
                new CustomRoomMsgExtBean(RoomYunxinUtils.ROOMNORMAL, UserInfoUtils.getInstance().getMemberInfoBean(), "还在吗")), false)
                .setCallback(new RequestCallbackWrapper<Void>() {
                    @Override
                    public void onResult(int code, Void result, Throwable exception) {
                        refused[0] = code;
                    }
                });
        await("refused", () -> refused[0] == 403);

        again.findViewById(R.id.iv_room_bottom_more).performClick();
        // The more menu's room_menu4 exits: the screen finishes and checkNotSamplaRoom answers
        // true.
        awaitDialog(com.hs.shenglang.view.RoomMoreMenuDialog.class).findViewById(R.id.room_menu4).performClick();
        assertTrue(again.isFinishing());
        assertTrue(RoomYunxinUtils.checkNotSamplaRoom("700002"));
    }

    @Test
    public void theOwnerCountsDownTheRoomAndAMic() {
        // The returned value is the member id the mic timer message must carry.
        int singer = guest("13800007002", "计时人", 2, 2);
        List<CustomRoomMsgExtBean> heard = watchChat(room(2));
        // This sign-in gets RoomManagerMenuDialog from the more button, the owner's menu.
        signIn("13900000002", null);
        RoomActivity room = openRoom(2);

        room.findViewById(R.id.iv_room_bottom_more).performClick();
        awaitDialog(RoomManagerMenuDialog.class).findViewById(R.id.room_menu8).performClick();
        // room_menu8 leads to a choice dialog. 5分钟 starts the room countdown, which is heard as
        // 300 below.
        choose(awaitDialog(RoomMenuCommonDialog.class), "5分钟");
        await("room countdown", () -> room.findViewById(R.id.ll_time_layout).getVisibility() == View.VISIBLE);
        // A running 300-second countdown shows under five minutes, so the minutes read 04.
        assertTrue(text(room.getWindow().getDecorView(), R.id.tv_time).startsWith("04:"));
        await("room timer notice", () -> first(heard, RoomYunxinUtils.ROOMTIMER) != null);
        assertEquals("300", first(heard, RoomYunxinUtils.ROOMTIMER).getData().getSecend());

        // Mic 1's menu then leads through 计时 and 1分钟 to a 60-second mic timer.
        tapMic(room, 1);
        choose(awaitDialog(RoomMenuCommonDialog.class), "计时");
        choose(awaitDialog(RoomMenuCommonDialog.class), "1分钟");
        RecyclerView mics = room.findViewById(R.id.room_mic);
        await("mic countdown", () -> row(mics, 1).findViewById(R.id.tv_mic_timer).getVisibility() == View.VISIBLE);
        // The pattern accepts 50 to 69 seconds, e.g. 59s for a timer that has started ticking.
        assertTrue(text(row(mics, 1), R.id.tv_mic_timer).matches("[56]\\ds"));
        await("mic timer notice", () -> first(heard, RoomYunxinUtils.ROOMMEMBERTIMER) != null);
        assertEquals(String.valueOf(singer), first(heard, RoomYunxinUtils.ROOMMEMBERTIMER).getData().getMember_id());
        // The room's clock runs on past the mic's minute.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        // From 04:xx, 120 more seconds leave 02:xx on the room clock.
        assertTrue(text(room.getWindow().getDecorView(), R.id.tv_time).startsWith("02:"));
    }

    @Test
    public void aRoomCountingDownShowsItsClockToWhoComesIn() {
        // The countdown is already running before entry, so the newcomer sees 04:xx straight away.
        room(2).timerSecond = 300;
        signIn("13800007003", "后来者");
        RoomActivity room = openRoom(2);
        await("room countdown", () -> room.findViewById(R.id.ll_time_layout).getVisibility() == View.VISIBLE);
        assertTrue(text(room.getWindow().getDecorView(), R.id.tv_time).startsWith("04:"));
    }

    @Test
    public void theFloatWindowGoesWithTheMainScreen() {
        signIn("13800007004", "浮窗客");
        // Built with a controller so the main screen can be destroyed within the test.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            openRoom(2).findViewById(R.id.iv_back).performClick();
            assertFalse(FloatUtils.isHide);
        } finally {
            main.pause().stop().destroy();
        }
        // Destroying the main screen closes the float window: isHide is true and no window view
        // holds iv_float_img.
        assertTrue(FloatUtils.isHide);
        assertTrue(((ShadowWindowManagerImpl) Shadow.extract(main.get().getSystemService(Context.WINDOW_SERVICE))).getViews()
                .stream().noneMatch(v -> v.findViewById(R.id.iv_float_img) != null));
    }

    private static PartyPage party(MainActivity main) {
        // An array holder, so the lambda can pass out what it finds.
        PartyPage[] found = new PartyPage[1];
        await("party page", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // PartyPage may be a top-level fragment or one level down inside one; both places
                // are searched, and only a page whose view exists counts.
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    if (child instanceof PartyPage && child.getView() != null) {
                        found[0] = (PartyPage) child;
                    }
                }
                if (f instanceof PartyPage && f.getView() != null) {
                    found[0] = (PartyPage) f;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
