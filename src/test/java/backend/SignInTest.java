package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.hs.shenglang.AppTestCase;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.utils.HeadParamsUtils;
import com.hs.shenglang.utils.UserInfoUtils;

import java.util.SortedMap;
import java.util.TreeMap;

import org.junit.Test;

/**
 * SMS sign-in against the running backend stand-in, through AppApi and RetrofitHelper as the
 * login screen makes the calls: the code the server issued signs the member in and hands out a
 * token that later calls are known by; another code is refused.
 */
public class SignInTest extends AppTestCase {
    private static final String PHONE = "13800138000";

    /** Asks for a code, as the login screen does; the code the server issued. */
    private String sendSms() {
        SortedMap<String, Object> sms = new TreeMap<>();
        sms.put("mobile", PHONE);
        sms.put("scene", "LOGIN");
        assertEquals(2000, (int) appApi.postSms(json(sms)).blockingFirst().code);
        String issued = BackendServer.lastSmsCode(PHONE);
        assertNotNull(issued);
        return issued;
    }

    private Response<JsonObject> login(String code) {
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("mobile", PHONE);
        params.put("sms_code", code);
        return appApi.postLogin(json(params)).blockingFirst();
    }

    @Test
    public void theIssuedCodeSignsInAndTheTokenIsKnown() {
        Response<JsonObject> reply = login(sendSms());
        assertEquals(2000, (int) reply.code);
        String token = reply.data.get("token").getAsString();
        assertFalse(token.isEmpty());
        JsonObject member = reply.data.getAsJsonObject("member");
        int memberId = member.get("id").getAsInt();
        assertEquals(0, member.get("gender").getAsInt());
        assertNull(BackendServer.lastSmsCode(PHONE));

        UserInfoUtils.getInstance().saveUserInfoData(reply.data.toString());
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("member_id", memberId);
        HeadParamsUtils.setmParams(params);
        Response<JsonObject> profile = appApi.getUserInfo(memberId, params).blockingFirst();
        assertEquals(2000, (int) profile.code);
        assertEquals(member.get("member_uid"), profile.data.get("member_uid"));
    }

    @Test
    public void anotherCodeIsRefused() {
        String issued = sendSms();
        Response<JsonObject> reply = login("000000".equals(issued) ? "111111" : "000000");
        assertNotEquals(2000, (int) reply.code);
        assertEquals("验证码不正确", reply.getMsg());
        assertEquals(0, reply.data.size());
        assertEquals(issued, BackendServer.lastSmsCode(PHONE));
    }
}
