package com.hs.shenglang.jobs.start;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.hs.shenglang.AppTestCase;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The start and account jobs as a phone runs them: a fresh install (no device settings kept),
 * the manifest's launcher activity started as the launcher starts it, and the screens that follow
 * opened from the intents the one before started.
 */
public abstract class StartTestCase extends AppTestCase {
    static final String[] LAUNCH_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE};

    protected Application app;

    @Before
    public void freshInstall() throws Exception {
        app = RuntimeEnvironment.getApplication();
    }

    protected void grantAll() {
        shadowOf(app).grantPermissions(LAUNCH_PERMISSIONS);
    }

    /** Starts the activity the manifest names as launcher, by the launcher's intent. */
    protected ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity", intent);
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup();
    }

    /** Waits for the activity to start one of the given class, and opens it. */
    protected static <T extends Activity> T awaitNext(Activity from, Class<T> next) {
        idleUntil(next.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from, next);
    }

    protected static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }
}
