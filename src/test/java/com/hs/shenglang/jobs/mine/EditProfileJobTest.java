/*
 * Walks the profile editor opened from the my tab's profile screen. The form's rows start a
 * nickname and signature editor, a date picker, a region list and a tag chooser, and each result
 * is handed back to the form with returnResult. Avatar and cover picks skip the gallery UI: small
 * PNG files are written to app storage and handed to the picture library's result listener, after
 * its repeat-open guard is reset. Saving closes the form. The test then checks the backend Member
 * record, and that the profile screen still open behind the form shows the new values.
 */
package com.hs.shenglang.jobs.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.hs.shenglang.R;
import com.hs.shenglang.ui.login.ChoiceTagActivity;
import com.hs.shenglang.ui.login.ChooseRegionActivity;
import com.hs.shenglang.ui.my.user.ChangeInfoActivity;
import com.hs.shenglang.ui.my.user.ChangeNameSignCityActivity;
import com.hs.shenglang.ui.my.user.UserCenter3Activity;
import com.hs.shenglang.view.UpLoadFileDialog;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

import backend.Member;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Editing one's own profile: nickname and signature on their own screen (a nickname
 * of one character refused there), birthday, city, tags, avatar and a cover picture, saved with
 * the profile call and shown again on the profile.
 */
public class EditProfileJobTest extends MineCase {

    /**
     * Writes an 8×8 PNG into the app's files directory so the upload gets a real image file;
     * reusing a name overwrites the earlier file.
     */
    private static File picture(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * The gallery ignores a second open within 800 ms of the last (by the clock, which restarts
     * with each test while the library keeps the time of the last open): time for another pick.
     */
    private static void forgetLastPick() throws Exception {
        // The field is private and static, so reflection with setAccessible is needed to reach it.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // A null target works because the field is static; zero makes the next open count as the
        // first.
        last.setLong(null, 0);
    }

    /** Types the text on the nickname or signature screen the row opens, and hands it back. */
    private static ChangeNameSignCityActivity write(ChangeInfoActivity info, int row, String text) {
        // The row starts the editor, and follow builds it from the intent that row started.
        info.findViewById(row).performClick();
        ChangeNameSignCityActivity edit = follow(info, ChangeNameSignCityActivity.class);
        ((EditText) edit.findViewById(R.id.et_edit)).setText(text);
        edit.findViewById(R.id.tv_rightText).performClick();
        // Only an accepted entry finishes the editor; a refused one stays open showing its error,
        // so no result is handed back.
        if (edit.isFinishing()) {
            returnResult(info, edit);
        }
        return edit;
    }

    /**
     * Each row is bound fresh through getView to read its name, then clicked with its own position
     * and id. An absent name fails the test with a named error instead of choosing nothing.
     */
    private static void pick(Activity activity, int listId, String name) {
        ListView list = activity.findViewById(listId);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (name.equals(text(row, R.id.tv_name))) {
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    @Test
    public void profileEditsAreSavedAndShownAgain() throws Exception {
        openMine("13800020101", "旧名字");
        tapMine(R.id.lly_user_profile);
        UserCenter3Activity center = follow(main, UserCenter3Activity.class);
        idleUntil("profile", () -> text(center, R.id.tv_name).equals("旧名字"));
        center.findViewById(R.id.tv_edit_info).performClick();
        ChangeInfoActivity info = follow(center, ChangeInfoActivity.class);
        idleUntil("form", () -> text(info, R.id.tv_name).equals("旧名字"));

        // A one-character nickname is refused on the editor itself, before anything is sent.
        ChangeNameSignCityActivity refused = write(info, R.id.rly_name, "新");
        assertEquals("昵称至少2个中文", text(refused, R.id.tv_error));
        assertTrue(!refused.isFinishing());
        // Tapping the row again starts a new editor, and this accepted name finishes it and
        // returns.
        write(info, R.id.rly_name, "新名字");
        write(info, R.id.rly_sign, "喜欢听歌");
        assertEquals("新名字", text(info, R.id.tv_name));
        assertEquals("喜欢听歌", text(info, R.id.tv_sign));

        info.findViewById(R.id.rly_birthday).performClick();
        DatePicker picker = awaitDialog(DatePicker.class);
        DateWheelLayout wheels = picker.getWheelLayout();
        // The wheels take month 8 and day 15. The form shows them unpadded as 1999-8-15, while the
        // saved birthday is 1999-08-15.
        wheels.getYearWheelView().setValue(1999);
        wheels.getMonthWheelView().setValue(8);
        wheels.getDayWheelView().setValue(15);
        ((ViewGroup) picker.getHeaderView()).getChildAt(2).performClick();
        assertEquals("1999-8-15", text(info, R.id.tv_birthday));

        info.findViewById(R.id.rly_city).performClick();
        ChooseRegionActivity region = follow(info, ChooseRegionActivity.class);
        // The city list is filled only after a province is picked, so the order matters.
        pick(region, R.id.province, "四川省");
        pick(region, R.id.city, "成都市");
        region.findViewById(R.id.tv_finish).performClick();
        // The region screen's result reaches the form only through returnResult, which replays it
        // to the form.
        returnResult(info, region);

        info.findViewById(R.id.rly_tag).performClick();
        ChoiceTagActivity tags = follow(info, ChoiceTagActivity.class);
        // The chips come from a server call, so the content view is awaited before they are
        // counted.
        idleUntil("tags", () -> ((ViewGroup) tags.findViewById(R.id.lly_content_view)).getChildCount() > 0);
        ViewGroup chips = tags.findViewById(R.id.flt_tag);
        assertEquals(8, chips.getChildCount());
        // Chips 0 and 5 are saved as tag ids 1 and 6, and the form shows the count as 2/8.
        chips.getChildAt(0).performClick();
        chips.getChildAt(5).performClick();
        tags.findViewById(R.id.tv_next).performClick();
        returnResult(info, tags);
        assertEquals("2/8", text(info, R.id.tv_tag));

        forgetLastPick();
        // The tap opens the gallery; the pick is then delivered straight to the library's static
        // result listener.
        info.findViewById(R.id.rly_change_avatar).performClick();
        LocalMedia avatar = new LocalMedia();
        avatar.setCutPath(picture("face.png").getAbsolutePath());
        // The avatar is read from the cut path, while the cover below uses the real path.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(avatar));
        // The upload has finished once its progress dialog is gone.
        idleUntil("avatar upload", () -> shown(UpLoadFileDialog.class) == null);

        RecyclerView covers = info.findViewById(R.id.recyclerView);
        forgetLastPick();
        // Row 0 is the slot that opens the gallery for a new cover, so forgetLastPick must run
        // before the tap.
        row(covers, 0).findViewById(R.id.iv_photo).performClick();
        LocalMedia cover = new LocalMedia();
        cover.setRealPath(picture("cover.png").getAbsolutePath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(cover));
        // The adapter counts two items after one cover, while the saved record below holds one
        // cover path.
        idleUntil("cover upload", () -> covers.getAdapter().getItemCount() == 2);
        assertEquals("(共可上传5张)", text(info, R.id.tv_cover_limit));

        info.findViewById(R.id.tv_rightText).performClick();
        idleUntil("saved", info::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        Member saved = member("13800020101");
        assertEquals("新名字", saved.nickname);
        assertEquals("喜欢听歌", saved.sign);
        assertEquals("1999-08-15", saved.birthday);
        // The city picked in the region list is saved as its region code.
        assertEquals(510100, saved.cityId);
        assertEquals(Arrays.asList(1, 6), saved.tagIds);
        // The path is passed as the failure message, so a mismatch shows what was saved.
        assertTrue(saved.avatarPath, saved.avatarPath.startsWith("upload/avatar/"));
        assertEquals(1, saved.coverPaths.size());

        // The profile screen updates by itself after the save; the test only idles until it does.
        idleUntil("profile shown again", () -> text(center, R.id.tv_name).equals("新名字")
                && text(center, R.id.tv_sign).equals("喜欢听歌") && text(center, R.id.tv_city).equals("成都市"));
        // The sign is derived from the birthday: 15 August falls in 狮子座 (Leo).
        assertEquals("狮子座", text(center, R.id.tv_constellation));
        // The cover banner shows once the member has a cover.
        assertEquals(View.VISIBLE, center.findViewById(R.id.banner).getVisibility());
    }
}
