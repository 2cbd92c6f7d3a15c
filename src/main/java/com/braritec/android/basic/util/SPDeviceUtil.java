package com.braritec.android.basic.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.braritec.android.basic.base.BaseApplication;

/**
 * Settings kept on the device in one SharedPreferences file. A missing key reads as the default
 * given, or as null and 0 for the forms without one. Bound to the running application; a new
 * application (as each test under Robolectric makes) reads its own file.
 */
public final class SPDeviceUtil {
    private static final String FILE_NAME = "sp_device";
    private static SPDeviceUtil sInstance;
    private final Context mContext;
    private final SharedPreferences mPreferences;

    private SPDeviceUtil(Context context) {
        mContext = context;
        mPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SPDeviceUtil getInstance() {
        Context app = BaseApplication.getAppContext();
        if (sInstance == null || sInstance.mContext != app) {
            sInstance = new SPDeviceUtil(app);
        }
        return sInstance;
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public boolean getBool(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    public void putBool(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public long getLong(String key) {
        return mPreferences.getLong(key, 0L);
    }
}
