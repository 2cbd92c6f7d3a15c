/*
 * Tests the owner's room management through the manager menu and the dialogs it opens, checking
 * each change both on screen and in the backend's record of room 1. The first test saves
 * categories and backgrounds on the device as the app's start would. It then edits the name,
 * notice, welcome text, category and cover, picks a background, sets and clears a password and
 * closes the public chat. The second test has a guest give the owner a gift and has the owner ban
 * that guest before the room opens, so the income dialog, operate log and ban list each have an
 * entry; lifting the ban empties the list on screen and on the server. The third test builds both
 * log pages directly. The class-level screen qualifier gives every test the same screen size and
 * density.
 */
package com.hs.shenglang.jobs.roomextras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hs.shenglang.R;
import com.hs.shenglang.bean.BackgroundListBean;
import com.hs.shenglang.bean.BanListBean;
import com.hs.shenglang.bean.OperateLogBean;
import com.hs.shenglang.bean.RoomCategoriesBean;
import com.hs.shenglang.net.utils.GsonTools;
import com.hs.shenglang.ui.main.fragment.ActionLogPage;
import com.hs.shenglang.ui.main.fragment.BannedListPage;
import com.hs.shenglang.ui.room.RoomActivity;
import com.hs.shenglang.utils.HeadParamsUtils;
import com.hs.shenglang.utils.SaveBeanUtils;
import com.hs.shenglang.view.RoomActionLogDialogFragment;
import com.hs.shenglang.view.RoomBackgroundDialog;
import com.hs.shenglang.view.RoomEditDialog;
import com.hs.shenglang.view.RoomIncomeStatisticsDialog;
import com.hs.shenglang.view.RoomManagerMenuDialog;
import com.hs.shenglang.view.RoomPasswordDialog;
import com.hs.shenglang.view.RoomShareDialog;
import com.hs.shenglang.view.UpLoadFileDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.SortedMap;
import java.util.TreeMap;

import backend.Member;
import backend.Room;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Job: run the room, as its owner (夜猫子, room 1) from the room's menu: edit its name, notice,
 * welcome, cover and category; change its background; lock it with a password and unlock it;
 * close the public chat; see its income and share parameters; read its operate log and lift a ban.
 * Each log page shows the list it was made with.
 */
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class RunRoomTest extends RoomExtrasCase {

    /**
     * Opens the more menu, which for the owner is the manager menu, clicks the given item and
     * waits for a dialog of the given class. With null it waits for nothing and returns null, for
     * items that open no Dialog.
     */
    private static <T extends android.app.Dialog> T menu(RoomActivity room, int item, Class<T> opens) {
        room.findViewById(R.id.iv_room_bottom_more).performClick();
        awaitDialog(RoomManagerMenuDialog.class).findViewById(item).performClick();
        return opens == null ? null : awaitDialog(opens);
    }

    @Test
    public void editBackgroundPasswordAndChat() throws Exception {
        // Signs in as the owner of room 1, so the more menu is the manager menu.
        signIn("13900000001", null);
        // What the home page and the app's start keep on the device: categories, backgrounds.
        SaveBeanUtils.getInstance().saveTagInfo(GsonTools.getBeanInArrayData(
                new Gson().toJson(appApi.getRoomCategories().blockingFirst().data), RoomCategoriesBean.class));
        // The empty map is still passed to setmParams before the background request, as the other
        // requests in this class are.
        SortedMap<String, Object> params = new TreeMap<>();
        HeadParamsUtils.setmParams(params);
        SaveBeanUtils.getInstance().saveBackground(GsonTools.fromJson(new Gson().toJson(
                appApi.getBackground(params).blockingFirst().data), BackgroundListBean.class).getList());
        // The backend's live record of room 1, whose fields are checked after each action to see
        // what was saved.
        Room room1 = room(1);
        RoomActivity room = openRoom(1);

        RoomEditDialog edit = menu(room, R.id.room_menu2, RoomEditDialog.class);
        assertEquals("深夜电台", ((EditText) edit.findViewById(R.id.et_room_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_room_name)).setText("午夜电台");
        ((EditText) edit.findViewById(R.id.et_room_notice)).setText("每晚十点开播");
        ((EditText) edit.findViewById(R.id.et_welcome)).setText("欢迎收听");
        GridView categories = edit.findViewById(R.id.tag_gridview);
        // Two categories are expected; the first is picked, and the saved category id is then
        // expected to be 1.
        await("categories", () -> categories.getChildCount() == 2);
        categories.getChildAt(0).findViewById(R.id.tv_tag).performClick(); // 交友
        // A real 8 by 8 PNG is written to a temp file, so the upload is given a decodable image.
        File cover = File.createTempFile("cover", ".png");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        edit.uploadPhoto(cover); // what the picture picker hands back
        // The upload dialog stays shown while the cover is sent; its going away is taken as the
        // upload finishing.
        await("cover uploaded", () -> shown(UpLoadFileDialog.class) == null);
        edit.findViewById(R.id.tv_save).performClick();
        // Saving sends all the edits at once, and the toast is the only on-screen sign that the
        // request succeeded.
        await("saved", () -> "修改房间修改成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("午夜电台", room1.name);
        assertEquals("每晚十点开播", room1.announcement);
        assertEquals("欢迎收听", room1.welcomeWord);
        assertEquals(1, room1.categoryId);
        // The saved cover path is in the server's upload folder, not the local temp file's name.
        assertTrue(room1.picPath.startsWith("upload/voice_room_cover/"));
        TextView name = room.findViewById(R.id.tv_room_name);
        // The room screen's title is expected to follow the saved name, without reopening the
        // room.
        await("new name shown", () -> "午夜电台".equals(name.getText().toString()));

        RoomBackgroundDialog backgrounds = menu(room, R.id.room_menu3, RoomBackgroundDialog.class);
        GridView pictures = backgrounds.findViewById(R.id.gridview);
        // Twelve backgrounds in the adapter, and at least three laid out, so the third child can
        // be clicked.
        await("backgrounds", () -> pictures.getAdapter().getCount() == 12 && pictures.getChildCount() > 2);
        pictures.getChildAt(2).findViewById(R.id.iv_background_image).performClick();
        // Clicking the third picture (index 2) is expected to save background id 3.
        await("background kept", () -> room1.backImgId == 3);
        // Asks the adapter for position 5 while handing it a view already in use, to check that a
        // reused view gets the sixth picture rather than keeping its old one.
        View reused = pictures.getAdapter().getView(5, pictures.getChildAt(0), pictures);
        assertEquals(R.mipmap.room_bg6, shadowOf(((ImageView) reused.findViewById(R.id.iv_background_image)).getDrawable()).getCreatedFromResId());

        RoomPasswordDialog lock = menu(room, R.id.room_menu5, RoomPasswordDialog.class);
        ((EditText) lock.findViewById(R.id.vet2)).setText("2468");
        // The four-digit password is typed into the second field, the one the confirm button reads
        // here.
        lock.findViewById(R.id.tv_confirm).performClick();
        await("locked", () -> "2468".equals(room1.password));
        // The menu item reads 取消密码 once the screen knows the room is locked; each poll opens the
        // menu, reads the item and dismisses the menu, so the next poll can open it again.
        await("lock known", () -> {
            room.findViewById(R.id.iv_room_bottom_more).performClick();
            TextView item = awaitDialog(RoomManagerMenuDialog.class).findViewById(R.id.room_menu5);
            boolean locked = "取消密码".equals(item.getText().toString());
            awaitDialog(RoomManagerMenuDialog.class).dismiss();
            return locked;
        });
        // With the room locked, the same item clears the password directly, opening no dialog, and
        // the saved password becomes empty.
        menu(room, R.id.room_menu5, null);
        await("unlocked", () -> room1.password.isEmpty());

        // This item closes the public chat without a dialog; the input then shows the muted text
        // and the room's chat status becomes 0.
        menu(room, R.id.room_menu4, null);
        TextView say = room.findViewById(R.id.et_edit);
        await("chat closed", () -> "禁言中...".equals(say.getText().toString()));
        assertEquals(0, room1.chatScreenStatus);
    }

    @Test
    public void incomeShareOperateLogAndUnban() {
        // The guest enters room 1 through the voice-token call and is given exactly 520 diamonds.
        // The gift to the owner is expected to succeed, and the income dialog then shows 520.
        Member guest = store().members.get(id(signIn("13811140001", "送礼客人")));
        SortedMap<String, Object> enter = new TreeMap<>();
        enter.put("voice_room_id", 1);
        HeadParamsUtils.setmParams(enter);
        appApi.getSWToken(enter).blockingFirst();
        guest.diamond = 520; // the test gives the guest a balance
        assertEquals(2000, (int) give(4, 1, member("13900000001").id, 1, false).code);

        // Back as the owner, the guest is banned through the API before the room opens, so the
        // operate log and the ban list already hold one entry each.
        signIn("13900000001", null);
        SortedMap<String, Object> ban = new TreeMap<>();
        ban.put("voice_room_id", 1);
        ban.put("member_id", guest.id);
        ban.put("operate_type", "BAN");
        assertEquals(2000, (int) appApi.postBan(json(ban)).blockingFirst().code);
        RoomActivity room = openRoom(1);

        RoomIncomeStatisticsDialog income = menu(room, R.id.room_menu1, RoomIncomeStatisticsDialog.class);
        assertEquals("520", ((TextView) income.findViewById(R.id.tv_income)).getText().toString());
        // The first income row is the guest's single gift to the owner, valued at 520.
        View gift = row(income.findViewById(R.id.recyclerView), 0);
        assertEquals("送礼客人", text(gift, R.id.tv_income_user));
        assertEquals("夜猫子", text(gift, R.id.tv_income_to_user));
        assertEquals("x1", text(gift, R.id.tv_income_gift_count));
        assertEquals("价值520钻石", text(gift, R.id.tv_income_gift_amount));
        income.dismiss();

        RoomShareDialog share = menu(room, R.id.room_menu10, RoomShareDialog.class);
        // The share dialog shows room 1's display ID.
        assertEquals("房间 ID :200001", ((TextView) share.findViewById(R.id.tv_room_id)).getText().toString());
        share.dismiss();

        // This item opens a dialog fragment rather than a Dialog, so it is found among the room's
        // fragments; the wait also needs the ban page's view to exist before its list is read.
        menu(room, R.id.room_menu6, null);
        RoomActionLogDialogFragment[] logs = new RoomActionLogDialogFragment[1];
        await("operate log", () -> {
            for (Fragment f : room.getSupportFragmentManager().getFragments()) {
                if (f instanceof RoomActionLogDialogFragment) {
                    logs[0] = (RoomActionLogDialogFragment) f;
                }
            }
            return logs[0] != null && page(logs[0], BannedListPage.class) != null;
        });
        // The first operate-log line is the ban, described as a kick from the room.
        View line = row(page(logs[0], ActionLogPage.class), 0);
        assertEquals("夜猫子", text(line, R.id.tv_action_log_user));
        assertEquals("送礼客人", text(line, R.id.tv_action_log_to_user));
        assertEquals("踢出了房间", text(line, R.id.tv_action_log_action));
        RecyclerView banned = page(logs[0], BannedListPage.class);
        assertEquals("送礼客人", text(row(banned, 0), R.id.tv_name));
        // Lifting the ban removes the row on screen; the API's ban list is then read to check that
        // the server agrees.
        row(banned, 0).findViewById(R.id.tv_deblocking).performClick();
        await("unbanned", () -> banned.getAdapter().getItemCount() == 0);
        SortedMap<String, Object> list = new TreeMap<>();
        list.put("voice_room_id", 1);
        HeadParamsUtils.setmParams(list);
        assertEquals("[]", new Gson().toJson(appApi.getBanList(list).blockingFirst().data));
    }

    @Test
    public void eachLogPageShowsTheListItWasMadeWith() {
        // Each page is made from a one-entry list, then another of each type is made from an empty
        // list; once the first two are hosted, each must still show one row.
        ActionLogPage log = ActionLogPage.newInstance(GsonTools.getBeanInArrayData(
                "[{\"operate_nickname\":\"夜猫子\",\"description\":\"踢出了房间\",\"operated_nickname\":\"客人\"}]", OperateLogBean.ListBean.class));
        BannedListPage bans = BannedListPage.newInstance(GsonTools.getBeanInArrayData(
                "[{\"voice_room_id\":1,\"member_id\":7,\"member_info\":{\"id\":7,\"nickname\":\"客人\"}}]", BanListBean.class));
        ActionLogPage.newInstance(new ArrayList<>());
        BannedListPage.newInstance(new ArrayList<>());
        FragmentActivity host = start(FragmentActivity.class, new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class));
        // Both pages share the content view; commitNow attaches them at once, so their lists exist
        // when counted.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, log).add(android.R.id.content, bans).commitNow();
        assertEquals(1, ((RecyclerView) log.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) bans.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /**
     * Returns null rather than failing when no page of that type has a view yet, so the
     * operate-log wait can keep polling with it.
     */
    private static RecyclerView page(RoomActionLogDialogFragment logs, Class<? extends Fragment> type) {
        for (Fragment f : logs.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        return null;
    }
}
