/*
 * Each test creates stub activities in order, so the one created last is the top of AppManager's
 * stack, then calls one stack operation and checks both the activities' finishing flags and what
 * the manager still finds. The tests rely on BaseApplication, set through @Config, feeding the
 * manager through the lifecycle, and on clearStack emptying the shared stack before each test.
 */
package com.braritec.android.basic.integration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.braritec.android.basic.base.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * AppManager's stack as the app uses it: BaseApplication feeds it through the activity lifecycle,
 * and the app looks activities up, pops back to one, kills one kind and exits.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AppManagerTest {
    /**
     * Three empty activity types, so lookups by class can tell the entries apart.
     */
    public static class HomeActivity extends Activity {
    }

    public static class ListActivity extends Activity {
    }

    public static class DetailActivity extends Activity {
    }

    private final AppManager manager = AppManager.getAppManager();

    /**
     * The manager is one for the whole process, so activities left by an earlier test go first.
     */
    @Before
    public void clearStack() {
        manager.appExit();
    }

    @Test
    public void createdActivitiesStackUpAndDestroyedOnesLeave() {
        Activity home = Robolectric.buildActivity(HomeActivity.class).create().get();
        // The controller is kept so the test can destroy this activity later.
        ActivityController<ListActivity> list = Robolectric.buildActivity(ListActivity.class).create();

        assertSame(list.get(), manager.getTopActivity());
        assertSame(home, manager.findActivity(HomeActivity.class));
        assertNull(manager.findActivity(DetailActivity.class));

        // Destroying runs the lifecycle that takes the activity off the stack, so home is on top
        // again.
        list.destroy();
        assertSame(home, manager.getTopActivity());
        assertNull(manager.findActivity(ListActivity.class));
    }

    @Test
    public void popUntilActivityFinishesEverythingAboveIt() {
        Activity home = Robolectric.buildActivity(HomeActivity.class).create().get();
        Activity list = Robolectric.buildActivity(ListActivity.class).create().get();
        Activity detail = Robolectric.buildActivity(DetailActivity.class).create().get();

        manager.popUntilActivity(HomeActivity.class);

        // Finishing only marks the activities, so isFinishing is what the test checks, along with
        // which activity the manager still reports on top.
        assertTrue(detail.isFinishing());
        assertTrue(list.isFinishing());
        assertFalse(home.isFinishing());
        assertSame(home, manager.getTopActivity());
    }

    @Test
    public void popUntilAnAbsentActivityFinishesAll() {
        Activity home = Robolectric.buildActivity(HomeActivity.class).create().get();
        Activity list = Robolectric.buildActivity(ListActivity.class).create().get();

        // DetailActivity was never created, so nothing stops the pop and the whole stack is
        // finished and emptied.
        manager.popUntilActivity(DetailActivity.class);

        assertTrue(home.isFinishing());
        assertTrue(list.isFinishing());
        assertNull(manager.getTopActivity());
    }

    @Test
    public void killActivityFinishesOnlyThatKind() {
        Activity home = Robolectric.buildActivity(HomeActivity.class).create().get();
        Activity detail = Robolectric.buildActivity(DetailActivity.class).create().get();
        Activity list = Robolectric.buildActivity(ListActivity.class).create().get();

        // Detail sits in the middle of the stack; only it is finished, and list, created last,
        // stays on top.
        manager.killActivity(DetailActivity.class);

        assertTrue(detail.isFinishing());
        assertFalse(home.isFinishing());
        assertFalse(list.isFinishing());
        assertNull(manager.findActivity(DetailActivity.class));
        assertSame(list, manager.getTopActivity());
    }

    @Test
    public void appExitFinishesEveryActivity() {
        Activity home = Robolectric.buildActivity(HomeActivity.class).create().get();
        Activity list = Robolectric.buildActivity(ListActivity.class).create().get();

        // The same call clearStack uses; afterwards the manager has no top activity.
        manager.appExit();

        assertTrue(home.isFinishing());
        assertTrue(list.isFinishing());
        assertNull(manager.getTopActivity());
    }
}
