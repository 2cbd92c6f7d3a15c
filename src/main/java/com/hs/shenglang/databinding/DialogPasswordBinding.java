/*
 * Binds the dialog_password layout to four final fields: cancel, confirm and title TextViews and a
 * VerifyEditText from the app's view package. Bindings are made by inflating
 * R.layout.dialog_password through ViewDataBinding.inflateInternal or by bind on an already
 * inflated root of it. Overloads without a component use DataBindingUtil.getDefaultComponent. A
 * subclass locates the four views and gives them to the protected constructor.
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

import com.hs.shenglang.R;
import com.hs.shenglang.view.VerifyEditText;

/**
 * Typed holder for the views of R.layout.dialog_password.
 * Each public field is one view from that layout and is fixed once the constructor runs.
 */
public abstract class DialogPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCanel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VerifyEditText vet2;

  /**
   * The field names tvCanel and vet2 must be kept as they are, because callers reach the views
   * through these public names.
   */
  protected DialogPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCanel, TextView tvConfirm, TextView tvTitle, VerifyEditText vet2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCanel = tvCanel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.vet2 = vet2;
  }

  @NonNull
  public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only shapes the layout params of
    // the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPasswordBinding>inflateInternal(inflater, R.layout.dialog_password, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attachToRoot false returns the dialog view without a parent.
    return ViewDataBinding.<DialogPasswordBinding>inflateInternal(inflater, R.layout.dialog_password, null, false, component);
  }

  public static DialogPasswordBinding bind(@NonNull View view) {
    // Resolves the default component, which may be null, and defers to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from dialog_password.
    return (DialogPasswordBinding)bind(component, view, R.layout.dialog_password);
  }
}
