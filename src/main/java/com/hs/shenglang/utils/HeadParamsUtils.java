package com.hs.shenglang.utils;

import java.util.Collections;
import java.util.Map;
import java.util.SortedMap;

/**
 * Signs requests. Every AppApi call's parameters, sent as the query or as the JSON body, get a
 * "timestamp" (seconds) and an "api_sign"; every request carries the signed-in member's token in the
 * "token" header (RetrofitHelper adds it), so the server can check the sign with the token of
 * the member it names.
 * <p>
 * api_sign = MD5 of "k1=v1&k2=v2&...&token=T": all other parameters that have a value, in key order,
 * then the token T ("" before login).
 */
public class HeadParamsUtils {
    public static final String KEY_TIMESTAMP = "timestamp";
    public static final String KEY_SIGN = "api_sign";
    public static final String HEADER_TOKEN = "token";

    /**
     * Adds timestamp and api_sign to the parameters, in place. A timestamp the caller put is kept (the
     * logout sends its own); an old sign is replaced.
     */
    public static void setmParams(SortedMap<String, Object> params) {
        params.remove(KEY_SIGN);
        if (!params.containsKey(KEY_TIMESTAMP)) {
            params.put(KEY_TIMESTAMP, System.currentTimeMillis() / 1000);
        }
        params.put(KEY_SIGN, sign(params, UserInfoUtils.getInstance().getToken()));
    }

    public static String sign(SortedMap<String, Object> params, String token) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            if (param.getValue() == null || KEY_SIGN.equals(param.getKey())) {
                continue;
            }
            builder.append(param.getKey()).append('=').append(param.getValue()).append('&');
        }
        builder.append("token=").append(token);
        return MD5Utils.digest(builder.toString());
    }

    /**
     * The headers every request carries.
     */
    public static Map<String, String> getHeaders() {
        return Collections.singletonMap(HEADER_TOKEN, UserInfoUtils.getInstance().getToken());
    }
}
