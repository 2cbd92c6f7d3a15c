package com.braritec.permission;

import java.util.List;

/**
 * Result of SSPermission.requstPerminssion: onGranted when every requested permission is granted,
 * otherwise onDenied with the ones refused.
 */
public interface RequestPermissionExecutor {
    void onGranted(List<String> granted);

    void onDenied(List<String> denied);
}
