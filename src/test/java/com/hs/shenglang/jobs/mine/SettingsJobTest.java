/*
 * Walks the settings screens against the test backend. The first test covers the notification
 * display menu and the version check, first with the catalogue as stored and then after editing
 * the stored version info so that a newer build is offered. The second test covers sign-out
 * through a confirm dialog. The third test covers the account-security screen's cancel-account and
 * real-name rows.
 */
package com.hs.shenglang.jobs.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.braritec.android.ui.ui.dialog.ConfirmDialog;
import com.google.gson.JsonObject;
import com.hs.shenglang.R;
import com.hs.shenglang.ui.login.LoginActivity;
import com.hs.shenglang.ui.my.AboutShenglangActivity;
import com.hs.shenglang.ui.my.AccountSecuityActivity;
import com.hs.shenglang.ui.my.PublicSettingActivity;
import com.hs.shenglang.ui.my.RealProveActivity;
import com.hs.shenglang.ui.my.SettingActivity;
import com.hs.shenglang.utils.UserInfoUtils;
import com.hs.shenglang.view.ViewNotifyMenuDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Settings: where notices show, the update check (up to date, then a newer version offered
 * through the update library), signing out after a confirmation back to sign-in, and cancelling
 * the account, which asks first.
 */
public class SettingsJobTest extends MineCase {

    /**
     * Signs in a fresh member, opens the my tab and taps the gear; each test passes its own phone
     * number.
     */
    private SettingActivity openSettings(String phone) {
        openMine(phone, "设置君");
        tapMine(R.id.iv_setting);
        return follow(main, SettingActivity.class);
    }

    @Test
    public void noticesAndUpdateCheck() {
        SettingActivity settings = openSettings("13800020601");
        // A new member starts unverified, with young mode not on.
        assertEquals("未认证", text(settings, R.id.tv_status));
        assertEquals("未开启", text(settings, R.id.tv_young_mode_status));

        settings.findViewById(R.id.rly_public_setting).performClick();
        PublicSettingActivity notices = follow(settings, PublicSettingActivity.class);
        notices.findViewById(R.id.rly_view_notify).performClick();
        ViewNotifyMenuDialog menu = awaitDialog(ViewNotifyMenuDialog.class);
        menu.findViewById(R.id.tv_app_inside).performClick();
        // Picking the in-app option must update the row's label and close the menu.
        assertEquals("仅应用内", text(notices, R.id.tv_status_msg));
        assertTrue(!menu.isShowing());

        settings.findViewById(R.id.rly_about_shenglang).performClick();
        AboutShenglangActivity about = follow(settings, AboutShenglangActivity.class);
        about.findViewById(R.id.rly_check_version).performClick();
        // With the stored catalogue unchanged, the check only reports being up to date.
        idleUntil("up to date", () -> "已经是最新版本了~".equals(ShadowToast.getTextOfLatestToast()));

        // Edits the backend's catalogue in place, so the next tap on the same about screen sees
        // has_new 1 and version 2.0.0.
        JsonObject version = store().catalogue.getAsJsonObject("init_info").getAsJsonObject("version_info");
        version.addProperty("has_new", 1);
        JsonObject newVersion = version.getAsJsonObject("new_version_info");
        newVersion.addProperty("code", 99);
        newVersion.addProperty("name", "2.0.0");
        newVersion.addProperty("content", "修复问题");
        newVersion.addProperty("download_url", "http://127.0.0.1:1/app.apk");
        // Only the offer dialog's title and message are checked; nothing downloads from the URL.
        about.findViewById(R.id.rly_check_version).performClick();
        AlertDialog offer = awaitDialog(AlertDialog.class);
        // The title joins 发现新版本 with the name field, giving 发现新版本 2.0.0.
        assertEquals("发现新版本 2.0.0", shadowOf(offer).getTitle().toString());
        assertEquals("修复问题", shadowOf(offer).getMessage().toString());
    }

    @Test
    public void signingOutAsksThenReturnsToSignIn() {
        SettingActivity settings = openSettings("13800020602");
        // The token is kept so the test can check afterwards that the backend store no longer
        // holds it.
        String token = UserInfoUtils.getInstance().getToken();
        settings.findViewById(R.id.rly_out_login).performClick();
        ConfirmDialog confirm = awaitDialog(ConfirmDialog.class);
        assertEquals("确定退出登录？", text(confirm.getWindow().getDecorView(), R.id.tv_content));
        // Confirming starts LoginActivity, shows a toast, clears the cached member and drops the
        // token on the server.
        confirm.findViewById(R.id.tv_confirm).performClick();
        assertEquals(LoginActivity.class.getName(), awaitStarted(settings).getComponent().getClassName());
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
        assertNull(UserInfoUtils.getInstance().getMemberInfoBean());
        assertTrue(!store().tokens.containsKey(token));
    }

    @Test
    public void cancellingTheAccountAsksFirst() {
        openMine("13800020603", "注销君");
        // Builds the account-security screen directly instead of navigating to it.
        AccountSecuityActivity security = Robolectric.buildActivity(AccountSecuityActivity.class).setup().get();
        assertEquals("未认证", text(security, R.id.tv_status));
        security.findViewById(R.id.rly_cancel_account).performClick();
        ConfirmDialog ask = awaitDialog(ConfirmDialog.class);
        assertEquals("是否注销账号？", text(ask.getWindow().getDecorView(), R.id.tv_content));
        ask.findViewById(R.id.tv_confirm).performClick();
        // Confirming is checked only by its toast.
        assertEquals("注销账号", ShadowToast.getTextOfLatestToast());
        security.findViewById(R.id.rly_real_prove).performClick();
        // The real-name row on this screen starts RealProveActivity.
        assertEquals(RealProveActivity.class.getName(), awaitStarted(security).getComponent().getClassName());
    }
}
