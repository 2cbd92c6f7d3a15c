/*
 * Builds the mic grid adapter straight from beans, with no server or room screen: nine seats, two
 * of them closed, one held by a muted member with a running countdown, in a guild room whose
 * counts are on. The adapter goes into a one-column RecyclerView inside a bare Robolectric
 * activity. relayout measures and lays it out at a fixed size so each row gets a view holder. The
 * helpers then read a row's name, seat icon or child visibility by adapter position. After the
 * first checks the test turns counting off through the adapter, then switches the room to
 * personal, laying the grid out again after each change.
 */
package com.hs.shenglang.jobs.room;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hs.shenglang.R;
import com.hs.shenglang.adapter.RoomMicrophoneAdapter;
import com.hs.shenglang.bean.MicSeatsBean;
import com.hs.shenglang.bean.RoomDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The mic grid's rules (RoomMicrophoneAdapter): the ninth mic is the boss seat, the others are
 * named by position; a closed mic (status other than 1) shows the closed seat even with someone on
 * it, whose name still shows; mic counts show only in a guild room that counts; a muted member
 * shows the muted sign; a running mic countdown shows its seconds.
 */
@RunWith(RobolectricTestRunner.class)
public class MicGridRulesTest {

    @Test
    public void bossSeatClosedSeatsCountsMuteAndCountdown() {
        List<MicSeatsBean> mics = new ArrayList<>();
        // Mic numbers run 1 to 9 while adapter positions run 0 to 8, so the seat built with mic 9
        // sits at position 8, the boss seat.
        for (int mic = 1; mic <= 9; mic++) {
            mics.add(new MicSeatsBean(1, mic, 1, 0, 0, 0, null));
        }
        mics.get(3).setStatus(0);
        mics.get(5).setStatus(0);
        // Position 5 is replaced by a seat holding member 7; the checks below expect the
        // closed-seat icon there while the member's name still shows.
        mics.set(5, new MicSeatsBean(1, 6, 0, 1, 7, 5, new MicSeatsBean.MemberInfoBean(7, 100007, 0, 1, 0, "锁麦人", "")));
        mics.set(2, new MicSeatsBean(1, 3, 1, 1, 8, 5, new MicSeatsBean.MemberInfoBean(8, 100008, 1, 2, 520, "静音人", "")));
        RoomDetailBean room = new RoomDetailBean();
        room.setType("GUILD");
        room.setMic_count_status(1);
        // One timer per position: only index 2 is non-zero, so position 2 shows "15s" and the
        // zeros leave the timer hidden elsewhere.
        List<Integer> timers = new ArrayList<>(Arrays.asList(0, 0, 15, 0, 0, 0, 0, 0, 0));
        RoomMicrophoneAdapter adapter = new RoomMicrophoneAdapter(activity(), mics, timers, room);
        RecyclerView grid = show(adapter);

        assertEquals("0号麦", name(grid, 0));
        assertEquals("7号麦", name(grid, 7));
        assertEquals("老板位", name(grid, 8));
        assertEquals(R.mipmap.house_icon_seat, icon(grid, 0));
        assertEquals(R.mipmap.house_icon_seat_boss, icon(grid, 8));
        assertEquals(R.mipmap.house_icon_noseat, icon(grid, 3));
        assertEquals(R.mipmap.house_icon_noseat, icon(grid, 5));
        assertEquals("锁麦人", name(grid, 5));

        assertEquals("静音人", name(grid, 2));
        assertEquals(View.VISIBLE, view(grid, 2, R.id.iv_mic_style).getVisibility());
        assertEquals(View.GONE, view(grid, 5, R.id.iv_mic_style).getVisibility());
        assertEquals(View.VISIBLE, view(grid, 2, R.id.tv_static).getVisibility());
        assertEquals(View.GONE, view(grid, 0, R.id.tv_static).getVisibility());
        assertEquals("15s", ((android.widget.TextView) view(grid, 2, R.id.tv_mic_timer)).getText().toString());
        assertEquals(View.GONE, view(grid, 0, R.id.tv_mic_timer).getVisibility());

        // Turning statistics off through the adapter hides the count at position 2 once the grid
        // is laid out again.
        adapter.openMicStatistics(0);
        relayout(grid);
        assertEquals(View.GONE, view(grid, 2, R.id.tv_static).getVisibility());
        // With the status back at 1 but the type PERSONAL, the count at position 2 is still
        // expected hidden.
        room.setMic_count_status(1);
        room.setType("PERSONAL");
        adapter.notifyDataSetChanged();
        relayout(grid);
        assertEquals(View.GONE, view(grid, 2, R.id.tv_static).getVisibility());
    }

    static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView grid = new RecyclerView(activity());
        grid.setLayoutManager(new LinearLayoutManager(grid.getContext()));
        grid.setAdapter(adapter);
        relayout(grid);
        return grid;
    }

    /**
     * Exact measure specs give a fixed 1080 by 20000 size so the rows are laid out without
     * scrolling; findViewHolderForAdapterPosition returns null for a row that is not laid out.
     */
    static void relayout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    private static View view(RecyclerView grid, int position, int id) {
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String name(RecyclerView grid, int position) {
        return ((android.widget.TextView) view(grid, position, R.id.mic_tv)).getText().toString();
    }

    /**
     * Robolectric's drawable shadow reports the resource id the drawable was created from, so the
     * icon compares directly with R.mipmap ids.
     */
    private static int icon(RecyclerView grid, int position) {
        return shadowOf(((ImageView) view(grid, position, R.id.mic_image)).getDrawable()).getCreatedFromResId();
    }
}
