package com.hs.shenglang.net.rx.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.hs.shenglang.net.Response;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

/**
 * What a caller does with the answer to one request, on the main thread.
 * <p>
 * onNext gets every reply the server sent, whatever its code: 2000 is success, and the callers
 * read the other codes they know from it (4413, balance too low; a wrong SMS code's message).
 * onError gets the error path: no reply at all (no connection, a timeout), an HTTP error status,
 * a body that is no reply, or a reply with no code. It is handed a Response whose code is the
 * HTTP status or -1 and whose msg is the server's own message when one came back, else a text
 * to show.
 */
public abstract class OnNextOnError<T> {
    private static final String TAG = "OnNextOnError";

    public abstract void onNext(T t);

    public abstract void onError(Response response);

    /**
     * Called by RxUtils with each reply. A reply whose code is missing or null goes to onError.
     */
    public final void reply(T t) {
        if (t instanceof Response && ((Response) t).Code() == null) {
            onError((Response) t);
        } else {
            onNext(t);
        }
    }

    /**
     * Called by RxUtils when no reply came, or when the caller's onNext threw.
     */
    public final void fail(Throwable throwable) {
        Log.w(TAG, "request failed", throwable);
        onError(toResponse(throwable));
    }

    static Response toResponse(Throwable throwable) {
        Response response = new Response();
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            response.code = httpException.code();
            response.msg = "请求失败(" + httpException.code() + ")";
            Response body = parseErrorBody(httpException);
            if (body != null && !body.getMsg().isEmpty()) {
                response.msg = body.getMsg();
            }
        } else if (throwable instanceof IOException) {
            response.code = -1;
            response.msg = "网络连接失败，请检查网络";
        } else {
            response.code = -1;
            response.msg = String.valueOf(throwable.getMessage());
        }
        return response;
    }

    private static Response parseErrorBody(HttpException httpException) {
        retrofit2.Response<?> raw = httpException.response();
        ResponseBody errorBody = raw == null ? null : raw.errorBody();
        if (errorBody == null) {
            return null;
        }
        try {
            return new Gson().fromJson(errorBody.string(), Response.class);
        } catch (Exception e) {
            return null;
        }
    }
}
