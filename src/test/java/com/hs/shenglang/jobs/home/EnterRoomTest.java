/*
 * Drives the hot list on the party page by room name. Tapping an open room starts RoomActivity
 * with a RoomDetailBean whose name, has_pass flag, owner nickname and member_type are checked.
 * Tapping a locked room brings up the password dialog, which closes on confirm either way. A wrong
 * code gives a toast and starts nothing, and the right code starts the room with has_pass 1. The
 * private tap helper finds a row by its shown name and clicks its item view.
 */
package com.hs.shenglang.jobs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.hs.shenglang.R;
import com.hs.shenglang.ui.room.RoomActivity;
import com.hs.shenglang.bean.RoomDetailBean;
import com.hs.shenglang.ui.main.fragment.PartyPage;
import com.hs.shenglang.view.RoomPasswordDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Job: enter a room from a list. A room without a password opens with its detail; one with a
 * password asks for it first: a wrong one is refused, the right one opens the room.
 */
public class EnterRoomTest extends HomeTestCase {

    @Test
    public void openRoomsOpenLockedOnesAskForThePassword() {
        openMain("13800001005", "访客");
        RecyclerView list = fragment(main, PartyPage.class).getView().findViewById(R.id.recyclerView);
        rows(list, 5);

        tap(list, "深夜电台");
        RoomDetailBean detail = (RoomDetailBean) started(main, RoomActivity.class).getSerializableExtra("roomDetailBean");
        assertEquals("深夜电台", detail.getName());
        assertEquals(0, detail.getHas_pass());
        assertEquals("夜猫子", detail.getOwner_info().getNickname());
        assertEquals(5, detail.getMember_type());

        tap(list, "私密小屋");
        RoomPasswordDialog ask = awaitDialog(RoomPasswordDialog.class);
        ((EditText) ask.findViewById(R.id.vet2)).setText("0000");
        ask.findViewById(R.id.tv_confirm).performClick();
        assertFalse(ask.isShowing());
        // The refusal toast is awaited rather than read at once, since it follows the dialog's
        // closing.
        idleUntil("refusal", () -> "房间密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(main).getNextStartedActivity());

        // The first dialog has closed, so the room is tapped again to get a fresh dialog for the
        // right code.
        tap(list, "私密小屋");
        RoomPasswordDialog again = awaitDialog(RoomPasswordDialog.class);
        ((EditText) again.findViewById(R.id.vet2)).setText("1234");
        again.findViewById(R.id.tv_confirm).performClick();
        Intent room = started(main, RoomActivity.class);
        RoomDetailBean locked = (RoomDetailBean) room.getSerializableExtra("roomDetailBean");
        assertEquals("私密小屋", locked.getName());
        assertEquals(1, locked.getHas_pass());
    }

    /** Taps the room of that name in the hot list. */
    private static void tap(RecyclerView list, String name) {
        // Walks every row through row(), which scrolls each one into view, and clicks the rly_item
        // of the first row whose tv_home_name matches; if no row matches, it throws an
        // AssertionError naming the room.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (name.equals(text(row(list, i), R.id.tv_home_name))) {
                row(list, i).findViewById(R.id.rly_item).performClick();
                return;
            }
        }
        throw new AssertionError("no room " + name);
    }
}
