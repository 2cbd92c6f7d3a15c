/*
 * Drives the pull-to-refresh frame with real touch events. setUp places a RecyclerView of 30 rows,
 * each 50 px high, inside the frame. It installs a handler that counts refreshes and is gated by
 * allowRefresh, installs a listener that counts loads, and lays the frame out at 480x800. The
 * tests check the pull threshold, the gates that block refreshing, auto refresh, and when load
 * more fires as the list is scrolled to its end.
 */
package com.braritec.android.ui.view.refresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braritec.android.ui.view.refresh.loadmore.OnLoadMoreListener;
import com.braritec.android.ui.view.refresh.recyclerview.RecyclerAdapterWithHF;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PtrFrameLayoutTest {
    private SSPtrClassicFrameLayout frame;
    private RecyclerView list;
    private RecyclerAdapterWithHFTest.Inner inner;
    private int refreshes;
    private int loads;
    /**
     * This is read on every checkCanDoRefresh call, so a test can flip it between pulls.
     */
    private boolean allowRefresh = true;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        frame = new SSPtrClassicFrameLayout(activity);
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        inner = new RecyclerAdapterWithHFTest.Inner(30);
        list.setAdapter(new RecyclerAdapterWithHF(inner));
        frame.addView(list);
        activity.setContentView(frame);
        frame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout f) {
                refreshes++;
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout f, View content, View header) {
                // A refresh needs both the test's flag and the default content check to pass.
                return allowRefresh && super.checkCanDoRefresh(f, content, header);
            }
        });
        frame.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                loads++;
            }
        });
        layout();
    }

    private void layout() {
        // Measuring and laying out by hand gives the list a real height of 800 px. Its 30 rows of
        // 50 px make 1500 px, so the list can scroll.
        frame.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        frame.layout(0, 0, 480, 800);
    }

    private void pull(float distance) {
        long t = SystemClock.uptimeMillis();
        // The first move goes from y 100 to 150, and distance is added after that. The whole drag
        // is 50 + distance: pull(40) ends at y 190 after 90 px, and pull(400) ends at y 550 after
        // 450 px.
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 150, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 150 + distance, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 150 + distance, 0));
    }

    @Test
    public void shortPullSpringsBackWithoutRefresh() {
        // A total drag of 90 px is expected to fall short of the refresh threshold.
        pull(40);
        assertEquals(0, refreshes);
        assertFalse(frame.isRefresh());
    }

    @Test
    public void pullPastTheThresholdRefreshesUntilComplete() {
        pull(400);
        assertEquals(1, refreshes);
        assertTrue(frame.isRefresh());
        frame.refreshComplete();
        assertFalse(frame.isRefresh());
    }

    @Test
    public void noRefreshWhenTheHandlerRefusesOrPullIsOff() {
        allowRefresh = false;
        pull(400);
        // allowRefresh is back to true here, so the second pull is blocked by setMoveDown(false)
        // alone. Zero refreshes therefore shows that each gate blocks on its own.
        frame.setMoveDown(false);
        allowRefresh = true;
        pull(400);
        assertEquals(0, refreshes);
    }

    @Test
    public void contentThatCanScrollUpCannotBePulledDown() {
        View scrolled = new View(RuntimeEnvironment.getApplication()) {
            @Override
            public boolean canScrollVertically(int direction) {
                // A negative direction means upward, so this view reports that it is not at its
                // top. The plain View in the second assertion cannot scroll at all.
                return direction < 0;
            }
        };
        assertFalse(PtrDefaultHandler.checkContentCanBePulledDown(frame, scrolled, null));
        assertTrue(PtrDefaultHandler.checkContentCanBePulledDown(frame, new View(RuntimeEnvironment.getApplication()), null));
    }

    @Test
    public void autoRefreshCallsTheHandlerSetAfterIt() {
        final int[] late = new int[1];
        // isRefresh turns true at once, but onRefreshBegin only runs once the main looper idles.
        // By then it reaches the handler that was set after this call.
        frame.autoRefresh();
        frame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout f) {
                late[0]++;
            }
        });
        assertTrue(frame.isRefresh());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, late[0]);
        // refreshComplete was never called, so this second autoRefresh during a refresh must not
        // call the handler again.
        frame.autoRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, late[0]);
    }

    @Test
    public void loadMoreFiresAtTheEndOnlyWhileEnabledAndNotLoading() {
        // Load more starts disabled, so reaching the end of the list fires nothing.
        list.scrollBy(0, 10000);
        assertEquals(0, loads);

        frame.setLoadMoreEnable(true);
        // Enabling load more adds exactly one footer to the wrapping adapter.
        assertEquals(1, ((RecyclerAdapterWithHF) list.getAdapter()).getFootSize());
        list.scrollBy(0, -10000);
        list.scrollBy(0, 10000);
        assertEquals(1, loads);
        // The first load was never completed, so reaching the end again must not fire a second
        // one.
        list.scrollBy(0, -100);
        list.scrollBy(0, 10000);
        assertEquals(1, loads);

        // Passing true allows the next arrival at the end to load again.
        frame.loadMoreComplete(true);
        list.scrollBy(0, -100);
        list.scrollBy(0, 10000);
        assertEquals(2, loads);

        // Passing false stops further loads even when the end is reached.
        frame.loadMoreComplete(false);
        list.scrollBy(0, -100);
        list.scrollBy(0, 10000);
        assertEquals(2, loads);

        frame.setLoadMoreEnable(false);
        // Disabling load more removes the footer again.
        assertEquals(0, ((RecyclerAdapterWithHF) list.getAdapter()).getFootSize());
    }
}
