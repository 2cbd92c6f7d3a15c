package com.hs.shenglang.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.braritec.android.basic.base.BaseApplication;
import com.hs.shenglang.bean.UserInfoBean;
import com.hs.shenglang.net.utils.GsonTools;

/**
 * The signed-in member, kept in SharedPreferences so it outlives the process. Two JSON texts are
 * kept: the login answer (token and member) and, once fetched again, the member's own newer
 * profile, which then wins over the login's copy. Saving "" clears a text; a new login clears
 * the newer profile too, since it belongs to whoever signed in before.
 */
public class UserInfoUtils {
    private static final String FILE_NAME = "user_info";
    private static final String KEY_USER_INFO = "user_info_data";
    private static final String KEY_MEMBER = "member_data";

    private static volatile UserInfoUtils instance;

    private final Context context;
    private final SharedPreferences preferences;
    private UserInfoBean userInfoBean;
    private UserInfoBean.MemberBean memberBean;

    private UserInfoUtils(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        userInfoBean = GsonTools.fromJson(preferences.getString(KEY_USER_INFO, ""), UserInfoBean.class);
        memberBean = GsonTools.fromJson(preferences.getString(KEY_MEMBER, ""), UserInfoBean.MemberBean.class);
    }

    /**
     * Bound to the running application; a new application (as each test under Robolectric
     * makes) reads the store afresh.
     */
    public static UserInfoUtils getInstance() {
        Context app = BaseApplication.getAppContext();
        UserInfoUtils current = instance;
        if (current == null || current.context != app) {
            synchronized (UserInfoUtils.class) {
                if (instance == null || instance.context != app) {
                    instance = new UserInfoUtils(app);
                }
                current = instance;
            }
        }
        return current;
    }

    /**
     * Stores the login answer, the JSON of a UserInfoBean.
     */
    public synchronized void saveUserInfoData(String json) {
        preferences.edit().putString(KEY_USER_INFO, json).putString(KEY_MEMBER, "").apply();
        userInfoBean = GsonTools.fromJson(json, UserInfoBean.class);
        memberBean = null;
    }

    /**
     * Stores the member's profile as fetched again, the JSON of a UserInfoBean.MemberBean.
     */
    public synchronized void saveMemberData(String json) {
        preferences.edit().putString(KEY_MEMBER, json).apply();
        memberBean = GsonTools.fromJson(json, UserInfoBean.MemberBean.class);
    }

    /**
     * Null when nobody is signed in.
     */
    public synchronized UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    /**
     * The newest profile of the signed-in member, or null when nobody is signed in.
     */
    public synchronized UserInfoBean.MemberBean getMemberInfoBean() {
        if (memberBean != null) {
            return memberBean;
        }
        return userInfoBean == null ? null : userInfoBean.getMember();
    }

    /**
     * The member's token, "" when nobody is signed in.
     */
    public synchronized String getToken() {
        if (userInfoBean == null || TextUtils.isEmpty(userInfoBean.getToken())) {
            return "";
        }
        return userInfoBean.getToken();
    }

    /**
     * 0 when nobody is signed in.
     */
    public int getMemberId() {
        UserInfoBean.MemberBean member = getMemberInfoBean();
        return member == null ? 0 : member.getId();
    }

    public int getMemberUId() {
        UserInfoBean.MemberBean member = getMemberInfoBean();
        return member == null ? 0 : member.getMember_uid();
    }

    public String getMemberNickname() {
        UserInfoBean.MemberBean member = getMemberInfoBean();
        return member == null ? "" : member.getNickname();
    }
}
