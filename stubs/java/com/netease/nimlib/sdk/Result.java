// Stand-in for the IM SDK: a request already carried out by the in-process server, whose code
// (200 for success) and value are handed to the callback through the main looper.
package com.netease.nimlib.sdk;

final class Result<T> implements InvocationFuture<T> {
    private final int code;
    private final T value;

    private Result(int code, T value) {
        this.code = code;
        this.value = value;
    }

    static <T> Result<T> ok(T value) {
        return new Result<>(200, value);
    }

    static <T> Result<T> failed(int code) {
        return new Result<>(code, null);
    }

    @Override
    public void setCallback(final RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        ImClient.post(new Runnable() {
            @Override
            public void run() {
                if (code == 200) {
                    callback.onSuccess(value);
                } else {
                    callback.onFailed(code);
                }
            }
        });
    }
}
