/*
 * Gives typed ways to inflate or bind the nim_message_activity_reply_layout layout. Every inflate
 * overload ends in inflateInternal with that layout id. The overloads without a component pass
 * DataBindingUtil's default component. The forms without a parent inflate detached. bind instead
 * wraps a view that already exists.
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
 * Binding for R.layout.nim_message_activity_reply_layout.
 * No screen binds that layout yet, so it has no view fields; the root is reached through
 * getRoot().
 */
public abstract class NimMessageActivityReplyLayoutBinding extends ViewDataBinding {
  protected NimMessageActivityReplyLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // _localFieldCount is the number of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NimMessageActivityReplyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NimMessageActivityReplyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root and root is returned by the inflater;
    // with false, root only supplies the layout params.
    return ViewDataBinding.<NimMessageActivityReplyLayoutBinding>inflateInternal(inflater, R.layout.nim_message_activity_reply_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NimMessageActivityReplyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NimMessageActivityReplyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_ attributes of the layout's root element give no layout params
    // until the view is added somewhere.
    return ViewDataBinding.<NimMessageActivityReplyLayoutBinding>inflateInternal(inflater, R.layout.nim_message_activity_reply_layout, null, false, component);
  }

  public static NimMessageActivityReplyLayoutBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static NimMessageActivityReplyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from nim_message_activity_reply_layout.
    return (NimMessageActivityReplyLayoutBinding)bind(component, view, R.layout.nim_message_activity_reply_layout);
  }
}
