package com.hs.shenglang.jobs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.braritec.android.basic.util.SPDeviceUtil;
import com.google.gson.JsonObject;
import com.hs.shenglang.AppTestCase;
import com.hs.shenglang.R;
import com.hs.shenglang.ui.MainActivity;
import com.hs.shenglang.ui.room.RoomActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/**
 * The home jobs from the app's start: a member signed in and the main screen open on its first
 * tab, whose pages load from the backend stand-in.
 */
public abstract class HomeTestCase extends AppTestCase {
    protected MainActivity main;

    /** Signs in and opens the main screen on home; gives the member. */
    protected JsonObject openMain(String phone, String nickname) {
        JsonObject member = signIn(phone, nickname);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return member;
    }

    protected <T extends Fragment> T page(Class<T> type) {
        idleUntil(type.getSimpleName(), () -> find(type) != null && find(type).getView() != null);
        return find(type);
    }

    private <T extends Fragment> T find(Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Waits until the list has at least that many rows. */
    protected static RecyclerView rows(RecyclerView list, int atLeast) {
        idleUntil("rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= atLeast);
        return list;
    }

    /** The row at that position, scrolled to and laid out. */
    protected static View row(RecyclerView list, int position) {
        rows(list, position + 1).scrollToPosition(position);
        idleUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The names shown by the rows of a room list (HomePartyMainTabAdapter or HomePartyMoreTabAdapter). */
    protected static String names(RecyclerView list, int nameId) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.append(names.length() == 0 ? "" : ",").append(text(row(list, i), nameId));
        }
        return names.toString();
    }

    /** Taps the grid's item at that position (its text view, which carries the click). */
    protected static void tapTag(AdapterView<?> grid, int position) {
        idleUntil("tag " + position, () -> grid.getChildCount() > position);
        grid.getChildAt(position).findViewById(R.id.tv_tag).performClick();
    }

    /** Waits for the activity to start RoomActivity, and gives its intent. */
    protected static Intent awaitRoom(Activity from) {
        Intent[] started = new Intent[1];
        idleUntil("RoomActivity", () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull(started[0].getComponent());
        assertEquals(RoomActivity.class.getName(), started[0].getComponent().getClassName());
        return started[0];
    }
}
