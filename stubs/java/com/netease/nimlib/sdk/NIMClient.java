// Stand-in for the IM SDK: the entry point. Its services belong to this process's one client
// connection to the in-process server (see ImClient).
package com.netease.nimlib.sdk;

public class NIMClient {
    private static final ImClient CLIENT = new ImClient();

    public static <T> T getService(Class<T> clazz) {
        return CLIENT.getService(clazz);
    }
}
