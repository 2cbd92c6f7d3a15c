/*
 * Keeps one OkHttp client, built on first use with ten-second connect and read timeouts, and sends
 * each GET through it. doGet parses the URL, appends any params to its query, and enqueues the
 * call on OkHttp's own threads. It reads the whole body there and posts the outcome through
 * mainHandler to the caller's NetCallback.
 */
package com.hs.shenglang.net.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Plain GET requests outside AppApi (the app token, probing a host). The callback runs on the
 * main thread: onSuccess for a 2xx status with the body text, onFailure with the status, or -1
 * when no answer came.
 */
public class OkHttp3Utils {
    /**
     * Volatile so that the double-checked lock in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile OkHttp3Utils instance;

    private final OkHttpClient client;
    /**
     * Bound to the main looper, so each callback posted here runs on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OkHttp3Utils() {
        // A connect or read that takes longer than ten seconds fails as an IOException, which
        // reaches the caller as onFailure with -1.
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    public static OkHttp3Utils getInstance(Context context) {
        if (instance == null) {
            synchronized (OkHttp3Utils.class) {
                if (instance == null) {
                    instance = new OkHttp3Utils();
                }
            }
        }
        return instance;
    }

    /**
     * @param params added to the URL's query, or null for none
     */
    public void doGet(String url, Map<String, Object> params, NetCallback callback) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            // Reported at once on the calling thread, without going through mainHandler, for any
            // string HttpUrl.parse rejects, such as one without an http or https scheme.
            callback.onFailure(-1, "bad url: " + url);
            return;
        }
        if (params != null) {
            HttpUrl.Builder builder = httpUrl.newBuilder();
            for (Map.Entry<String, Object> param : params.entrySet()) {
                builder.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
            }
            httpUrl = builder.build();
        }
        Request request = new Request.Builder().url(httpUrl).get().build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // getMessage can be null, and String.valueOf turns that into the text "null".
                mainHandler.post(() -> callback.onFailure(-1, String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                int code = response.code();
                // The body is read in full here, on OkHttp's thread, before close releases it;
                // only the resulting string goes to the main thread.
                String body = response.body() == null ? "" : response.body().string();
                response.close();
                if (response.isSuccessful()) {
                    mainHandler.post(() -> callback.onSuccess(code, body));
                } else {
                    mainHandler.post(() -> callback.onFailure(code, body));
                }
            }
        });
    }

    public abstract static class NetCallback {
        public abstract void onFailure(int code, String msg);

        public abstract void onSuccess(int code, String content);
    }
}
