package com.hs.shenglang.jobs.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hs.shenglang.AppTestCase;
import com.hs.shenglang.R;
import com.hs.shenglang.ui.MainActivity;
import com.hs.shenglang.ui.main.MyFragment;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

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
        loadInitInfo();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_view_mine).performClick();
        mine = fragment(main, MyFragment.class);
        return mine;
    }

    /** Taps the view with that id on the my tab. */
    protected void tapMine(int id) {
        mine.getView().findViewById(id).performClick();
    }

    /** Runs posted work and lets longer delays (refresh headers, dialogs) end. */
    protected static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    /** Like idleUntil, letting the clock run on so animations and delays (refresh, load-more) end. */
    protected static void settleUntil(String what, Callable<Boolean> condition) {
        idleUntil(what, Duration.ofMillis(100), condition);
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
}
