/*
 * Drives the room screen against the backend through taps, waiting on the main thread for each
 * list, dialog or started screen, and checks results both on screen and in BackendServer's store.
 * The first test fills room 1 with a singer on mic 2 and the viewer, then opens the online list
 * and the singer's card. The second opens room 2 as its owner, with a chat watcher collecting
 * custom messages. It then uses anchorDialog, which walks the free-mic menu into the member list,
 * to seat one member, make them manager and remove another. Under other sign-ins it ends by
 * checking that the removed member is refused and that the manager's ban on the owner fails.
 */
package com.hs.shenglang.jobs.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hs.shenglang.R;
import com.hs.shenglang.ui.room.RoomActivity;
import com.hs.shenglang.ui.room.RoomYunxinUtils;
import com.hs.shenglang.view.RoomMenuCommonDialog;
import com.hs.shenglang.view.RoomUserListActivity;
import com.hs.shenglang.view.RoomUserProfileDialog;
import com.hs.shenglang.view.VoiceAnchorDialog;
import com.hs.shenglang.yunxin.CustomP2PMessageActivity;
import com.hs.shenglang.yunxin.CustomRoomMsgExtBean;
import com.braritec.android.ui.view.refresh.recyclerview.RecyclerAdapterWithHF;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import backend.BackendServer;

/**
 * Job: the people in a room. The online list shows who came in, in order, marking who is on a
 * mic; a guest tapping a member's mic gets their card (gift wall, follow, chat). The owner taps a
 * free mic, picks a member from the list and puts them on it, follows them from the mic's menu
 * (the room opened without the main screen), makes one a manager and removes
 * another, who can then not come back; a manager cannot remove the owner.
 */
public class PeopleTest extends RoomCase {

    @Test
    public void theOnlineListAndAMembersCardWithFollowAndChat() {
        int singer = guest("13800007031", "歌手", 1, 2);
        // The wall has one entry, and the card below is expected to show "1" as its gift count.
        BackendServer.store().member(singer).giftWall.put(1, 3);
        // Signing in last puts the viewer third in the online list; the first name expected is a
        // member already in room 1.
        int me = signIn("13800007032", "看客").get("id").getAsInt();
        RoomActivity room = openRoom(1);

        room.findViewById(R.id.rl_audience).performClick();
        RoomUserListActivity list = start(RoomUserListActivity.class, awaitStarted(room, RoomUserListActivity.class));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        await("online", () -> rows.getAdapter() != null && listed(rows) == 3);
        assertEquals(Arrays.asList("夜猫子", "歌手", "看客"), names(rows));
        // Row 1 is the singer, who holds a mic, so the state mark shows; the viewer at row 2 holds
        // none.
        assertEquals(View.VISIBLE, row(rows, 1).findViewById(R.id.tv_state).getVisibility());
        assertEquals(View.INVISIBLE, row(rows, 2).findViewById(R.id.tv_state).getVisibility());

        // Grid positions are mic numbers minus one, so position 1 is the singer's mic 2.
        tapMic(room, 1);
        Dialog card = awaitDialog(RoomUserProfileDialog.class);
        View shown = card.getWindow().getDecorView();
        await("card", () -> text(shown, R.id.tv_user_name).equals("歌手"));
        assertEquals("1", text(shown, R.id.tv_gift_count));
        assertEquals("关注", text(shown, R.id.tv_tag1));
        shown.findViewById(R.id.tv_tag1).performClick();
        await("followed", () -> text(shown, R.id.tv_tag1).equals("取消关注"));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertTrue(BackendServer.store().follows(me, singer));
        shown.findViewById(R.id.tv_tag2).performClick();
        awaitStarted(room, CustomP2PMessageActivity.class);
    }

    @Test
    public void theOwnerPutsOnAMicMakesManagerAndRemoves() {
        int fan = guest("13800007033", "粉丝", 2, 0);
        int troll = guest("13800007034", "捣乱者", 2, 0);
        List<CustomRoomMsgExtBean> heard = watchChat(room(2));
        signIn("13900000002", null);
        RoomActivity room = openRoom(2);

        anchorDialog(room, 3, "粉丝").findViewById(R.id.tv_voice_anahor).performClick();
        await("on mic 3", () -> text(row(room.findViewById(R.id.room_mic), 3), R.id.mic_tv).equals("粉丝"));
        // Position 3 is mic 4, the key under which the room's seat map holds the fan.
        assertEquals(fan, (int) room(2).seats.get(4));
        tapMic(room, 3);
        choose(awaitDialog(RoomMenuCommonDialog.class), "关注");
        await("followed", () -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(BackendServer.store().follows(room(2).ownerId, fan));

        // Position 4 is still free, so its menu leads to the member list again; this time the
        // dialog makes the fan a manager instead of seating them.
        anchorDialog(room, 4, "粉丝").findViewById(R.id.tv_set_manager).performClick();
        await("manager", () -> room(2).memberType(fan) == 2);
        await("told", () -> first(heard, RoomYunxinUtils.CHANGEMEMBERTYPE) != null);
        assertEquals(2, first(heard, RoomYunxinUtils.CHANGEMEMBERTYPE).getData().getNew_member_type());

        anchorDialog(room, 4, "捣乱者").findViewById(R.id.tv_out_room).performClick();
        await("removed", () -> !room(2).online.contains(troll)
                && "已踢出房间".equals(ShadowToast.getTextOfLatestToast()));

        // Signed in again, the removed member's voice token call is answered with code 4031, so
        // they do not get back in.
        signIn("13800007034", null);
        assertEquals(4031, (int) voiceToken(2).code);
        // Now a manager, the fan tries to ban the owner; the backend answers 4030 and the owner
        // stays online.
        signIn("13800007033", null);
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("voice_room_id", 2);
        params.put("member_id", room(2).ownerId);
        params.put("operate_type", "BAN");
        assertEquals(4030, (int) appApi.postBan(json(params)).blockingFirst().code);
        assertTrue(room(2).online.contains(room(2).ownerId));
    }

    /** Taps the free mic at that position, "抱人上麦", and the member of that name in the list. */
    private VoiceAnchorDialog anchorDialog(RoomActivity room, int position, String name) {
        tapMic(room, position);
        choose(awaitDialog(RoomMenuCommonDialog.class), "抱人上麦");
        RoomUserListActivity list = start(RoomUserListActivity.class, awaitStarted(room, RoomUserListActivity.class));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        await("online", () -> rows.getAdapter() != null && names(rows).contains(name));
        // The row index comes from the names read off the list, so the tap lands on the named
        // member whatever order the list has.
        row(rows, names(rows).indexOf(name)).findViewById(R.id.layout).performClick();
        VoiceAnchorDialog dialog = awaitDialog(VoiceAnchorDialog.class);
        assertEquals("你要对" + name + "做什么", text(dialog.getWindow().getDecorView(), R.id.tv_title));
        return dialog;
    }

    /** The rows of the list, without the load-more footer. */
    private static int listed(RecyclerView rows) {
        RecyclerAdapterWithHF adapter = (RecyclerAdapterWithHF) rows.getAdapter();
        // For example, four items with no header and one footer give three members.
        return adapter.getItemCount() - adapter.getHeadSize() - adapter.getFootSize();
    }

    private static List<String> names(RecyclerView rows) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < listed(rows); i++) {
            names.add(text(row(rows, i), R.id.tv_name));
        }
        return names;
    }
}
