/*
 * Exposes the views of the input-pass dialog: the forget row, the cancel, confirm and title texts,
 * and a VerifyEditText from the app's own view package. A binding is produced by inflating
 * R.layout.dialog_input_pass or by binding an existing root from it. Both paths run through
 * ViewDataBinding with the default component when none is passed. A subclass supplies the five
 * views through the protected constructor, and they stay fixed for the binding's life.
 */
package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.shenglang.R;
import com.hs.shenglang.view.VerifyEditText;

/**
 * Typed holder for the views of R.layout.dialog_input_pass.
 * Each public field is one view from that layout and is fixed once the constructor runs.
 */
public abstract class DialogInputPassBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llyForget;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VerifyEditText vetPass;

  /**
   * Parameters arrive in field order, which is alphabetical by field name here, so a subclass must
   * pass llyForget first and vetPass last.
   */
  protected DialogInputPassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llyForget, TextView tvCancel, TextView tvConfirm, TextView tvTitle,
      VerifyEditText vetPass) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llyForget = llyForget;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.vetPass = vetPass;
  }

  @NonNull
  public static DialogInputPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view joins root; otherwise root only shapes its layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogInputPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInputPassBinding>inflateInternal(inflater, R.layout.dialog_input_pass, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInputPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogInputPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false give a detached dialog view for the caller to place.
    return ViewDataBinding.<DialogInputPassBinding>inflateInternal(inflater, R.layout.dialog_input_pass, null, false, component);
  }

  public static DialogInputPassBinding bind(@NonNull View view) {
    // Falls back to the default component, which may be null, before the layout-checked bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogInputPassBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from dialog_input_pass.
    return (DialogInputPassBinding)bind(component, view, R.layout.dialog_input_pass);
  }
}
