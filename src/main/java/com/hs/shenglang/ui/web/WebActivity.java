/*
 * Shows a web page in an X5 WebView: startWebActivity passes a URL and a title as intent extras,
 * and initData reads them back, shows the title and builds the WebView. Setup applies the
 * settings, loads the URL, installs page and chrome clients, and after each layout hides a view
 * labelled "QQ浏览器". Links using the weixin, alipays or mqqapi schemes are handed to other apps.
 * The back key steps back through page history before leaving the screen, and the WebView is
 * destroyed with the activity.
 */
package com.hs.shenglang.ui.web;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.azhon.appupdate.utils.ApkUtil;
import com.hs.shenglang.R;
import com.hs.shenglang.databinding.ActivityWebBinding;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.util.LogUtils;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;

public class WebActivity extends BaseActivity<ActivityWebBinding, IPresenter> implements View.OnClickListener {
    private String url;
    private String title;
    /**
     * Only url and title travel in the intent. No FLAG_ACTIVITY_NEW_TASK is added, so context
     * should be an Activity.
     */
    public static void startWebActivity(Context context, String url, String title){
        Intent intent=new Intent(context,WebActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        LogUtils.d(TAG, "url :" + url + "--title:" + title);
        // TextUtils.isEmpty treats a null title and an empty one alike; either way the app name is
        // shown instead.
        titleBinding.tvTitle.setText(TextUtils.isEmpty(title)?ApkUtil.getAppName(this):title);
        initWebView();
    }

    private void initWebView() {
        initWebViewSettings();
        mBinding.webView.loadUrl(url);

        //让webView当前的view有点击事件
        mBinding.webView.getView().setClickable(true);
        mBinding.webView.setWebViewClient(client);
        mBinding.webView.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient() {

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                LogUtils.d(TAG, "---sslError:" + sslError);
                // From API 25 (N_MR1) up, the load is cancelled on any certificate error; below
                // that the superclass handling runs.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    sslErrorHandler.cancel();
                } else {
                    super.onReceivedSslError(webView, sslErrorHandler, sslError);
                }
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                return false;
            }
        });

        mBinding.webView.setWebChromeClient(new WebChromeClient() {
            View myNormalView;
            View myVideoView;
            IX5WebChromeClient.CustomViewCallback callback;

            @Override
            public boolean onJsConfirm(com.tencent.smtt.sdk.WebView webView, String url, String message, com.tencent.smtt.export.external.interfaces.JsResult jsResult) {
                return super.onJsConfirm(webView, url, message, jsResult);
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                // 网页触发显示全屏效果时调用
            }

            //退出网页全屏时调用
            @Override
            public void onHideCustomView() {
                // callback is nulled after notifying, so the page is told only once that full
                // screen ended.
                if (callback != null) {
                    //通知网页该页面已经退出全屏
                    callback.onCustomViewHidden();
                    callback = null;
                }
                // Swaps the video view back out for myNormalView inside the same parent.
                if (myVideoView != null) {
                    ViewGroup viewGroup = (ViewGroup) myVideoView.getParent();
                    viewGroup.removeView(myVideoView);
                    viewGroup.addView(myNormalView);
                }
            }

            @Override
            public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
                return super.onJsAlert(null, url, message, jsResult);
            }
        });


        // 隐藏界面上显示“QQ浏览器”文字的控件
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            // Runs on every layout change of the decor view. findViewsWithText collects views
            // whose text contains the label, and only the first match is hidden.
            @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                final ArrayList<View> outView = new ArrayList<View>();
                getWindow().getDecorView().findViewsWithText(outView, "QQ浏览器", android.view.View.FIND_VIEWS_WITH_TEXT);
                int cnt = outView.size();
                if (cnt > 0) {
                    outView.get(0).setVisibility(View.GONE);
                }
            }
        });

        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.i("跳转测试", url);
                // These app schemes go to the system through ACTION_VIEW. When no installed app
                // handles the scheme, the ActivityNotFoundException is caught and logged.
                if (url.startsWith("weixin://") || url.startsWith("alipays://") || url.startsWith("mqqapi://")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        LogUtils.d(TAG, "no app for url: " + url);
                    }
                    return true;
                }
                // Any other URL returns false, so the WebView loads it itself.
                return false;
            }
        });


    }

    /**
     * Keeps link navigation inside this WebView by loading the URL itself and reporting it as
     * handled.
     */
    private WebViewClient client = new WebViewClient() {
        /**
         * 防止加载网页时调起系统浏览器
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    };

    private void initWebViewSettings() {
        // JavaScript and DOM storage are enabled for the page. Wide viewport with overview mode
        // fits the page to the screen width, and zoom is allowed with built-in controls.
        WebSettings webSetting = mBinding.webView.getSettings();
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // LOAD_NO_CACHE makes each load come from the network instead of the cache.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView history while it has any entries; otherwise the key goes to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 如果webView能够返回的话,就执行返回,不能够返回的话就直接返回到主页面
            if (mBinding.webView != null && mBinding.webView.canGoBack()) {
                mBinding.webView.goBack();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy; the null check skips this when the
        // binding has no view.
        if (mBinding.webView != null) {
            mBinding.webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Returning true asks the base activity for its title bar, and initData writes the title into
     * titleBinding.
     */
    @Override
    public boolean needSuperTitle() {
        return true;
    }

    /**
     * Supplies activity_web as the layout id for this screen.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_web;
    }
}
