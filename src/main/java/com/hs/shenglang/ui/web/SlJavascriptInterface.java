/*
 * Bridge object exposed to a web page's JavaScript: each annotated method logs its argument and
 * hands it to the WebListener given at construction. Token, game-start and game-record calls go to
 * getData with the GetToken, StartGame or GameRecord code. closeWeb calls close, menuDidClick
 * forwards the URL, and webShare only logs.
 */
package com.hs.shenglang.ui.web;

import android.util.Log;
import android.webkit.JavascriptInterface;

public class SlJavascriptInterface {
    private String TAG = "webjs";
    private WebListener webListener;
    public interface WebListener {
        void close();
        void menuDidClick(String data);
        void share(String data);

        void getData(int type, String data);
    }

    /**
     * Type codes passed as the first argument of getData so one listener method can tell the three
     * calls apart.
     */
    public static int GetToken = 1;
    public static int StartGame = 2;
    public static int GameRecord = 3;

    /**
     * Every method that forwards to webListener dereferences it without a check, so it must not be
     * null.
     */
    public SlJavascriptInterface(WebListener webListener) {
        this.webListener = webListener;
    }

    /**
     * 获取登录信息
     */
    @JavascriptInterface
    public void getToken(String data) {
        Log.i(TAG, "getToken" + data);
        webListener.getData(GetToken, data);
    }

    /**
     * 开始游戏
     */
    @JavascriptInterface
    public void startGame(String data) {
        Log.i(TAG, "startGame" + data);
        webListener.getData(StartGame, data);
    }

    /**
     * 游戏记录
     */
    @JavascriptInterface
    public void gameRecord(String data) {
        Log.i(TAG, "gameRecord" + data);
        webListener.getData(GameRecord, data);
    }

    /**
     * 关闭h5
     */
    @JavascriptInterface
    public void closeWeb(String data) {
        Log.i(TAG, "closeWeb"+data);
        webListener.close();
    }

    /**
     * 分享
     */
    @JavascriptInterface
    public void webShare(String data) {
        Log.i(TAG, "webShare"+data);
    }

    /**
     * H5点击了
     */
    @JavascriptInterface
    public void menuDidClick(String url) {
        Log.i(TAG, "menuDidClick" + url);
        webListener.menuDidClick(url);
    }
}
