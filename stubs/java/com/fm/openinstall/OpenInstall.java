package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

import org.json.JSONObject;

/**
 * Stand-in for OpenInstall, an install-attribution service, working from the launching intent
 * alone. A launch whose intent carries a hierarchical data URI is a wake-up: its "channelCode"
 * query parameter is the channel, and its other query parameters, as a JSON object, the bound data.
 * The first launch the app reports through getWakeUp (with such a URI or not) fixes the install
 * parameters that getInstall answers from then on; they are kept in the app's preferences, as is
 * the reported registration. Before init nothing is read or answered.
 */
public class OpenInstall {
    private static final String TAG = "OpenInstall";
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("openinstall", Context.MODE_PRIVATE);
    }

    private static boolean initialized() {
        if (prefs == null) {
            Log.w(TAG, "call OpenInstall.init first");
        }
        return prefs != null;
    }

    public static void getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        if (!initialized()) {
            return;
        }
        AppData wakeUp = fromLink(intent.getData());
        if (!prefs.contains("install_channel")) {
            prefs.edit()
                    .putString("install_channel", wakeUp == null ? "" : wakeUp.getChannel())
                    .putString("install_data", wakeUp == null ? "" : wakeUp.getData())
                    .apply();
        }
        if (wakeUp != null) {
            adapter.onWakeUp(wakeUp);
        }
    }

    public static void getInstall(AppInstallAdapter adapter) {
        if (!initialized()) {
            return;
        }
        adapter.onInstall(new AppData(prefs.getString("install_channel", ""), prefs.getString("install_data", "")));
    }

    public static void reportRegister() {
        if (!initialized()) {
            return;
        }
        prefs.edit().putBoolean("registered", true).apply();
        Log.i(TAG, "registration reported");
    }

    private static AppData fromLink(Uri link) {
        if (link == null || !link.isHierarchical()) {
            return null;
        }
        JSONObject data = new JSONObject();
        try {
            for (String name : link.getQueryParameterNames()) {
                if (!name.equals("channelCode")) {
                    data.put(name, link.getQueryParameter(name));
                }
            }
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        String channel = link.getQueryParameter("channelCode");
        return new AppData(channel == null ? "" : channel, data.length() == 0 ? "" : data.toString());
    }
}
