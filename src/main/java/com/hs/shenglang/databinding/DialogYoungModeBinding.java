/*
 * Entry points for dialog_young_mode: four inflate overloads end in
 * ViewDataBinding.inflateInternal, and two bind overloads end in the base bind, all with that
 * layout id. Overloads with no component argument fill in DataBindingUtil.getDefaultComponent()
 * and delegate to the overload that takes one. The concrete subclass is what the base class
 * finally constructs.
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
 * Binding for R.layout.dialog_young_mode.
 * No screen binds that layout yet, so it has no view fields; the root is reached through
 * getRoot().
 */
public abstract class DialogYoungModeBinding extends ViewDataBinding {
  /**
   * Forwards only the root and the local field count, since the class declares no view fields; the
   * concrete subclass passes 0.
   */
  protected DialogYoungModeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogYoungModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogYoungModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root as its child.
    return ViewDataBinding.<DialogYoungModeBinding>inflateInternal(inflater, R.layout.dialog_young_mode, root, attachToRoot, component);
  }

  @NonNull
  public static DialogYoungModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogYoungModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must add getRoot() to a view tree itself.
    return ViewDataBinding.<DialogYoungModeBinding>inflateInternal(inflater, R.layout.dialog_young_mode, null, false, component);
  }

  public static DialogYoungModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The returned binding is cast to this type, so bind succeeds only for a view tree built from
   * this layout.
   */
  public static DialogYoungModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from dialog_young_mode.
    return (DialogYoungModeBinding)bind(component, view, R.layout.dialog_young_mode);
  }
}
