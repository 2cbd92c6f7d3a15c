package com.hs.shenglang.jobs.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.braritec.android.basic.integration.EventBusManager;
import com.braritec.android.basic.util.SPDeviceUtil;
import com.hs.shenglang.R;
import com.hs.shenglang.bean.MessageEvent;
import com.hs.shenglang.ui.login.LoginActivity;
import com.hs.shenglang.ui.login.PerfectInfoActivity;
import com.hs.shenglang.utils.HostUtils;
import com.hs.shenglang.utils.UserInfoUtils;


import backend.BackendServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Job: signing in by phone and SMS code. The code is asked for, arrives (the SMS stand-in keeps
 * it), and signs a new member in, who goes on to the profile screen. The login screen can also
 * find a working host from the host list. A bad number, an empty code and a wrong one are refused.
 */
public class LoginTest extends StartTestCase {

    private LoginActivity openLogin() throws Exception {
        SPDeviceUtil.getInstance().putBool("is_first_user_agree", true);
        grantAll();
        return awaitNext(launch().get(), LoginActivity.class);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String requestCode(LoginActivity login, String phone) {
        type(login, R.id.et_phone, phone);
        login.findViewById(R.id.tv_get_code).performClick();
        idleUntil("code sent", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse("count-down running", login.findViewById(R.id.tv_get_code).isEnabled());
        return BackendServer.lastSmsCode(phone);
    }

    @Test
    public void signsInWithTheSmsCode() throws Exception {
        LoginActivity login = openLogin();
        String code = requestCode(login, "13800000201");
        type(login, R.id.et_code, code);
        assertTrue(login.findViewById(R.id.tv_login).isEnabled());
        login.findViewById(R.id.tv_login).performClick();

        awaitNext(login, PerfectInfoActivity.class);
        assertTrue(login.isFinishing());
        assertFalse(UserInfoUtils.getInstance().getToken().isEmpty());
        assertEquals(0, UserInfoUtils.getInstance().getMemberInfoBean().getGender());
    }

    @Test
    public void findsAWorkingHostFromTheHostList() throws Exception {
        LoginActivity login = openLogin();
        String listed = HostUtils.getInstance().getUrl();
        HostUtils.getInstance().setListUrl(listed + "host_urls.txt");
        HostUtils.getInstance().setUrl("http://127.0.0.1:1/");

        EventBusManager.getInstance().post(new MessageEvent("action_host_url"));
        idleUntil("a working host", () -> listed.equals(HostUtils.getInstance().getUrl()));
        assertEquals(6, requestCode(login, "13800000202").length());
    }

    @Test
    public void aBadNumberAnEmptyCodeOrAWrongCodeIsRefused() throws Exception {
        LoginActivity login = openLogin();
        View phoneError = login.findViewById(R.id.lly_phone_error);
        type(login, R.id.et_phone, "1380000");
        login.findViewById(R.id.tv_get_code).performClick();
        assertEquals("手机号码长度不对", text(login, R.id.lly_phone_error));
        type(login, R.id.et_phone, "12800000203");
        login.findViewById(R.id.tv_get_code).performClick();
        assertEquals("手机号码有误", text(login, R.id.lly_phone_error));
        assertEquals(View.VISIBLE, phoneError.getVisibility());

        String code = requestCode(login, "13800000203");
        assertEquals(View.GONE, phoneError.getVisibility());
        assertFalse(login.findViewById(R.id.tv_login).isEnabled());
        login.findViewById(R.id.tv_login).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        String wrong = code.equals("000000") ? "111111" : "000000";
        assertNotEquals(code, wrong);
        type(login, R.id.et_code, wrong);
        login.findViewById(R.id.tv_login).performClick();
        View codeError = login.findViewById(R.id.lly_code_error);
        idleUntil("code refused", () -> codeError.getVisibility() == View.VISIBLE);
        assertFalse(login.isFinishing());
        assertTrue(UserInfoUtils.getInstance().getToken().isEmpty());
    }
}
