package com.tencent.smtt.export.external.interfaces;

/**
 * Stand-in for the X5 web view's SSL error: the stand-in WebView passes the system WebView's
 * android.net.http.SslError, whose text toString() gives.
 */
public interface SslError {
}
