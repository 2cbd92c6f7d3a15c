/*
 * Gives typed, final access to the cancel, confirm and content texts of the dialog_out_my_publich
 * layout. The inflate overloads reach ViewDataBinding.inflateInternal with
 * R.layout.dialog_out_my_publich, and the bind overloads wrap a root already inflated from it. Any
 * overload without a component argument substitutes DataBindingUtil.getDefaultComponent. A
 * subclass supplies the three views through the protected constructor.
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

/**
 * Typed holder for the views of R.layout.dialog_out_my_publich.
 * Each public field is one view from that layout and is fixed once the constructor runs.
 */
public abstract class DialogOutMyPublichBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  /**
   * The three TextViews are stored once and never reassigned; _localFieldCount is passed through
   * to ViewDataBinding.
   */
  protected DialogOutMyPublichBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvConfirm, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @NonNull
  public static DialogOutMyPublichBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the view is added to root
    // or only measured against it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogOutMyPublichBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOutMyPublichBinding>inflateInternal(inflater, R.layout.dialog_out_my_publich, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOutMyPublichBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogOutMyPublichBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false return an unparented view, so the caller must place it.
    return ViewDataBinding.<DialogOutMyPublichBinding>inflateInternal(inflater, R.layout.dialog_out_my_publich, null, false, component);
  }

  public static DialogOutMyPublichBinding bind(@NonNull View view) {
    // Fills in the default component and defers to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogOutMyPublichBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from dialog_out_my_publich.
    return (DialogOutMyPublichBinding)bind(component, view, R.layout.dialog_out_my_publich);
  }
}
