/*
 * Tests SSPermission.requstPerminssion for RECORD_AUDIO on a FragmentActivity. The executor stores
 * the list passed to onGranted or onDenied. answer() plays the user's reply to the last request
 * Robolectric captured: it sets the app's permission state to match and delivers the result to the
 * activity. The four cases are granted, denied, a prompt cancelled with empty arrays, and a
 * permission already held.
 */
package com.braritec.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SSPermissionTest {
    private static final String AUDIO = Manifest.permission.RECORD_AUDIO;
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    /**
     * Both stay null until their callback runs, so assertNull proves the other callback never ran.
     */
    private List<String> granted;
    private List<String> denied;

    private final RequestPermissionExecutor executor = new RequestPermissionExecutor() {
        @Override
        public void onGranted(List<String> list) {
            granted = list;
        }

        @Override
        public void onDenied(List<String> list) {
            denied = list;
        }
    };

    /** Answers the system prompt the activity raised, as the user would. */
    private void answer(boolean allow) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Confirms the activity really asked for the audio permission before answering for it.
        assertEquals(AUDIO, request.requestedPermissions[0]);
        if (allow) {
            // The app's permission state is set before the result arrives, so it agrees with the
            // results array whichever of the two the code consults.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AUDIO);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(AUDIO);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
    }

    @Test
    public void grantedRequestReportsGranted() {
        // Starting from denied makes the call raise a request that answer() can reply to.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(AUDIO);
        SSPermission.requstPerminssion(activity, executor, AUDIO);
        answer(true);
        assertEquals("[" + AUDIO + "]", String.valueOf(granted));
        assertNull(denied);
    }

    @Test
    public void deniedRequestReportsDenied() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(AUDIO);
        SSPermission.requstPerminssion(activity, executor, AUDIO);
        answer(false);
        assertEquals("[" + AUDIO + "]", String.valueOf(denied));
        assertNull(granted);
    }

    @Test
    public void interruptedRequestReportsDenied() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(AUDIO);
        SSPermission.requstPerminssion(activity, executor, AUDIO);
        // The system cancels the prompt: both arrays come back empty.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[0], new int[0]);
        // Empty arrays are still expected to report the requested permission as denied.
        assertEquals("[" + AUDIO + "]", String.valueOf(denied));
        assertNull(granted);
    }

    @Test
    public void alreadyGrantedIsReportedWithoutAsking() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AUDIO);
        SSPermission.requstPerminssion(activity, executor, AUDIO);
        assertEquals("[" + AUDIO + "]", String.valueOf(granted));
        // Nothing is requested when the permission is already held.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }
}
