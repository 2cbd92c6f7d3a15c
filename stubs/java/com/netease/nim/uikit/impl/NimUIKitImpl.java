// Stand-in for the IM UI kit: online state. The stand-in IM server keeps no presence, so online
// state is off and there is no provider for its text.
package com.netease.nim.uikit.impl;

import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;

public class NimUIKitImpl {
    public static boolean enableOnlineState() {
        return false;
    }

    public static OnlineStateContentProvider getOnlineStateContentProvider() {
        return null;
    }
}
