package com.hs.shenglang.jobs.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.hs.shenglang.R;
import com.hs.shenglang.ui.my.ProveResultActivity;
import com.hs.shenglang.ui.my.RealProveActivity;
import com.hs.shenglang.ui.my.SettingActivity;
import com.hs.shenglang.ui.my.user.UserCenter3Activity;

import backend.Member;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Real-name verification from settings: name and ID number posted, the settings row then
 * verified, and once the profile is read again its row opens the result with the name and number.
 * The rules (empty fields refused on the screen, wrong numbers by the server) are in
 * MineRulesTest.
 */
public class RealNameJobTest extends MineCase {

    static void fill(RealProveActivity prove, String name, String idNumber) {
        ((EditText) prove.findViewById(R.id.et_name)).setText(name);
        ((EditText) prove.findViewById(R.id.et_id_card)).setText(idNumber);
        prove.findViewById(R.id.tv_commit).performClick();
    }

    @Test
    public void verifiedNameIsShownAsTheResult() {
        openMine("13800020701", "实名君");
        tapMine(R.id.iv_setting);
        SettingActivity settings = follow(main, SettingActivity.class);
        settings.findViewById(R.id.rly_account_secuity).performClick();
        RealProveActivity prove = follow(settings, RealProveActivity.class);
        fill(prove, "张三", "11010519491231002X");
        idleUntil("verified", prove::isFinishing);
        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(prove).getResultCode());
        returnResult(settings, prove);
        assertEquals("已认证", text(settings, R.id.tv_status));
        Member me = member("13800020701");
        assertEquals(1, me.realnameStatus);
        assertEquals("张三", me.realname);

        tapMine(R.id.lly_user_profile);
        UserCenter3Activity center = follow(main, UserCenter3Activity.class);
        idleUntil("profile read again", () -> text(center, R.id.tv_name).equals("实名君"));
        settings.findViewById(R.id.rly_account_secuity).performClick();
        ProveResultActivity result = follow(settings, ProveResultActivity.class);
        assertEquals("张三", text(result, R.id.tv_name));
        assertEquals("11010519491231002X", text(result, R.id.tv_id_card));
        assertTrue(!settings.isFinishing());
    }
}
