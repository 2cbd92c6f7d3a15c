package com.braritec.android.basic.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of live activities, oldest first. BaseApplication registers it for the activity
 * lifecycle, so an activity joins the stack when it is created and leaves it when it is destroyed.
 * The pop and kill calls finish activities and take them off the stack at once, since a finished
 * activity is destroyed only later.
 */
public final class AppManager implements Application.ActivityLifecycleCallbacks {
    private static final AppManager sAppManager = new AppManager();
    private final List<Activity> mActivities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return sAppManager;
    }

    /**
     * The activity created last of those still on the stack, or null when it is empty.
     */
    public Activity getTopActivity() {
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    /**
     * The topmost activity of exactly this class, or null when none is on the stack.
     */
    public Activity findActivity(Class<?> activityClass) {
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            Activity activity = mActivities.get(i);
            if (activity.getClass() == activityClass) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Finishes every activity of this class.
     */
    public void killActivity(Class<?> activityClass) {
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            Activity activity = mActivities.get(i);
            if (activity.getClass() == activityClass) {
                mActivities.remove(i);
                activity.finish();
            }
        }
    }

    /**
     * Finishes activities from the top down until one of this class is on top; that one stays.
     * With none of the class on the stack, every activity is finished.
     */
    public void popUntilActivity(Class<?> activityClass) {
        while (!mActivities.isEmpty()) {
            Activity top = mActivities.get(mActivities.size() - 1);
            if (top.getClass() == activityClass) {
                return;
            }
            mActivities.remove(mActivities.size() - 1);
            top.finish();
        }
    }

    /**
     * Finishes every activity, which closes the app's screens.
     */
    public void appExit() {
        while (!mActivities.isEmpty()) {
            mActivities.remove(mActivities.size() - 1).finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
