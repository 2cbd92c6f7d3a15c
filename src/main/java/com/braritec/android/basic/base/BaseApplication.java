package com.braritec.android.basic.base;

import android.app.Application;
import android.content.Context;

import com.braritec.android.basic.integration.AppManager;

/**
 * The application the library's helpers read their context from. It also feeds AppManager with
 * every activity that is created or destroyed, whatever class the activity extends.
 */
public class BaseApplication extends Application {
    private static BaseApplication sInstance;

    /**
     * The running application. Null until the application's onCreate has run.
     */
    public static Context getAppContext() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        registerActivityLifecycleCallbacks(AppManager.getAppManager());
    }
}
