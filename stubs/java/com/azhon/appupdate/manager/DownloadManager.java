package com.azhon.appupdate.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.azhon.appupdate.config.UpdateConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Stand-in for azhon appupdate's DownloadManager: download() offers the update in a dialog when
 * the given version code is above the installed one; accepting downloads the APK from the URL into
 * the app's cache folder under the given name and tells the user where it is. It installs nothing.
 */
public class DownloadManager {
    private static final String TAG = "DownloadManager";
    private final Context context;
    private String apkName;
    private String apkUrl;
    private String apkVersionName = "";
    private int apkVersionCode;
    private String apkDescription = "";
    private int smallIcon;
    private UpdateConfiguration configuration = new UpdateConfiguration();

    private DownloadManager(Context context) {
        this.context = context;
    }

    /**
     * Each call builds a new manager here, while the library's getInstance hands back one shared
     * instance, so settings do not carry over between calls.
     */
    public static DownloadManager getInstance(Context context) {
        return new DownloadManager(context);
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
        return this;
    }

    public DownloadManager setApkVersionCode(int apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    /**
     * The configuration is stored but never read in this stub, so none of the library's options,
     * such as the notification or a forced upgrade, take effect.
     */
    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void download() {
        long installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            installed = 0;
        }
        if (apkVersionCode <= installed) {
            Log.i(TAG, "version " + apkVersionCode + " is not newer than the installed " + installed);
            return;
        }
        new AlertDialog.Builder(context)
                .setIcon(smallIcon)
                .setTitle("发现新版本 " + apkVersionName)
                .setMessage(apkDescription)
                .setNegativeButton("取消", null)
                .setPositiveButton("升级", (dialog, which) -> fetch())
                .show();
    }

    /**
     * The APK is fetched on a plain thread, with no download service or progress notification as
     * in the library, and the toast is the only feedback.
     */
    private void fetch() {
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File apk = new File(dir, apkName);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String result;
            try (InputStream in = new URL(apkUrl).openStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                result = "下载完成: " + apk.getAbsolutePath();
            } catch (IOException e) {
                result = "下载失败: " + e.getMessage();
            }
            Log.i(TAG, result);
            String message = result;
            main.post(() -> Toast.makeText(context, message, Toast.LENGTH_LONG).show());
        }, "apk-download").start();
    }
}
