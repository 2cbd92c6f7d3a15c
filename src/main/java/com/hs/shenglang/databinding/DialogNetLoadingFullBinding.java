/*
 * Provides static factories for the dialog_net_loading_full layout that return its binding as this
 * abstract type. inflate creates a new view hierarchy and bind wraps a hierarchy already inflated;
 * overloads missing a component use DataBindingUtil's default one, so every call ends in
 * inflateInternal or ViewDataBinding.bind with R.layout.dialog_net_loading_full.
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
 * Binding for R.layout.dialog_net_loading_full.
 * No screen binds that layout yet, so it has no view fields; the root is reached through
 * getRoot().
 */
public abstract class DialogNetLoadingFullBinding extends ViewDataBinding {
  /**
   * Subclasses supply the number of observed fields; the implementation here passes 0.
   */
  protected DialogNetLoadingFullBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogNetLoadingFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNetLoadingFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns its result typed by the explicit type argument, so no cast is needed
    // here.
    return ViewDataBinding.<DialogNetLoadingFullBinding>inflateInternal(inflater, R.layout.dialog_net_loading_full, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNetLoadingFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNetLoadingFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<DialogNetLoadingFullBinding>inflateInternal(inflater, R.layout.dialog_net_loading_full, null, false, component);
  }

  public static DialogNetLoadingFullBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Unlike inflate, no new view is created; the given view tree is bound as it is.
   */
  public static DialogNetLoadingFullBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from dialog_net_loading_full.
    return (DialogNetLoadingFullBinding)bind(component, view, R.layout.dialog_net_loading_full);
  }
}
