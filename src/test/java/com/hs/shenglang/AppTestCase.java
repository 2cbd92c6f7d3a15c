package com.hs.shenglang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hs.shenglang.bean.AppInitInfoBean;
import com.hs.shenglang.net.AppApi;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.net.RetrofitHelper;
import com.hs.shenglang.net.utils.GsonTools;
import com.hs.shenglang.utils.HeadParamsUtils;
import com.hs.shenglang.utils.HostUtils;
import com.hs.shenglang.utils.SaveBeanUtils;
import com.hs.shenglang.utils.UserInfoUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import backend.BackendServer;
import backend.Member;
import backend.Room;
import backend.Store;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app as a job test meets it: the backend stand-in started on loopback with the host setting
 * pointed at it, a member signed in through the app's own calls, and a way to wait while network
 * answers come back to the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected AppApi appApi;

    /**
     * Robolectric starts each test's clock afresh but keeps the animation clock's last reading on
     * the main thread, so scrollers and animations would stand still until this test's clock passed
     * the last test's. Reading it here, unlocked, sets it to this test's clock.
     */
    @Before
    public void resetAnimationClock() {
        AnimationUtils.currentAnimationTimeMillis();
    }

    @Before
    public void startBackend() {
        BackendServer.stop();
        HostUtils.getInstance().setUrl(BackendServer.start());
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Starts the screen an intent names, as the system would, and keeps it to close after the test. */
    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Closes the screens the test started: one left open would still take the app's events (EventBus) in a later test. */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Runs what the main thread has posted until the condition holds, waiting for the network. A
     * condition that fails on a view not made or laid out yet counts as not holding yet.
     */
    protected static void idleUntil(String what, Callable<Boolean> condition) {
        idleUntil(what, Duration.ZERO, condition);
    }

    /** The same, the main thread's clock moving on by step each round so delayed work runs too. */
    protected static void idleUntil(String what, Duration step, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10_000;
        RuntimeException last = null;
        while (true) {
            if (step.isZero()) {
                shadowOf(Looper.getMainLooper()).idle();
            } else {
                shadowOf(Looper.getMainLooper()).idleFor(step);
            }
            try {
                if (condition.call()) {
                    return;
                }
            } catch (RuntimeException notYet) {
                last = notYet;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what, last);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The dialog of that class now showing, or null. */
    protected static <T extends Dialog> T shown(Class<T> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return type.cast(dialog);
            }
        }
        return null;
    }

    /** The dialog of that class now showing, waiting for it. */
    protected static <T extends Dialog> T awaitDialog(Class<T> type) {
        idleUntil(type.getSimpleName(), () -> shown(type) != null);
        return shown(type);
    }

    /** Runs posted work and lets short delays (refresh header, dialogs) end. */
    protected static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The fragment of that class the activity shows, waiting until its view is made. */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        idleUntil(type.getSimpleName(), () -> find(activity, type) != null && find(activity, type).getView() != null);
        return find(activity, type);
    }

    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    /** Looks among the manager's fragments and, below them, the pages of their own managers. */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T page = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (page != null) {
                return page;
            }
        }
        return null;
    }

    /** The next activity the screen started, which must be of that type; its intent. */
    protected static Intent started(Activity from, Class<? extends Activity> type) {
        Intent[] next = new Intent[1];
        idleUntil(type.getSimpleName(), () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Opens the activity that the given one started last, checking it is of that class. */
    protected static <T extends Activity> T follow(Activity from, Class<T> next) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", intent);
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(next, intent).setup().get();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Whether a text view in the tree shows exactly the text. */
    protected static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected static Store store() {
        return BackendServer.store();
    }

    protected static Member member(String phone) {
        return store().memberByMobile(phone);
    }

    protected static Room room(int id) {
        return store().rooms.get(id);
    }

    /** The start-up settings (IM account prefix, article ids and page address), kept as the welcome screen keeps them. */
    protected void loadInitInfo() {
        Response reply = appApi.getInitInfo().blockingFirst();
        String json = new Gson().toJson(reply.data);
        SaveBeanUtils.getInstance().saveInitInfo(GsonTools.fromJson(json, AppInitInfoBean.class), json);
    }

    protected static RequestBody json(SortedMap<String, Object> params) {
        HeadParamsUtils.setmParams(params);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
    }

    /** Gives a gift through the app's own call: from the balance, or from the bag. */
    protected Response give(int productId, int num, int toMemberId, int roomId, boolean fromBag) {
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("product_id", productId);
        params.put("num", num);
        params.put("to_member_id", String.valueOf(toMemberId));
        params.put("room_id", roomId);
        params.put("mic_no", "");
        params.put("is_all", 0);
        return (fromBag ? appApi.postGiveGiftInBackPack(json(params)) : appApi.postGiveGift(json(params))).blockingFirst();
    }

    /**
     * Signs a member in by SMS code as the login screen does, keeps the answer where the app keeps
     * it and signs in to IM; with a nickname, the profile is completed as the profile screen would.
     */
    protected JsonObject signIn(String phone, String nickname) {
        SortedMap<String, Object> sms = new TreeMap<>();
        sms.put("mobile", phone);
        sms.put("scene", "LOGIN");
        assertEquals(2000, (int) appApi.postSms(json(sms)).blockingFirst().code);
        SortedMap<String, Object> login = new TreeMap<>();
        login.put("mobile", phone);
        login.put("sms_code", BackendServer.lastSmsCode(phone));
        Response<JsonObject> reply = appApi.postLogin(json(login)).blockingFirst();
        assertEquals(2000, (int) reply.code);
        UserInfoUtils.getInstance().saveUserInfoData(reply.data.toString());
        JsonObject member = reply.data.getAsJsonObject("member");
        if (nickname != null) {
            SortedMap<String, Object> profile = new TreeMap<>();
            profile.put("nickname", nickname);
            profile.put("gender", 1);
            profile.put("birthday", "2000-01-01");
            Response<JsonObject> changed = appApi.changeUserInfo(json(profile), member.get("id").getAsInt()).blockingFirst();
            assertEquals(2000, (int) changed.code);
            UserInfoUtils.getInstance().saveMemberData(changed.data.toString());
            member = changed.data;
        }
        NIMClient.getService(AuthService.class).login(new LoginInfo(member.get("yunxin_account").getAsString(),
                member.get("yunxin_token").getAsString()));
        return member;
    }
}
