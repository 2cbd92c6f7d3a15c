/*
 * Signs a member in, opens the settings screen directly and follows its youth mode row to the
 * youth mode page. Each test then works the password dialog there and reads the mode's state back
 * from both the backend store and the page's labels. Each test signs in its own phone number, so
 * the two tests touch separate members in the store.
 */
package com.hs.shenglang.jobs.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.hs.shenglang.R;
import com.hs.shenglang.ui.ResetYoungModePassActivity;
import com.hs.shenglang.ui.YoungModeActivity;
import com.hs.shenglang.ui.my.SettingActivity;
import com.hs.shenglang.utils.UserInfoUtils;
import com.hs.shenglang.view.InputPassDialog;
import com.hs.shenglang.view.VerifyEditText;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Job: youth mode, from the settings screen. A 4-digit password turns it on and the page is then
 * locked; only the same password turns it off. A short or wrong password is refused; a forgotten
 * one leads to the reset help page.
 */
public class YouthModeTest extends StartTestCase {

    /**
     * The settings screen is built with Robolectric directly instead of being reached through the
     * launcher. follow then opens the youth mode page that the row started.
     */
    private YoungModeActivity open(String phone) {
        signIn(phone, "家长");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rly_young_mode).performClick();
        return follow(settings, YoungModeActivity.class);
    }

    /**
     * Returns the dialog so a caller can check that a refused password leaves it open.
     */
    private static InputPassDialog enter(YoungModeActivity page, String password) {
        page.findViewById(R.id.tv_btn_mode).performClick();
        InputPassDialog dialog = awaitDialog(InputPassDialog.class);
        ((VerifyEditText) dialog.findViewById(R.id.vet_pass)).setText(password);
        click(dialog, R.id.tv_confirm);
        return dialog;
    }

    private static boolean on(String phone) {
        // Reads the member while holding the store's monitor. A teenagerMode of 1 counts as on,
        // and any other value counts as off.
        synchronized (BackendServer.store()) {
            return BackendServer.store().memberByMobile(phone).teenagerMode == 1;
        }
    }

    @Test
    public void onWithAPasswordLockedThenOffWithTheSameOne() {
        YoungModeActivity page = open("13800000401");
        enter(page, "2468");
        // The title change marks that the answer to the password was handled.
        idleUntil("mode on", () -> "青少年模式已开启".equals(text(page, R.id.tv_mode_title)));
        assertTrue(on("13800000401"));
        assertEquals("关闭青少年模式", text(page, R.id.tv_btn_mode));
        // The back arrow is hidden and back does not finish the page, so while the mode is on the
        // page cannot be left.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.iv_back).getVisibility());
        page.onBackPressed();
        assertFalse(page.isFinishing());

        enter(page, "2468");
        // Entering the same password turns the mode off and closes the page.
        idleUntil("mode off", () -> page.isFinishing());
        assertFalse(on("13800000401"));
        assertEquals("关闭青少年模式成功", ShadowToast.getTextOfLatestToast());
        // The member info kept in the app is also reset to 0, not just the store.
        assertEquals(0, UserInfoUtils.getInstance().getMemberInfoBean().getTeenager_mode());
    }

    @Test
    public void aShortOrWrongPasswordIsRefused() {
        YoungModeActivity page = open("13800000402");
        InputPassDialog dialog = enter(page, "12");
        // Two digits are refused with the 4-digit toast, and the dialog stays open.
        assertEquals("请输入4位数字密码", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // The refused dialog is closed by hand, so the next enter works on a newly opened dialog.
        dialog.dismiss();
        enter(page, "1357");
        idleUntil("mode on", () -> on("13800000402") && "关闭青少年模式".equals(text(page, R.id.tv_btn_mode)));

        enter(page, "7531");
        // A different 4-digit password gets the wrong-password toast; the mode stays on and the
        // page stays open.
        idleUntil("refusal", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(on("13800000402"));
        assertFalse(page.isFinishing());

        page.findViewById(R.id.tv_btn_mode).performClick();
        // The forgotten-password link in the dialog leads to the reset page.
        click(awaitDialog(InputPassDialog.class), R.id.lly_forget);
        follow(page, ResetYoungModePassActivity.class);
    }
}
