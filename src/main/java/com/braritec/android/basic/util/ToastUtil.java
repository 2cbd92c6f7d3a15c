package com.braritec.android.basic.util;

import android.view.Gravity;
import android.widget.Toast;

import com.braritec.android.basic.base.BaseApplication;

/**
 * Short toasts on the application context, so a toast outlives the screen that showed it.
 */
public final class ToastUtil {
    private static final ToastUtil sInstance = new ToastUtil();

    private ToastUtil() {
    }

    public static ToastUtil getInstance() {
        return sInstance;
    }

    /**
     * Shows the message at the toast's default place, near the bottom.
     */
    public void show(CharSequence msg) {
        Toast.makeText(BaseApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the message in the middle of the screen.
     */
    public void showAsCenter(CharSequence msg) {
        Toast toast = Toast.makeText(BaseApplication.getAppContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
