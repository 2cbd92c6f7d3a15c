package com.braritec.android.basic.qmui;

import android.content.res.Resources;

public final class QMUIDisplayHelper {
    /**
     * Converts dp to pixels with the device's display density, rounding to the nearest pixel.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
