package com.hs.shenglang;

import android.util.Log;

import com.braritec.android.basic.base.BaseApplication;
import com.hs.shenglang.yunxin.CustomRoomMsgParser;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * The application. Besides what BaseApplication sets up, it teaches the IM client the app's own
 * room messages (CustomRoomMsgParser turns their attachments into CustomRoomMsgExtBean), and
 * logs, rather than crashes on, a request error that arrives after its screen stopped listening.
 * Images (Glide) and the event bus (the default EventBus) need no set-up.
 */
public class App extends BaseApplication {
    private static final String TAG = "App";

    /**
     * The member who invited this install, from the install's attribution data; the login sends
     * it. "" until known.
     */
    public static String inviteMemberId = "";
    /**
     * The channel the install came through, from the same data. "" until known.
     */
    public static String channelUid = "";

    @Override
    public void onCreate() {
        super.onCreate();
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomRoomMsgParser());
        RxJavaPlugins.setErrorHandler(e -> Log.w(TAG, "undeliverable error", e));
    }
}
