/*
 * Inflates or binds the dialog_user_agree layout and exposes four TextViews from it as typed
 * fields. All six public factories reduce to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the dialog_user_agree id. The overloads differ only in whether the
 * caller supplies the parent, the attach flag and the component.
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
 * Typed holder for the views of R.layout.dialog_user_agree.
 * Each public field is one view from that layout and is fixed once the constructor runs.
 */
public abstract class DialogUserAgreeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvHintContentThird;

  @NonNull
  public final TextView tvNoAgree;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters match the field declaration order; ViewDataBinding is set up first with the
   * component, root view and local field count.
   */
  protected DialogUserAgreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAgree, TextView tvHintContentThird, TextView tvNoAgree, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAgree = tvAgree;
    this.tvHintContentThird = tvHintContentThird;
    this.tvNoAgree = tvNoAgree;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogUserAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), which returns null unless a default
    // component has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUserAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUserAgreeBinding>inflateInternal(inflater, R.layout.dialog_user_agree, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUserAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is passed, so nothing is attached and LayoutInflater ignores the layout_ attributes
   * on the top view of dialog_user_agree.
   */
  @NonNull
  public static DialogUserAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogUserAgreeBinding>inflateInternal(inflater, R.layout.dialog_user_agree, null, false, component);
  }

  public static DialogUserAgreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogUserAgreeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from dialog_user_agree.
    return (DialogUserAgreeBinding)bind(component, view, R.layout.dialog_user_agree);
  }
}
