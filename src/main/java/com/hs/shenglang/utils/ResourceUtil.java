/*
 * Turns color resource ids into color ints through ContextCompat, using the application context
 * taken once at class load and held in a SoftReference.
 */
package com.hs.shenglang.utils;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.braritec.android.basic.base.BaseApplication;

import java.lang.ref.SoftReference;

public class ResourceUtil {
    private static SoftReference<Context> context = new SoftReference<>(BaseApplication.getAppContext());
    public static int getColor(@ColorRes int id) {
        return ContextCompat.getColor(context.get(), id);
    }
}
