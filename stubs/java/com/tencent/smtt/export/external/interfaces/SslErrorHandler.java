package com.tencent.smtt.export.external.interfaces;

/**
 * Stand-in for the X5 web view's SSL error handler: the stand-in WebView hands on the system
 * WebView's handler through it.
 */
public interface SslErrorHandler {
    void cancel();
}
