package com.hs.shenglang.jobs.home;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hs.shenglang.AppTestCase;
import com.hs.shenglang.R;
import com.hs.shenglang.ui.MainActivity;

import org.robolectric.Robolectric;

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
}
