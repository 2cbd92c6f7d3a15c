/*
 * Checks every requested permission against the activity first. If none is missing, it answers at
 * once with the full requested list. Otherwise it passes only the missing ones to a
 * PermissionFragment, with the names in the fragment's arguments and the executor in a plain
 * field. The fragment asks the system from onCreate, sorts the answer into granted and denied
 * lists, then drops its executor and removes itself before calling back, so each answered request
 * reaches at most one of onGranted or onDenied.
 */
package com.braritec.permission;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permission requests. Permissions already granted are not asked for again; when all are
 * granted the executor hears so at once. Otherwise a headless fragment added to the activity asks
 * the system and reports the user's answer, then removes itself.
 */
public class SSPermission {
    private static final String TAG = "SSPermission";

    /**
     * With no permissions passed, nothing is lacking, so onGranted runs at once with an empty
     * list.
     */
    public static void requstPerminssion(FragmentActivity activity, RequestPermissionExecutor executor, String... permissions) {
        List<String> lacks = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                lacks.add(permission);
            }
        }
        if (lacks.isEmpty()) {
            // Wrapped in an ArrayList so the executor gets a resizable list rather than the
            // fixed-size Arrays.asList view.
            executor.onGranted(new ArrayList<>(Arrays.asList(permissions)));
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        Bundle args = new Bundle();
        args.putStringArray(PermissionFragment.KEY_PERMISSIONS, lacks.toArray(new String[0]));
        fragment.setArguments(args);
        // The executor is not in the arguments, so it is lost when the system recreates the
        // fragment; onCreate checks for that.
        fragment.mExecutor = executor;
        // commitNow adds the fragment before this method returns, and allowing state loss keeps it
        // from throwing after the activity saved its state.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
    }

    /**
     * Asks for its permissions once, when created, and hands the answer to the executor.
     */
    public static class PermissionFragment extends Fragment {
        static final String KEY_PERMISSIONS = "permissions";
        private static final int REQUEST_CODE = 1;
        RequestPermissionExecutor mExecutor;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mExecutor == null) {
                // Recreated by the system after the caller was gone: nobody to answer.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(getArguments().getStringArray(KEY_PERMISSIONS), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || mExecutor == null) {
                return;
            }
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permissions[i]);
                } else {
                    denied.add(permissions[i]);
                }
            }
            // An answer that names no permissions counts every requested one as denied.
            if (permissions.length == 0) {
                denied.addAll(Arrays.asList(getArguments().getStringArray(KEY_PERMISSIONS)));
            }
            RequestPermissionExecutor executor = mExecutor;
            // Cleared before the callback so a second result for this fragment stops at the null
            // check above.
            mExecutor = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // Any denial wins: asking for two and getting one calls onDenied with just the other,
            // and the granted one is not reported.
            if (denied.isEmpty()) {
                executor.onGranted(granted);
            } else {
                executor.onDenied(denied);
            }
        }
    }
}
