/*
 * Gives typed, non-null access to the five views of the dialog_view_notify_menu layout: four
 * TextViews (tvAppInside, tvCancle, tvClose, tvVoiceInside) and a blank LinearLayout. A caller
 * either inflates the layout or wraps an already inflated view with bind. Overloads without a
 * DataBindingComponent supply DataBindingUtil's default component and then delegate.
 */
package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.shenglang.R;

public abstract class DialogViewNotifyMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAppInside;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvVoiceInside;

  @NonNull
  public final LinearLayout viewBlank;

  /**
   * All four TextView parameters share a type, so a subclass has to pass them in the order
   * app-inside, cancle, close, voice-inside, or the fields will point at the wrong views.
   */
  protected DialogViewNotifyMenuBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView tvAppInside, TextView tvCancle, TextView tvClose, TextView tvVoiceInside,
      LinearLayout viewBlank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAppInside = tvAppInside;
    this.tvCancle = tvCancle;
    this.tvClose = tvClose;
    this.tvVoiceInside = tvVoiceInside;
    this.viewBlank = viewBlank;
  }

  @NonNull
  public static DialogViewNotifyMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing true for attachToRoot adds the inflated layout to root; passing false uses root only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogViewNotifyMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DialogViewNotifyMenuBinding>inflate(inflater, R.layout.dialog_view_notify_menu, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogViewNotifyMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogViewNotifyMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout is inflated with no parent and is not attached, so no parent layout parameters
    // are applied.
    return DataBindingUtil.<DialogViewNotifyMenuBinding>inflate(inflater, R.layout.dialog_view_notify_menu, null, false, bindingComponent);
  }

  public static DialogViewNotifyMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogViewNotifyMenuBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Works on a view already inflated from dialog_view_notify_menu and casts the base result to
    // this type.
    return (DialogViewNotifyMenuBinding)bind(bindingComponent, view, R.layout.dialog_view_notify_menu);
  }
}
