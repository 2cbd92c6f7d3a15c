/*
 * Checks whether a payment app's package is on the device.
 */
package com.hs.shenglang.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the payment apps are installed, before a payment hands over to them.
 */
public class InstalledUtils {
    private static final String ALIPAY = "com.eg.android.AlipayGphone";
    private static final String WEIXIN = "com.tencent.mm";

    public static boolean isAliPayInstalled(Context context) {
        return isInstalled(context, ALIPAY);
    }

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, WEIXIN);
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, which becomes false; flag
     * 0 asks for no extra details.
     */
    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
