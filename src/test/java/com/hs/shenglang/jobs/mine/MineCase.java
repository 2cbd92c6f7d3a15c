package com.hs.shenglang.jobs.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hs.shenglang.AppTestCase;
import com.hs.shenglang.bean.AppInitInfoBean;
import com.hs.shenglang.net.Response;
import com.hs.shenglang.net.utils.GsonTools;
import com.hs.shenglang.R;
import com.hs.shenglang.ui.MainActivity;
import com.hs.shenglang.ui.main.MyFragment;
import com.hs.shenglang.utils.SaveBeanUtils;

import java.time.Duration;
import java.util.concurrent.Callable;

import backend.BackendServer;
import backend.Member;
import backend.Store;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The my jobs from the app's start: a member signed in, the main screen opened on its fourth tab,
 * and the screens its rows open, each built from the intent the screen before started.
 */
abstract class MineCase extends AppTestCase {
    protected MainActivity main;
    protected MyFragment mine;

    /** Signs in, keeps the start-up settings as the start screen does, and opens the main screen on the my tab. */
    protected MyFragment openMine(String phone, String nickname) {
        signIn(phone, nickname);
        Response settings = appApi.getInitInfo().blockingFirst();
        String json = new Gson().toJson(settings.data);
        SaveBeanUtils.getInstance().saveInitInfo(GsonTools.fromJson(json, AppInitInfoBean.class), json);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_view_mine).performClick();
        idleUntil("my tab", () -> find(MyFragment.class) != null && find(MyFragment.class).getView() != null);
        mine = find(MyFragment.class);
        return mine;
    }

    private <T extends Fragment> T find(Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Taps the view with that id on the my tab. */
    protected void tapMine(int id) {
        mine.getView().findViewById(id).performClick();
    }

    protected static Store store() {
        return BackendServer.store();
    }

    protected static Member member(String phone) {
        return store().memberByMobile(phone);
    }

    /** Runs posted work and lets short delays (refresh headers, dialogs) end. */
    protected static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    /** Like idleUntil, letting the clock run on so animations and delays (refresh, load-more) end. */
    protected static void settleUntil(String what, Callable<Boolean> condition) {
        idleUntil(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.call();
        });
    }

    /** Opens the activity that the given one started last, checking it is of that class. */
    protected static <T extends Activity> T follow(Activity from, Class<T> next) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", intent);
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(next, intent).setup().get();
    }

    /** Waits for the activity to start one of the given class, and opens it. */
    protected static <T extends Activity> T awaitNext(Activity from, Class<T> next) {
        idleUntil(next.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from, next);
    }

    /** Waits for the activity to start something, and gives its intent. */
    protected static Intent awaitStarted(Activity from) {
        idleUntil("a started activity", () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Hands the result the finished activity set back to the one that started it for a result. */
    protected static void returnResult(Activity caller, Activity finished) {
        Intent sent = shadowOf(caller).peekNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(sent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Waits until the list has at least that many rows, the row at that position laid out. */
    protected static View row(RecyclerView list, int position) {
        idleUntil("row " + position, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position
                && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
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

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
