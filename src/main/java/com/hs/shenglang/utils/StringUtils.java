/*
 * Removes each "null," substring, then splits on commas into a fixed-size list; for example
 * "a,null,b" gives [a, b].
 */
package com.hs.shenglang.utils;

import com.braritec.android.basic.util.LogUtils;

import java.util.Arrays;
import java.util.List;

public class StringUtils {

    public static List<String> getSplitStr(String searchData) {
        searchData = searchData.replace("null,", "");
        LogUtils.i("StringUtils", "searchData :" + searchData);
        return Arrays.asList(searchData.split(","));

    }
}
