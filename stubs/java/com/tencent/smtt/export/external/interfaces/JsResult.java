package com.tencent.smtt.export.external.interfaces;

/**
 * Stand-in for the X5 web view's JsResult: the answer to a page's alert or confirm. The app only
 * passes it on to the default client, which leaves the dialog to the system WebView.
 */
public interface JsResult {
}
