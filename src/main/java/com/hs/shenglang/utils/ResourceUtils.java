package com.hs.shenglang.utils;

import android.content.Context;
import android.content.res.Resources;

import com.braritec.android.basic.base.BaseApplication;

public class ResourceUtils {

    /**
     * The application's resources, for code that has no context at hand.
     */
    public static Resources getResources() {
        return BaseApplication.getAppContext().getResources();
    }

    /**
     * The id of the mipmap with this name ("room_bg3"), or 0 when there is none.
     */
    public static int getMipmapId(Context context, String name) {
        return context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
    }
}
