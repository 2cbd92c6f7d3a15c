/*
 * Inflates or binds the dialog_two_operate layout and exposes its three TextViews, tvLeft, tvRight
 * and tvTitle, as typed fields. There are four inflate overloads and two bind overloads. Those
 * without a component argument use DataBindingUtil's default, and those without a parent inflate
 * detached. The work itself is done by ViewDataBinding.inflateInternal and ViewDataBinding.bind
 * with the dialog_two_operate id.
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
 * Typed holder for the views of R.layout.dialog_two_operate.
 * Each public field is one view from that layout and is fixed once the constructor runs.
 */
public abstract class DialogTwoOperateBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * The superclass call comes first, as Java requires; each TextView is then kept in a final
   * field.
   */
  protected DialogTwoOperateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLeft, TextView tvRight, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogTwoOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component, which may be null; root and attachToRoot act as they do in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static DialogTwoOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTwoOperateBinding>inflateInternal(inflater, R.layout.dialog_two_operate, root, attachToRoot, component);
  }

  /**
   * Convenience form: no parent, not attached, default component.
   */
  @NonNull
  public static DialogTwoOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTwoOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTwoOperateBinding>inflateInternal(inflater, R.layout.dialog_two_operate, null, false, component);
  }

  /**
   * Builds the binding around an existing view instead of inflating one, using the default
   * component.
   */
  public static DialogTwoOperateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogTwoOperateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from dialog_two_operate.
    return (DialogTwoOperateBinding)bind(component, view, R.layout.dialog_two_operate);
  }
}
