/*
 * Inflates or binds the dialog_room_share layout and exposes five TextViews from it as typed
 * fields. Inflation ends in ViewDataBinding.inflateInternal and binding in ViewDataBinding.bind,
 * both given the dialog_room_share id. The shorter overloads supply either the default component
 * or a detached inflate with no parent.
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
 * Typed holder for the views of R.layout.dialog_room_share.
 * Each public field is one view from that layout and is fixed once the constructor runs.
 */
public abstract class DialogRoomShareBinding extends ViewDataBinding {
  @NonNull
  public final TextView roomShare1;

  @NonNull
  public final TextView roomShare2;

  @NonNull
  public final TextView roomShare3;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvRoomId;

  /**
   * The five views arrive in the same order as the fields are declared, and they are stored only
   * after ViewDataBinding has been set up with the component, root and local field count.
   */
  protected DialogRoomShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView roomShare1, TextView roomShare2, TextView roomShare3, TextView tvCopy,
      TextView tvRoomId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roomShare1 = roomShare1;
    this.roomShare2 = roomShare2;
    this.roomShare3 = roomShare3;
    this.tvCopy = tvCopy;
    this.tvRoomId = tvRoomId;
  }

  @NonNull
  public static DialogRoomShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component, which may be null. A non-null root lends its layout parameters to
   * the top view, and attachToRoot true also adds the views to it.
   */
  @NonNull
  public static DialogRoomShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRoomShareBinding>inflateInternal(inflater, R.layout.dialog_room_share, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRoomShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with no parent and attachToRoot false, so the caller decides where the
   * returned root goes.
   */
  @NonNull
  public static DialogRoomShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRoomShareBinding>inflateInternal(inflater, R.layout.dialog_room_share, null, false, component);
  }

  public static DialogRoomShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRoomShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from dialog_room_share.
    return (DialogRoomShareBinding)bind(component, view, R.layout.dialog_room_share);
  }
}
