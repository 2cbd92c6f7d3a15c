package com.tencent.smtt.export.external.interfaces;

/**
 * Stand-in for the X5 web view's JsResult: the answer to a page's alert or confirm, handed on to
 * the system WebView's android.webkit.JsResult.
 */
public interface JsResult {
    void confirm();

    void cancel();
}
