package com.hs.shenglang.jobs.start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.TextView;

import com.braritec.android.basic.util.SPDeviceUtil;
import com.braritec.android.basic.widget.GeneralDialog;
import com.braritec.android.ui.ui.dialog.ConfirmDialog;
import com.hs.shenglang.R;
import com.hs.shenglang.ui.MainActivity;
import com.hs.shenglang.ui.WelComeActivity;
import com.hs.shenglang.ui.login.LoginActivity;
import com.hs.shenglang.ui.login.PerfectInfoActivity;
import com.hs.shenglang.utils.SaveBeanUtils;
import com.hs.shenglang.view.UserAgreeDialog;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Job: the app's start. A first run fetches the start-up settings and asks for the user
 * agreement; agreeing records it and goes through the permission gate to sign-in. Later runs go
 * to sign-in, to the profile screens, or, for a signed-in member, through IM to the main screen.
 */
public class LaunchTest extends StartTestCase {

    @Test
    public void firstRunAsksForTheAgreementThenGoesToSignIn() throws Exception {
        grantAll();
        Activity welcome = launch().get();
        assertTrue(welcome instanceof WelComeActivity);
        UserAgreeDialog agreement = awaitDialog(UserAgreeDialog.class);
        assertTrue(((TextView) agreement.findViewById(R.id.tv_title)).getText().toString().startsWith("欢迎您使用"));
        assertEquals(1, SaveBeanUtils.getInstance().getAppInitInfoBean().getArticle().getUser_agreement());

        click(agreement, R.id.tv_agree);
        assertFalse(agreement.isShowing());
        assertTrue(SPDeviceUtil.getInstance().getBool("is_first_user_agree", false));
        assertTrue(app.getSharedPreferences("sign_the_agreement", Context.MODE_PRIVATE)
                .getBoolean("already_sign_the_agreement", false));
        awaitNext(welcome, LoginActivity.class);
        assertTrue(welcome.isFinishing());

        // The agreement is recorded: the next run asks no more and goes straight on.
        Activity again = launch().get();
        assertNull(shown(UserAgreeDialog.class));
        awaitNext(again, LoginActivity.class);
    }

    @Test
    public void refusingTheAgreementExplainsWhyAndLeavesItOpen() throws Exception {
        grantAll();
        Activity welcome = launch().get();
        UserAgreeDialog agreement = awaitDialog(UserAgreeDialog.class);
        click(agreement, R.id.tv_no_agree);
        ConfirmDialog why = awaitDialog(ConfirmDialog.class);
        assertTrue(((TextView) why.findViewById(R.id.tv_content)).getText().toString().contains("隐私政策、用户协议"));
        assertEquals("退出App", ((TextView) why.findViewById(R.id.tv_cancel)).getText().toString());

        click(why, R.id.tv_confirm);
        assertTrue(agreement.isShowing());
        assertFalse(SPDeviceUtil.getInstance().getBool("is_first_user_agree", false));
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void aRefusedPermissionIsExplainedAndSettingsLeadOn() throws Exception {
        SPDeviceUtil.getInstance().putBool("is_first_user_agree", true);
        grantAll();
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityController<? extends Activity> controller = launch();
        Activity welcome = controller.get();

        ShadowActivity.PermissionsRequest asked = shadowOf(welcome).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, asked.requestedPermissions);
        welcome.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        GeneralDialog gate = awaitDialog(GeneralDialog.class);
        String listed = ((TextView) gate.findViewById(R.id.tv_content)).getText().toString();
        assertTrue(listed, listed.contains("音频"));
        assertFalse(listed, listed.contains("位置信息权限"));

        click(gate, R.id.tv_sure);
        Intent settings = shadowOf(welcome).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        // Back from settings with the permission on: the gate opens.
        controller.pause().stop();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        controller.restart().resume();
        awaitNext(welcome, LoginActivity.class);
    }

    @Test
    public void continuingWithoutAPermissionSkipsTheGateFromThenOn() throws Exception {
        SPDeviceUtil.getInstance().putBool("is_first_user_agree", true);
        Activity welcome = launch().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(welcome).getLastRequestedPermission();
        assertEquals(5, asked.requestedPermissions.length);
        int[] denied = new int[5];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        welcome.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        click(awaitDialog(GeneralDialog.class), R.id.tv_cancel);
        awaitNext(welcome, LoginActivity.class);

        Activity again = launch().get();
        assertNull(shadowOf(again).getLastRequestedPermission());
        awaitNext(again, LoginActivity.class);
    }

    @Test
    public void laterRunsGoToTheProfileOrThroughImToTheMainScreen() throws Exception {
        SPDeviceUtil.getInstance().putBool("is_first_user_agree", true);
        grantAll();
        signIn("13800000101", null);
        awaitNext(launch().get(), PerfectInfoActivity.class);

        signIn("13800000102", "老用户");
        Activity welcome = launch().get();
        idleUntil("main screen", () -> shadowOf(welcome).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }
}
