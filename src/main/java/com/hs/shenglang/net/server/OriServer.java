package com.hs.shenglang.net.server;

import com.hs.shenglang.utils.HostUtils;

/**
 * The app's own backend. AppApi marks each call with a "host_type" header; type 1 is this
 * server, whose address HostUtils holds, so a changed address applies to the next request.
 */
public class OriServer {
    public static final String HOST_TYPE_APP = "1";

    /**
     * Base URL for a host type, or null for a type this server does not serve.
     */
    public String getHost(String hostType) {
        if (HOST_TYPE_APP.equals(hostType)) {
            return HostUtils.getInstance().getUrl();
        }
        return null;
    }
}
