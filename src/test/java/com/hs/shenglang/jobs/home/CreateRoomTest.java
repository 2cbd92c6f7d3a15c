/*
 * Signs in a member and waits for the party tags, then opens the create dialog from home.
 * Submitting with no name shows a toast and leaves the dialog open. With a name and the tag at
 * index 1, the dialog closes, RoomActivity starts, and the store gains one room with that name,
 * category 2 and this member as owner. The party page's third tag then lists the new room. A
 * second attempt fails with a toast, adds no room and starts nothing.
 */
package com.hs.shenglang.jobs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.hs.shenglang.R;
import com.hs.shenglang.ui.room.RoomActivity;
import com.hs.shenglang.ui.main.HomeFragment;
import com.hs.shenglang.ui.main.fragment.PartyPage;
import com.hs.shenglang.view.CreateRoomDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Room;

/**
 * Job: create a room from home. The dialog offers the categories members may use; an empty name
 * is refused there; a name and a tag make the room, which opens and is listed under its tag. A
 * member has one room.
 */
public class CreateRoomTest extends HomeTestCase {

    @Test
    public void nameAndTagMakeTheRoomWhichOpens() {
        int me = openMain("13800001004", "房主").get("id").getAsInt();
        PartyPage party = fragment(main, PartyPage.class);
        GridView partyTags = party.getView().findViewById(R.id.tag_gridview);
        idleUntil("tags", () -> partyTags.getAdapter() != null && partyTags.getAdapter().getCount() == 5);
        // The room count is read after the tags load, so the later "+ 1" checks count only the
        // room this test creates.
        int rooms = BackendServer.store().rooms.size();

        fragment(main, HomeFragment.class).getView().findViewById(R.id.iv_create).performClick();
        CreateRoomDialog dialog = awaitDialog(CreateRoomDialog.class);
        GridView tags = dialog.findViewById(R.id.tag_gridview);
        // The dialog's grid holds two tags, while the party page shows five.
        assertEquals("only the tags members may use", 2, tags.getAdapter().getCount());
        dialog.findViewById(R.id.tv_create).performClick();
        assertEquals("请输入房间名", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.et_edit)).setText("我的电台");
        // The tag at index 1 is the one whose id is later expected as categoryId 2.
        tapTag(tags, 1);
        dialog.findViewById(R.id.tv_create).performClick();
        assertFalse(dialog.isShowing());
        // The started intent's voice_room_id is the key used to fetch the new room from the store
        // below.
        Intent room = started(main, RoomActivity.class);
        assertEquals("创建房间成功", ShadowToast.getTextOfLatestToast());
        assertEquals(rooms + 1, BackendServer.store().rooms.size());
        Room made = BackendServer.store().rooms.get(room.getIntExtra("voice_room_id", 0));
        assertEquals("我的电台", made.name);
        assertEquals(2, made.categoryId);
        assertEquals(me, made.ownerId);

        // The wait for two rows includes the new room among that tag's list.
        tapTag(partyTags, 2);
        RecyclerView list = party.getView().findViewById(R.id.recyclerView);
        idleUntil("电台 rooms", () -> list.getAdapter().getItemCount() == 2);
        assertTrue(names(list, R.id.tv_party_more_room_name).contains("我的电台"));

        // A second room is refused.
        fragment(main, HomeFragment.class).getView().findViewById(R.id.iv_create).performClick();
        dialog = awaitDialog(CreateRoomDialog.class);
        ((EditText) dialog.findViewById(R.id.et_edit)).setText("又一个");
        dialog.findViewById(R.id.tv_create).performClick();
        // String.valueOf keeps the check from failing on null before any toast exists; startsWith
        // allows text after the refusal prefix.
        idleUntil("refusal", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("创建房间失败"));
        assertEquals(rooms + 1, BackendServer.store().rooms.size());
        // The earlier started call already took the first intent, so null here shows the refusal
        // started no second RoomActivity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
