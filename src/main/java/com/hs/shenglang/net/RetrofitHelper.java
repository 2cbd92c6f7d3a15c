package com.hs.shenglang.net;

import com.hs.shenglang.net.base.NetworkConfig;
import com.hs.shenglang.utils.HeadParamsUtils;
import com.hs.shenglang.utils.HostUtils;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the whole app, on OkHttp with Gson and the RxJava 2 call adapter. Calls run
 * synchronously on the thread that subscribes; RxUtils moves them to the io scheduler.
 * <p>
 * Retrofit is built once with the host of that moment. Each request then goes through an
 * interceptor that takes its "host_type" header off, asks the current server for that type's
 * base URL and moves the request there, and adds the common headers. So HostUtils.setUrl and
 * NetworkConfig.setServer apply to the next request without rebuilding anything.
 */
public class RetrofitHelper {
    private static volatile RetrofitHelper instance;

    private final Retrofit retrofit;
    /**
     * The base URL Retrofit was built with, in OkHttp's canonical form; every URL Retrofit makes
     * starts with it.
     */
    private final String builtBaseUrl;

    private RetrofitHelper() {
        builtBaseUrl = HttpUrl.get(HostUtils.getInstance().getUrl()).toString();
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(this::intercept)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(builtBaseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static RetrofitHelper getInstance() {
        if (instance == null) {
            synchronized (RetrofitHelper.class) {
                if (instance == null) {
                    instance = new RetrofitHelper();
                }
            }
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    private okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        String hostType = request.header("host_type");
        if (hostType != null) {
            builder.removeHeader("host_type");
            String host = NetworkConfig.getInstance().getServer().getHost(hostType);
            String url = request.url().toString();
            if (host != null && url.startsWith(builtBaseUrl)) {
                builder.url(HttpUrl.get(host).toString() + url.substring(builtBaseUrl.length()));
            }
        }
        for (Map.Entry<String, String> header : HeadParamsUtils.getHeaders().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return chain.proceed(builder.build());
    }
}
