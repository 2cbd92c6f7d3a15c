package com.braritec.android.basic.util;

import android.content.Context;

public final class SystemUtil {
    /**
     * The width of the screen in pixels, for the context's current orientation.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
