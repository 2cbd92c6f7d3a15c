package com.hs.shenglang.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Shares a web page to WeChat. Without WeChat's SDK in the build this goes through the system
 * share sheet: the title, description and link as text, to WeChat's chat (scene 1) or Moments
 * (scene 2) screen when WeChat is installed, else to any app that takes text. The picture and
 * the WeChat app id are only used by the SDK's card form, so they are not sent.
 */
public class WxShareUtils {
    private static final String WEIXIN = "com.tencent.mm";
    public static final int SCENE_TIMELINE = 2;

    public static void shareWeb(Context context, String link, String title, String desc,
                                String imageUrl, String wxAppId, int scene) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + desc + "\n" + link);
        if (InstalledUtils.isWeixinAvilible(context)) {
            intent.setClassName(WEIXIN, scene == SCENE_TIMELINE
                    ? "com.tencent.mm.ui.tools.ShareToTimeLineUI" : "com.tencent.mm.ui.tools.ShareImgUI");
        } else {
            intent = Intent.createChooser(intent, title);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
