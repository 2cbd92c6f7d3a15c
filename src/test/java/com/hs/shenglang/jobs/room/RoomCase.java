package com.hs.shenglang.jobs.room;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hs.shenglang.AppTestCase;
import com.hs.shenglang.R;
import com.hs.shenglang.Server.SWService;
import com.hs.shenglang.adapter.RoomMenuAdapter;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.ui.floatIcon.FloatUtils;
import com.hs.shenglang.ui.room.RoomActivity;
import com.hs.shenglang.ui.room.RoomYunxinUtils;
import com.hs.shenglang.utils.HeadParamsUtils;
import com.hs.shenglang.yunxin.CustomRoomMsgExtBean;
import com.hs.shenglang.yunxin.CustomRoomMsgParser;
import com.netease.nimlib.sdk.ImClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.msg.MsgService;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import backend.Room;

/**
 * The voice room as its jobs meet it: the backend stand-in with its catalogue rooms (room 2
 * "交友派对" is a guild room owned by 13900000002), no room held over from an earlier test, and
 * the room screen opened as the app opens it.
 */
public abstract class RoomCase extends AppTestCase {

    /** Binding to the voice service hands back its binder, as Android does. */
    @Before
    public void bindVoiceService() {
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), SWService.class),
                Robolectric.buildService(SWService.class).create().get().onBind(new Intent()));
    }

    /** The start-up settings, kept as the welcome screen keeps them. */
    @Before
    public void loadStartSettings() {
        loadInitInfo();
    }

    /** Leaves the room an earlier test may have held (as "exit room" does), the voice engine at full volume. */
    @Before
    public void leaveHeldRoom() {
        FloatUtils.getInstance().closeFloat();
        FloatUtils.msgList = null;
        FloatUtils.svgaPlayStateList = null;
        SWService.getInstance().leaveChannel();
        SWService.getInstance().changeRecordingVolume(true);
        SWService.getInstance().changePlaybackVolume(true);
        RoomYunxinUtils.getInstance();
        RoomYunxinUtils.extChatRoom();
    }

    @Override
    @After
    public void closeScreens() {
        super.closeScreens();
        leaveHeldRoom();
    }

    /** Opens the room screen on that room as a room id is opened (float window, guess-like) and waits for its mics. */
    protected RoomActivity openRoom(int roomId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoomActivity.class);
        intent.putExtra("voice_room_id", roomId);
        return awaitMics(start(RoomActivity.class, intent));
    }

    protected static RoomActivity awaitMics(RoomActivity room) {
        RecyclerView mics = room.findViewById(R.id.room_mic);
        await("mics", () -> mics.getAdapter() != null && mics.getAdapter().getItemCount() == 9);
        return room;
    }

    /** The next screen the activity started. */
    protected static Intent awaitStarted(Activity from, Class<?> type) {
        Intent[] started = new Intent[1];
        await(type.getSimpleName(), () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (!type.getName().equals(started[0].getComponent().getClassName())) {
            throw new AssertionError("started " + started[0].getComponent().getClassName());
        }
        return started[0];
    }

    /**
     * Runs the main thread, its clock moving on, until the condition holds: the room screen
     * starts its calls after a delay, and its timers tick.
     */
    protected static void await(String what, Callable<Boolean> condition) {
        idleUntil(what, Duration.ofMillis(100), condition);
    }

    /** The list's row at that position, once laid out. */
    protected static View row(RecyclerView list, int position) {
        await("row " + position, () -> {
            if (list.getAdapter() == null || list.getAdapter().getItemCount() <= position) {
                return false;
            }
            list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a mic of the room screen's grid (its seat view carries the click). */
    protected static void tapMic(RoomActivity room, int position) {
        row(room.findViewById(R.id.room_mic), position).findViewById(R.id.mic_layout).performClick();
    }

    protected static <T extends Dialog> T awaitDialog(Class<T> type) {
        await(type.getSimpleName(), () -> shown(type) != null);
        return shown(type);
    }

    /** The entries of the open menu dialog (RoomMenuCommonDialog), in order. */
    protected static List<String> menu(Dialog dialog) {
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        List<String> entries = new ArrayList<>();
        RoomMenuAdapter adapter = (RoomMenuAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            entries.add(((TextView) row(list, i).findViewById(R.id.tv_menu)).getText().toString());
        }
        return entries;
    }

    /** Taps the open menu's entry with that text. */
    protected static void choose(Dialog dialog, String entry) {
        int index = menu(dialog).indexOf(entry);
        if (index < 0) {
            throw new AssertionError("no entry " + entry + " in " + menu(dialog));
        }
        row(dialog.findViewById(R.id.recyclerView), index).findViewById(R.id.tv_menu).performClick();
    }

    /** The IM account of the last watchChat, which can speak in the room too. */
    protected ImClient watcher;

    /** Another IM account in the room's chat room, collecting the custom messages that reach it. */
    protected List<CustomRoomMsgExtBean> watchChat(Room room) {
        watcher = new ImClient();
        watcher.getService(MsgService.class).registerCustomAttachmentParser(new CustomRoomMsgParser());
        watcher.getService(AuthService.class).login(new LoginInfo("watcher" + System.nanoTime(), "t"));
        watcher.getService(ChatRoomService.class).enterChatRoomEx(new EnterChatRoomData(String.valueOf(room.yunxinRoomId)), 1);
        List<CustomRoomMsgExtBean> received = new ArrayList<>();
        watcher.getService(ChatRoomServiceObserver.class).observeReceiveMessage(messages -> {
            for (ChatRoomMessage message : messages) {
                received.add((CustomRoomMsgExtBean) message.getAttachment());
            }
        }, true);
        return received;
    }

    /** The first message of that type among them, or null. */
    protected static CustomRoomMsgExtBean first(List<CustomRoomMsgExtBean> messages, String type) {
        for (CustomRoomMsgExtBean message : messages) {
            if (message.getType().equals(type)) {
                return message;
            }
        }
        return null;
    }

    /** Asks for the room's voice token as the signed-in member (the room screen's call), which puts them in the room. */
    protected Response voiceToken(int roomId) {
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("voice_room_id", roomId);
        HeadParamsUtils.setmParams(params);
        return appApi.getSWToken(params).blockingFirst();
    }

    /** Signs in another member who enters the room and, with mic above 0, takes that mic (by the app's calls). */
    protected int guest(String phone, String nickname, int roomId, int mic) {
        int id = signIn(phone, nickname).get("id").getAsInt();
        voiceToken(roomId);
        if (mic > 0) {
            SortedMap<String, Object> params = new TreeMap<>();
            params.put("voice_room_id", roomId);
            params.put("member_id", id);
            params.put("mic_num", mic);
            HeadParamsUtils.setmParams(params);
            appApi.putUpMic(params).blockingFirst();
        }
        return id;
    }
}
