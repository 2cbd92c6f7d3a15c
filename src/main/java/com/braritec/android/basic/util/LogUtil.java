package com.braritec.android.basic.util;

import android.util.Log;

/**
 * The shorter logger kept beside LogUtils; both write to the Android log.
 */
public final class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
