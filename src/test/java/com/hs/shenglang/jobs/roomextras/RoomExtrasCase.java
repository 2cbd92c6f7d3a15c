package com.hs.shenglang.jobs.roomextras;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.hs.shenglang.AppTestCase;
import com.hs.shenglang.Server.SWService;
import com.hs.shenglang.ui.floatIcon.FloatUtils;
import com.hs.shenglang.ui.room.RoomActivity;
import com.hs.shenglang.ui.room.RoomYunxinUtils;
import com.hs.shenglang.utils.HeadParamsUtils;

import java.time.Duration;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import backend.BackendServer;
import backend.Member;

import org.junit.After;
import org.robolectric.Robolectric;

/**
 * The voice room's extras as a member meets them: the backend stand-in with its catalogue rooms
 * (room 1 "深夜电台" is owned by 13900000001), the member signed in, the room screen opened as the
 * room list opens it, and the room's chat seen by another IM account.
 */
public abstract class RoomExtrasCase extends AppTestCase {

    /**
     * Runs the main thread, its clock moving on as real time does (the room screen posts work
     * for later), until the condition holds, waiting for network answers.
     */
    protected static void await(String what, Callable<Boolean> condition) {
        idleUntil(what, Duration.ofMillis(25), condition);
    }

    /** The base URL the app reaches the backend by. */
    protected static String appBase() {
        return BackendServer.start();
    }

    /** Opens the room screen on that room and waits until its seats and chat have loaded. */
    protected RoomActivity openRoom(int roomId) {
        // Binding runs the real voice service (Robolectric binds nothing by itself).
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), SWService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(bind.getComponent(),
                Robolectric.setupService(SWService.class).onBind(bind));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoomActivity.class);
        intent.putExtra("voice_room_id", roomId);
        RoomActivity activity = start(RoomActivity.class, intent);
        RecyclerView seats = activity.findViewById(com.hs.shenglang.R.id.room_mic);
        RecyclerView chat = activity.findViewById(com.hs.shenglang.R.id.room_recycler);
        await("seats", () -> seats.getAdapter() != null && seats.getAdapter().getItemCount() > 0 && chat.getAdapter() != null);
        return activity;
    }

    /** Closes the screens opened, and leaves the room as its exit does (voice channel, chat room). */
    @Override
    @After
    public void closeScreens() {
        super.closeScreens();
        SWService.getInstance().leaveChannel();
        RoomYunxinUtils.getInstance();
        RoomYunxinUtils.extChatRoom();
        FloatUtils.msgList = null;
        FloatUtils.svgaPlayStateList = null;
    }

    /** Signs the member in, puts them in the room (its voice token) and on that mic, by the app's calls. */
    protected Member seated(String phone, String nickname, int roomId, int mic) {
        int id = id(signIn(phone, nickname));
        SortedMap<String, Object> enter = new TreeMap<>();
        enter.put("voice_room_id", roomId);
        HeadParamsUtils.setmParams(enter);
        assertEquals(2000, (int) appApi.getSWToken(enter).blockingFirst().code);
        SortedMap<String, Object> up = new TreeMap<>();
        up.put("voice_room_id", roomId);
        up.put("member_id", id);
        up.put("mic_num", mic);
        HeadParamsUtils.setmParams(up);
        assertEquals(2000, (int) appApi.putUpMic(up).blockingFirst().code);
        return store().members.get(id);
    }

    protected static int id(JsonObject member) {
        return member.get("id").getAsInt();
    }

    protected static <T extends Dialog> T awaitDialog(Class<T> type) {
        await(type.getSimpleName(), () -> shown(type) != null);
        return shown(type);
    }

    /** The list's row at that position, scrolled to and laid out. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        await("row " + position, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position
                && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
