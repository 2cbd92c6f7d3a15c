/*
 * Gives typed access to a view tree inflated from fragment_publich_mamage. The inflate overloads
 * load the layout through ViewDataBinding.inflateInternal, either under a given parent with an
 * attach flag or with no parent. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(). The bind overloads wrap a view that was already inflated
 * from this layout. The class is abstract, and the object returned is the concrete binding the
 * data binding library picks for the layout.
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
 * Binding for R.layout.fragment_publich_mamage.
 * No screen binds that layout yet, so it has no view fields; the root is reached through
 * getRoot().
 */
public abstract class FragmentPublichMamageBinding extends ViewDataBinding {
  /**
   * _localFieldCount goes straight to ViewDataBinding, and the concrete binding passes 0 because
   * it observes nothing.
   */
  protected FragmentPublichMamageBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentPublichMamageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPublichMamageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPublichMamageBinding>inflateInternal(inflater, R.layout.fragment_publich_mamage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPublichMamageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPublichMamageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater ignores the root element's layout_ attributes, so the caller
    // sets layout params when it adds the view.
    return ViewDataBinding.<FragmentPublichMamageBinding>inflateInternal(inflater, R.layout.fragment_publich_mamage, null, false, component);
  }

  public static FragmentPublichMamageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPublichMamageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from fragment_publich_mamage.
    return (FragmentPublichMamageBinding)bind(component, view, R.layout.fragment_publich_mamage);
  }
}
