// Stand-in for the IM SDK: a listener the SDK calls on the main thread with each event.
package com.netease.nimlib.sdk;

public interface Observer<T> {
    void onEvent(T event);
}
