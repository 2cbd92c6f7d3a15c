/*
 * Drives the first-run profile job on a Robolectric phone, then reads the backend store to check
 * what was saved. openProfile takes a newly signed-in number through the launcher to the profile
 * screen. The tests act on views by id, and they reach each screen or dialog through StartTestCase
 * helpers that wait for it first. Results that Robolectric does not pass along by itself are fed
 * in by the test: the region picker's answer and the picture selector's choice.
 */
package com.hs.shenglang.jobs.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.braritec.android.basic.util.SPDeviceUtil;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.hs.shenglang.R;
import com.hs.shenglang.adapter.RegionAdapter;
import com.hs.shenglang.bean.LocationBean;
import com.hs.shenglang.ui.MainActivity;
import com.hs.shenglang.ui.login.ChoiceTagActivity;
import com.hs.shenglang.ui.login.ChooseRegionActivity;
import com.hs.shenglang.ui.login.PerfectInfoActivity;
import com.hs.shenglang.view.UpLoadFileDialog;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;

import backend.BackendServer;
import backend.Member;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs: the first-time profile (gender, birthday on the wheel picker, nickname, avatar upload,
 * region) and the interest tags, saved to the member before the main screen; and the region
 * picker over the bundled district table, handing province and city back to its caller.
 */
public class ProfileTest extends StartTestCase {

    private PerfectInfoActivity openProfile(String phone) throws Exception {
        // Before launching, the is_first_user_agree device flag is stored as true, the launch
        // permissions are granted and the number is signed in. awaitNext then waits for the
        // launcher to start an activity and opens it as the profile screen.
        SPDeviceUtil.getInstance().putBool("is_first_user_agree", true);
        grantAll();
        signIn(phone, null);
        return awaitNext(launch().get(), PerfectInfoActivity.class);
    }

    /** Taps the row of the list that shows the given name. */
    @SuppressWarnings("unchecked")
    private static void pick(Activity activity, int listId, String name) {
        ListView list = activity.findViewById(listId);
        // The list's adapter is taken to be a RegionAdapter, and each row is matched on the text
        // getItemText gives for its item.
        RegionAdapter<Object> rows = (RegionAdapter<Object>) list.getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            if (name.equals(rows.getItemText(rows, rows.getItem(i), i))) {
                // performItemClick with the row's view, position and id goes through the list's
                // item click listener as a tap would. getView with a null convertView builds a
                // fresh row view just for the call.
                list.performItemClick(rows.getView(i, null, list), i, rows.getItemId(i));
                return;
            }
        }
        // A name not found in the list fails the test and names what was missing, for example a
        // province absent from the bundled table.
        throw new AssertionError(name + " not listed");
    }

    private static int rows(Activity activity, int listId) {
        // Counts the rows in the list's adapter, so a test can check how many provinces or cities
        // the picker offers.
        return ((ListView) activity.findViewById(listId)).getAdapter().getCount();
    }

    /** Picks a region on the picker the profile screen opens, and hands the answer back. */
    private static void chooseRegion(PerfectInfoActivity profile, String province, String city) {
        profile.findViewById(R.id.tv_city).performClick();
        // follow opens the picker from the intent the profile screen started.
        ChooseRegionActivity region = follow(profile, ChooseRegionActivity.class);
        pick(region, R.id.province, province);
        pick(region, R.id.city, city);
        region.findViewById(R.id.tv_finish).performClick();
        // The finish button closes the picker only after both a province and a city are chosen.
        assertTrue(region.isFinishing());
        // Robolectric does not route results between activities. The request intent the profile
        // screen started for a result is taken from its shadow, and the picker's result code and
        // intent are delivered back to the profile screen.
        Intent sent = shadowOf(profile).peekNextStartedActivityForResult().intent;
        shadowOf(profile).receiveResult(sent, shadowOf(region).getResultCode(), shadowOf(region).getResultIntent());
    }

    @Test
    public void firstProfileAndTagsAreSavedThenTheMainScreenOpens() throws Exception {
        PerfectInfoActivity profile = openProfile("13800000301");
        // The girl option, which is saved later as gender 2.
        profile.findViewById(R.id.lly_girl_view).performClick();
        ((EditText) profile.findViewById(R.id.et_name)).setText("小鹿");

        // Tapping the birthday opens a DatePicker dialog. Its wheels are set directly to 2000, 5
        // and 20 instead of being scrolled, and then the header's child at index 2 is tapped to
        // confirm the pick.
        profile.findViewById(R.id.tv_birthday).performClick();
        DatePicker picker = awaitDialog(DatePicker.class);
        DateWheelLayout wheels = picker.getWheelLayout();
        wheels.getYearWheelView().setValue(2000);
        wheels.getMonthWheelView().setValue(5);
        wheels.getDayWheelView().setValue(20);
        ((ViewGroup) picker.getHeaderView()).getChildAt(2).performClick();
        // The screen shows the date without zero padding, as 2000-5-20, while the member is saved
        // with 2000-05-20; both come from the same pick.
        assertEquals("2000-5-20", text(profile, R.id.tv_birthday));

        // The avatar tap starts the picture selector. The selector is only checked by its class
        // name and never run.
        profile.findViewById(R.id.iv_head_img).performClick();
        assertEquals("com.luck.picture.lib.PictureSelectorActivity",
                shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        // A real 8 by 8 PNG is written under the app's files dir so the upload has an actual file
        // to send.
        File photo = new File(app.getFilesDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setRealPath(photo.getAbsolutePath());
        // The selector config's static result listener is called directly with that file, in place
        // of a pick made on the selector screen.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        // The upload dialog stays up while the avatar is being sent, so its disappearance marks
        // the end of the upload.
        idleUntil("avatar upload", () -> shown(UpLoadFileDialog.class) == null);

        chooseRegion(profile, "广东省", "深圳市");
        // The chosen province and city are shown joined, with no separator between them.
        assertEquals("广东省深圳市", text(profile, R.id.tv_city));

        profile.findViewById(R.id.tv_next).performClick();
        // The next button starts the tag screen, and awaitNext waits for that start.
        ChoiceTagActivity tags = awaitNext(profile, ChoiceTagActivity.class);
        // The tag views appear only after the content view gains children, so picking a tag has to
        // wait for them.
        idleUntil("tags", () -> ((ViewGroup) tags.findViewById(R.id.lly_content_view)).getChildCount() > 0);
        pick(tags, "声控");
        pick(tags, "旅行");
        tags.findViewById(R.id.tv_next).performClick();
        // Waits until the tag screen starts another activity after its next button, which is
        // expected to be the main screen.
        idleUntil("main screen", () -> shadowOf(tags).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(tags).getNextStartedActivity().getComponent().getClassName());

        // The store is read only after the main screen opens, so every value below must already
        // have reached the backend.
        Member saved = BackendServer.store().memberByMobile("13800000301");
        assertEquals("小鹿", saved.nickname);
        assertEquals(2, saved.gender);
        assertEquals("2000-05-20", saved.birthday);
        // The chosen city is saved as its id, 440300, rather than as its name.
        assertEquals(440300, saved.cityId);
        assertTrue(saved.avatarPath, saved.avatarPath.startsWith("upload/avatar/"));
        // The two picked tags are saved as ids: 声控 as 3 and 旅行 as 7.
        assertEquals(Arrays.asList(3, 7), saved.tagIds);
    }

    /** Taps the tag with that name on the tag screen. */
    private static void pick(ChoiceTagActivity tags, String name) {
        // Every child of flt_tag is cast to TextView and matched on the text it shows.
        ViewGroup flex = tags.findViewById(R.id.flt_tag);
        for (int i = 0; i < flex.getChildCount(); i++) {
            if (name.equals(((TextView) flex.getChildAt(i)).getText().toString())) {
                flex.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError(name + " not shown");
    }

    @Test
    public void theRegionPickerNeedsAProvinceAndACity() throws Exception {
        PerfectInfoActivity profile = openProfile("13800000302");
        profile.findViewById(R.id.tv_city).performClick();
        ChooseRegionActivity region = follow(profile, ChooseRegionActivity.class);
        // The bundled district table gives the province list five entries.
        assertEquals(5, rows(region, R.id.province));
        // Pressing finish with nothing picked shows the choose-a-province toast.
        region.findViewById(R.id.tv_finish).performClick();
        assertEquals("请选择省", ShadowToast.getTextOfLatestToast());

        pick(region, R.id.province, "浙江省");
        // Picking a province fills the city list, which has two entries for 浙江省.
        assertEquals(2, rows(region, R.id.city));
        region.findViewById(R.id.tv_finish).performClick();
        assertEquals("请选择市", ShadowToast.getTextOfLatestToast());
        // With a province picked but no city, the picker still refuses to finish.
        assertFalse(region.isFinishing());

        // Picking a second province replaces the first choice, and its city list then offers 市辖区.
        pick(region, R.id.province, "北京市");
        pick(region, R.id.city, "市辖区");
        region.findViewById(R.id.tv_finish).performClick();
        // The answer comes back as a serialized LocationBean under the locationBean extra.
        LocationBean chosen = (LocationBean) shadowOf(region).getResultIntent().getSerializableExtra("locationBean");
        assertEquals(Activity.RESULT_OK, shadowOf(region).getResultCode());
        // The ids come from the table: 110000 for the province and 110100 for its city.
        assertEquals(110000, chosen.province.id);
        assertEquals(110100, chosen.city.id);
        assertEquals("市辖区", chosen.city.name);
        // Only a province and a city were picked, so the county has no name; town is still a
        // non-null object.
        assertNull(chosen.county.name);
        assertNotNull(chosen.town);
    }
}
