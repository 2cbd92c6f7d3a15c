// Stand-in for the IM SDK: the pending answer of a request; the callback is called on the main
// thread.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
