/*
 * Gives typed entry points for the dialog_net_loading layout. Two inflate overloads and one bind
 * overload take no component, substitute DataBindingUtil.getDefaultComponent() and forward; the
 * rest pass the layout id to ViewDataBinding's inflateInternal or bind and return the result as
 * this type.
 */
package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.shenglang.R;

/**
 * Binding for R.layout.dialog_net_loading.
 * No screen binds that layout yet, so it has no view fields; the root is reached through
 * getRoot().
 */
public abstract class DialogNetLoadingBinding extends ViewDataBinding {
  /**
   * The count of observed fields goes straight to ViewDataBinding; for this layout it is 0.
   */
  protected DialogNetLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogNetLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNetLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root; when false, root only supplies
    // layout params.
    return ViewDataBinding.<DialogNetLoadingBinding>inflateInternal(inflater, R.layout.dialog_net_loading, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNetLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNetLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNetLoadingBinding>inflateInternal(inflater, R.layout.dialog_net_loading, null, false, component);
  }

  public static DialogNetLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards to ViewDataBinding.bind with this layout id and casts the returned binding to
   * DialogNetLoadingBinding.
   */
  public static DialogNetLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from dialog_net_loading.
    return (DialogNetLoadingBinding)bind(component, view, R.layout.dialog_net_loading);
  }
}
