package com.hs.shenglang.net.base;

import com.hs.shenglang.net.server.OriServer;

/**
 * Which server environment the requests go to. The welcome screen sets it at start-up.
 */
public class NetworkConfig {
    private static final NetworkConfig INSTANCE = new NetworkConfig();

    private volatile OriServer server = new OriServer();

    public static NetworkConfig getInstance() {
        return INSTANCE;
    }

    public void setServer(OriServer server) {
        this.server = server;
    }

    public OriServer getServer() {
        return server;
    }
}
