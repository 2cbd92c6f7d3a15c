/*
 * Drives a LifeCycleCountDown of 10 000 ms in 1 000 ms steps through a hand-made
 * LifecycleRegistry, with Robolectric's main looper in PAUSED mode, so simulated time passes only
 * when a test advances the looper clock. Each test moves the registry between RESUMED, STARTED and
 * DESTROYED. It then checks what the listener recorded, the remaining-time ticks and the finish
 * count, together with the countdown's cancel and finish flags.
 */
package com.hs.shenglang.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * The countdown follows its owner's lifecycle: it starts on resume, keeps the time left on pause,
 * goes on from it on the next resume, and finishes once the total has run while resumed.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LifeCycleCountDownTest {

    private final List<Long> ticks = new ArrayList<>();
    private int finished;
    /** Held here: the registry keeps only a weak reference to its owner. */
    private LifecycleOwner owner;
    private LifecycleRegistry lifecycle;
    private LifeCycleCountDown countDown;

    @Before
    public void setUp() {
        // The lambda reads the lifecycle field each time it is called, so it returns the registry
        // assigned on the next line even though the field is still null here.
        owner = () -> lifecycle;
        lifecycle = new LifecycleRegistry(owner);
        // The listener only records what it is told, each tick's time left in order and a count of
        // finishes, so the tests can check both the values and how often they came.
        countDown = new LifeCycleCountDown(10_000, 1_000, new LifeCycleCountDown.OnCountDownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                ticks.add(millisUntilFinished);
            }

            @Override
            public void onFinishCountDown() {
                finished++;
            }
        });
        // Added while the registry is still INITIALIZED, so the observer is sent every lifecycle
        // event that a later setCurrentState call produces.
        lifecycle.addObserver(countDown);
    }

    private static void runFor(long millis) {
        // In PAUSED looper mode, idleFor moves the clock forward by the given span and runs every
        // task that falls due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private long lastTick() {
        return ticks.get(ticks.size() - 1);
    }

    @Test
    public void pauseKeepsTheTimeLeftAndResumeGoesOnFromIt() {
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        runFor(3_000);
        // After 3 000 ms of a 10 000 ms total, the last tick reports 10 000 − 3 000 = 7 000 ms
        // left.
        assertEquals(7_000, lastTick());

        // Going from RESUMED to STARTED sends ON_PAUSE, which should cancel the countdown and keep
        // the 7 000 ms.
        lifecycle.setCurrentState(Lifecycle.State.STARTED);
        int ticksWhenPaused = ticks.size();
        runFor(30_000);
        assertEquals("no ticks while paused", ticksWhenPaused, ticks.size());
        assertEquals(0, finished);
        assertTrue(countDown.isCancel());

        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        // idle() runs only the tasks due now, so the latest tick is the one posted at resume,
        // still 7 000 ms despite the 30 000 ms spent paused.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("resumes from the time kept at pause", 7_000, lastTick());
        assertFalse(countDown.isCancel());

        runFor(6_000);
        // Another 6 000 ms from 7 000 leaves 1 000 ms, so the count has not yet run out.
        assertEquals(1_000, lastTick());
        assertEquals(0, finished);
        assertFalse(countDown.isFinish());

        // The last 1 000 ms uses up the total, and exactly one finish is reported.
        runFor(1_000);
        assertEquals(1, finished);
        assertTrue(countDown.isFinish());
    }

    @Test
    public void aFinishedCountdownDoesNotStartAgainOnResume() {
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        runFor(10_000);
        assertEquals(1, finished);

        // A pause and a resume after finishing must not restart the count, so no ticks arrive in
        // the next 5 000 ms and the finish count stays at 1.
        lifecycle.setCurrentState(Lifecycle.State.STARTED);
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        int ticksAfterFinish = ticks.size();
        runFor(5_000);
        assertEquals(ticksAfterFinish, ticks.size());
        assertEquals(1, finished);
    }

    @Test
    public void destroyCancels() {
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        runFor(2_000);
        // Jumping from RESUMED to DESTROYED makes the registry send ON_PAUSE, ON_STOP and
        // ON_DESTROY in turn.
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        int ticksAtDestroy = ticks.size();
        runFor(20_000);
        assertEquals(ticksAtDestroy, ticks.size());
        assertEquals(0, finished);
        assertTrue(countDown.isCancel());
    }
}
