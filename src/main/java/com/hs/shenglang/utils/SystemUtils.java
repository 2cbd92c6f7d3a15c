package com.hs.shenglang.utils;

import android.content.Context;

public class SystemUtils {

    /**
     * The width of the display in pixels.
     */
    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
