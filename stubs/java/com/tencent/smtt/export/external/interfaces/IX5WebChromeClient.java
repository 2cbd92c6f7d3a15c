package com.tencent.smtt.export.external.interfaces;

/**
 * Stand-in for the X5 web view's chrome client interface: only its CustomViewCallback, which the
 * stand-in WebView backs with the system WebView's callback.
 */
public interface IX5WebChromeClient {

    interface CustomViewCallback {
        void onCustomViewHidden();
    }
}
