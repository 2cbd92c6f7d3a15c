/*
 * Gives typed, non-null access to the five views of the dialog_user_two_operate layout: four
 * BaseTextViews (title, content, cancel, sure) and a plain View held as vLineH. A caller either
 * inflates the layout or wraps an existing view with bind. Each overload without a
 * DataBindingComponent passes DataBindingUtil's default component and forwards.
 */
package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.shenglang.R;
import com.braritec.android.basic.widget.BaseTextView;

public abstract class DialogUserTwoOperateBinding extends ViewDataBinding {
  @NonNull
  public final BaseTextView tvCancel;

  @NonNull
  public final BaseTextView tvContent;

  @NonNull
  public final BaseTextView tvSure;

  @NonNull
  public final BaseTextView tvTitle;

  @NonNull
  public final View vLineH;

  /**
   * The four BaseTextView parameters share a type, so a subclass must pass them in exactly this
   * order: cancel, content, sure, title.
   */
  protected DialogUserTwoOperateBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      BaseTextView tvCancel, BaseTextView tvContent, BaseTextView tvSure, BaseTextView tvTitle,
      View vLineH) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.vLineH = vLineH;
  }

  @NonNull
  public static DialogUserTwoOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; otherwise root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUserTwoOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DialogUserTwoOperateBinding>inflate(inflater, R.layout.dialog_user_two_operate, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogUserTwoOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUserTwoOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Using a null parent with false inflates the layout detached, with no parent layout
    // parameters.
    return DataBindingUtil.<DialogUserTwoOperateBinding>inflate(inflater, R.layout.dialog_user_two_operate, null, false, bindingComponent);
  }

  public static DialogUserTwoOperateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogUserTwoOperateBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Resolves the binding for a view inflated from dialog_user_two_operate and casts it to this
    // type.
    return (DialogUserTwoOperateBinding)bind(bindingComponent, view, R.layout.dialog_user_two_operate);
  }
}
