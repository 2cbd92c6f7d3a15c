/*
 * Downloads the backup host list and reads it back, both through the one file that getFile names.
 * download asks HostUtils for the list URL, then returns at once while OkHttp fetches on its own
 * thread. The body is streamed into the file, and progress, success or failure is posted to the
 * listener on the main thread. readTxtFile reads the same file synchronously, so it sees whatever
 * the last download wrote.
 */
package com.hs.shenglang.utils;

import android.os.Handler;
import android.os.Looper;

import com.braritec.android.basic.base.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

/**
 * Downloads the list of backup hosts (HostUtils' list URL) into the app's files, where
 * readTxtFile reads it. The listener is called on the main thread.
 */
public class DownloadUtil {
    /**
     * Shared by download and readTxtFile through getFile.
     */
    private static final String FILE_NAME = "host_urls.txt";
    private static final DownloadUtil INSTANCE = new DownloadUtil();

    private final OkHttpClient client = new OkHttpClient();
    /**
     * Moves every listener call from OkHttp's worker thread onto the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static DownloadUtil get() {
        return INSTANCE;
    }

    public void download(OnDownloadListener listener) {
        Request request = new Request.Builder().url(HostUtils.getInstance().getListUrl()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(listener::onDownloadFailed);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                // Closes the body on every path, the early failure return included.
                try (ResponseBody body = response.body()) {
                    // A non-2xx status counts as failure, and nothing is written.
                    if (!response.isSuccessful() || body == null) {
                        mainHandler.post(listener::onDownloadFailed);
                        return;
                    }
                    // This is -1 when the length is unknown; progress is then skipped, but the
                    // download still completes.
                    long total = body.contentLength();
                    File file = getFile();
                    // Opening the stream truncates any earlier list, so the file holds only this
                    // download.
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[4096];
                        long done = 0;
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            if (total > 0) {
                                // This is computed in long so that done * 100 cannot overflow; for
                                // example, 2048 of 8192 bytes gives 2048 * 100 / 8192 = 25.
                                int progress = (int) (done * 100 / total);
                                mainHandler.post(() -> listener.onDownloading(progress));
                            }
                        }
                    }
                    // Posted only after the inner streams have closed, so the file is complete
                    // when the listener hears it.
                    mainHandler.post(listener::onDownloadSuccess);
                } catch (IOException e) {
                    // Covers failures in opening, reading or writing, which may come after some
                    // onDownloading calls.
                    mainHandler.post(listener::onDownloadFailed);
                }
            }
        });
    }

    /**
     * The downloaded text, "" when there is none.
     */
    public static String readTxtFile() {
        File file = getFile();
        if (!file.exists()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // trim drops surrounding whitespace and line breaks.
            return new String(out.toByteArray(), StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            // A read error gives "", just as a missing file does.
            return "";
        }
    }

    private static File getFile() {
        return new File(BaseApplication.getAppContext().getFilesDir(), FILE_NAME);
    }

    public interface OnDownloadListener {
        void onDownloadSuccess();

        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
