/*
 * Inflates or binds the dialog_webview_game layout and exposes its WebView as a typed field. Every
 * inflate overload ends in ViewDataBinding.inflateInternal, and every bind overload ends in
 * ViewDataBinding.bind, both with the dialog_webview_game id. Overloads without a component use
 * DataBindingUtil's default, and those without a parent inflate with null and false.
 */
package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.shenglang.R;

/**
 * Typed holder for the views of R.layout.dialog_webview_game.
 * Each public field is one view from that layout and is fixed once the constructor runs.
 */
public abstract class DialogWebviewGameBinding extends ViewDataBinding {
  @NonNull
  public final WebView gameWebview;

  /**
   * The super call must come before the field assignment; the WebView is stored as passed.
   */
  protected DialogWebviewGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView gameWebview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameWebview = gameWebview;
  }

  @NonNull
  public static DialogWebviewGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWebviewGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWebviewGameBinding>inflateInternal(inflater, R.layout.dialog_webview_game, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWebviewGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, LayoutInflater ignores the layout_ attributes on the top view.
   */
  @NonNull
  public static DialogWebviewGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogWebviewGameBinding>inflateInternal(inflater, R.layout.dialog_webview_game, null, false, component);
  }

  public static DialogWebviewGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogWebviewGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from dialog_webview_game.
    return (DialogWebviewGameBinding)bind(component, view, R.layout.dialog_webview_game);
  }
}
