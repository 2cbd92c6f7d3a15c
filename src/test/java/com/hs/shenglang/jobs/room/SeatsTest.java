/*
 * Opens room 2 after guests have already taken mics through the app's calls, then works the mics
 * by tapping seats and choosing menu entries, waiting on the main thread for each result. The
 * first test adds a second Agora engine that joins the room's channel as a broadcaster under the
 * speaker's member id, and waits for the speakers list to ring that seat. The guest then takes mic
 * 2, toggles their own microphone and leaves. The second test signs in the owner with counting on
 * and a stored count for a singer, closes and reopens the boss seat, and clears that count.
 */
package com.hs.shenglang.jobs.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.hs.shenglang.R;
import com.hs.shenglang.Server.SWService;
import com.hs.shenglang.ui.room.RoomActivity;
import com.hs.shenglang.view.RoomMenuCommonDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;

import backend.BackendServer;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

/**
 * Job: the mics. A guest takes a free mic from its menu and sees themself on it; the grid rings
 * whoever the voice channel hears (a speaker already on a mic; oneself once the own microphone is
 * opened); "下麦旁听" leaves the mic. The owner closes and opens a mic, and clears a mic's count.
 */
public class SeatsTest extends RoomCase {
    /**
     * The second voice engine plays the speaker's voice; leaveVoice takes it out of the channel
     * after each test, and it stays null in the test that never creates it.
     */
    private RtcEngine otherVoice;

    @After
    public void leaveVoice() {
        if (otherVoice != null) {
            otherVoice.leaveChannel();
        }
    }

    @Test
    public void aGuestTakesAMicIsHeardWhenUnmutedAndLeavesIt() throws Exception {
        // Mic 3 shows at grid position 2, where the name is asserted below.
        int speaker = guest("13800007011", "麦上人", 2, 3);
        int me = guest("13800007012", "上麦者", 2, 0);
        RoomActivity room = openRoom(2);
        assertEquals("麦上人", text(row(room.findViewById(R.id.room_mic), 2), R.id.mic_tv));
        otherVoice = RtcEngine.create(RuntimeEnvironment.getApplication(), "app", new IRtcEngineEventHandler() {
        });
        otherVoice.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        otherVoice.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
        otherVoice.joinChannel("t", room(2).agoraChannel, "", speaker);
        await("speaker ringed", () -> ring(room, 2) == View.VISIBLE);

        tapMic(room, 1);
        RoomMenuCommonDialog menu = awaitDialog(RoomMenuCommonDialog.class);
        // On a free mic a guest's menu offers only taking it themself.
        assertEquals(Arrays.asList("自己上麦"), menu(menu));
        choose(menu, "自己上麦");
        // The seat notice (IM) and the call's answer (HTTP) may come in either order.
        await("on the mic", () -> text(row(room.findViewById(R.id.room_mic), 1), R.id.mic_tv).equals("上麦者")
                && "上麦成功".equals(ShadowToast.getTextOfLatestToast()));
        ImageView micSwitch = room.findViewById(R.id.iv_room_open_mic);
        assertEquals(View.VISIBLE, micSwitch.getVisibility());
        assertEquals(R.mipmap.house_icon_mic_close, shadowOf(micSwitch.getDrawable()).getCreatedFromResId());
        // Before the microphone is switched on, the guest's own seat does not ring.
        assertEquals(View.INVISIBLE, ring(room, 1));

        micSwitch.performClick();
        assertEquals(R.mipmap.house_icon_mic, shadowOf(micSwitch.getDrawable()).getCreatedFromResId());
        assertTrue(SWService.ShengWangUtils.isOpenMic);
        await("own voice ringed", () -> ring(room, 1) == View.VISIBLE);
        micSwitch.performClick();
        assertFalse(SWService.ShengWangUtils.isOpenMic);

        tapMic(room, 1);
        menu = awaitDialog(RoomMenuCommonDialog.class);
        assertEquals(Arrays.asList("下麦旁听"), menu(menu));
        choose(menu, "下麦旁听");
        // Leaving restores the seat's position name, hides the mic switch and removes the guest
        // from the backend's seats.
        await("off the mic", () -> text(row(room.findViewById(R.id.room_mic), 1), R.id.mic_tv).equals("1号麦"));
        assertEquals(View.INVISIBLE, micSwitch.getVisibility());
        assertFalse(room(2).seats.containsValue(me));
    }

    @Test
    public void theOwnerClosesAndOpensTheBossSeatAndClearsAMicCount() {
        int singer = guest("13800007013", "收礼人", 2, 2);
        // Counting is switched on in the backend room and 520 stored for the singer before the
        // screen opens, so mic 2 at position 1 shows it.
        room(2).micCountStatus = 1;
        BackendServer.store().micCounts.computeIfAbsent(2, k -> new HashMap<>()).put(singer, 520L);
        signIn("13900000002", null);
        RoomActivity room = openRoom(2);
        RecyclerView mics = room.findViewById(R.id.room_mic);
        assertEquals("老板位", text(row(mics, 8), R.id.mic_tv));
        assertEquals("520", text(row(mics, 1), R.id.tv_static));

        tapMic(room, 8);
        RoomMenuCommonDialog menu = awaitDialog(RoomMenuCommonDialog.class);
        // The owner's menu on the free boss seat lists these four entries in this order; once
        // closed, the same seat offers "开启此麦" instead.
        assertEquals(Arrays.asList("自己上麦", "抱人上麦", "清空麦上统计", "封闭此麦"), menu(menu));
        choose(menu, "封闭此麦");
        await("closed", () -> seatIcon(room, 8) == R.mipmap.house_icon_noseat
                && "已封闭此麦".equals(ShadowToast.getTextOfLatestToast()));

        tapMic(room, 8);
        choose(awaitDialog(RoomMenuCommonDialog.class), "开启此麦");
        await("open", () -> seatIcon(room, 8) == R.mipmap.house_icon_seat_boss);

        tapMic(room, 1);
        menu = awaitDialog(RoomMenuCommonDialog.class);
        assertTrue(menu(menu).contains("清空麦上统计"));
        choose(menu, "清空麦上统计");
        await("count cleared", () -> text(row(mics, 1), R.id.tv_static).equals("0"));
    }

    /**
     * The ring lives in a separate speakers list, read at the same position as the mic grid.
     */
    private static int ring(RoomActivity room, int position) {
        return row(room.findViewById(R.id.room_speakers_recycler), position).findViewById(R.id.speaker_circle_svga).getVisibility();
    }

    private static int seatIcon(RoomActivity room, int position) {
        ImageView icon = row(room.findViewById(R.id.room_mic), position).findViewById(R.id.mic_image);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }
}
