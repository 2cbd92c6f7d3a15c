package com.hs.shenglang.utils;

/**
 * The SMS code countdown of the login screen: the seconds left before another code may be asked
 * for, 0 when none is running.
 */
public class CodeInputUtils {
    private static final CodeInputUtils INSTANCE = new CodeInputUtils();

    private int codeTickTime;

    public static CodeInputUtils getInstance() {
        return INSTANCE;
    }

    public void setCodeTickTime(int seconds) {
        codeTickTime = seconds;
    }

    public void setCodeTickTimeFinish() {
        codeTickTime = 0;
    }
}
