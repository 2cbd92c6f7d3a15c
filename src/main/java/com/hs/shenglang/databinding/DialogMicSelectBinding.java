/*
 * Binds the mic-select dialog layout, which holds a RecyclerView plus cancel and menu-title texts,
 * into final typed fields. Callers either inflate R.layout.dialog_mic_select through
 * ViewDataBinding.inflateInternal or wrap an existing root through bind. The overloads that take
 * no component use DataBindingUtil.getDefaultComponent. The concrete subclass finds the three
 * views and passes them to the protected constructor.
 */
package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hs.shenglang.R;

/**
 * Typed holder for the views of R.layout.dialog_mic_select.
 * Each public field is one view from that layout and is fixed once the constructor runs.
 */
public abstract class DialogMicSelectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMenuTitle;

  /**
   * The RecyclerView and the two TextViews are stored once here; _localFieldCount is forwarded to
   * the superclass untouched.
   */
  protected DialogMicSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView tvCancel, TextView tvMenuTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvMenuTitle = tvMenuTitle;
  }

  @NonNull
  public static DialogMicSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only for layout params and the view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMicSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMicSelectBinding>inflateInternal(inflater, R.layout.dialog_mic_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMicSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMicSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false, so the caller adds
    // the returned root to its dialog window.
    return ViewDataBinding.<DialogMicSelectBinding>inflateInternal(inflater, R.layout.dialog_mic_select, null, false, component);
  }

  public static DialogMicSelectBinding bind(@NonNull View view) {
    // Adds the default component, which may be null, and defers to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogMicSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from dialog_mic_select.
    return (DialogMicSelectBinding)bind(component, view, R.layout.dialog_mic_select);
  }
}
