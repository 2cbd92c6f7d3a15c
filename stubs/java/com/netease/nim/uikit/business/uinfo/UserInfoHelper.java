// Stand-in for the IM UI kit: the title shown for a conversation. The stand-in has no user-info
// store, so the title is the name or account the caller gives.
package com.netease.nim.uikit.business.uinfo;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class UserInfoHelper {
    public static String getUserTitleName(String account, SessionTypeEnum sessionType) {
        return account;
    }
}
