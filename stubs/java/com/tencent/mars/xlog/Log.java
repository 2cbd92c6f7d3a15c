package com.tencent.mars.xlog;

/**
 * Stand-in for mars xlog's Log: the app's calls hand on to android.util.Log.
 */
public class Log {

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
