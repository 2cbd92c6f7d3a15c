/*
 * Inflates or binds the dialog_room_message layout and exposes its single RecyclerView as a typed
 * field. The four inflate overloads differ only in which arguments they default: the parent and
 * attach flag fall back to null and false, and the component falls back to DataBindingUtil's
 * default. All four reach ViewDataBinding.inflateInternal with the dialog_room_message id, and the
 * two bind overloads follow the same pattern around ViewDataBinding.bind.
 */
package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hs.shenglang.R;

/**
 * Typed holder for the views of R.layout.dialog_room_message.
 * Each public field is one view from that layout and is fixed once the constructor runs.
 */
public abstract class DialogRoomMessageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Passes the first three arguments straight to ViewDataBinding and then keeps the RecyclerView
   * reference; the field is final, so it cannot be swapped for another view later.
   */
  protected DialogRoomMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static DialogRoomMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root supplies layout parameters for the top view, and when attachToRoot is also
   * true the inflated views are added to root.
   */
  @NonNull
  public static DialogRoomMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRoomMessageBinding>inflateInternal(inflater, R.layout.dialog_room_message, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRoomMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRoomMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRoomMessageBinding>inflateInternal(inflater, R.layout.dialog_room_message, null, false, component);
  }

  public static DialogRoomMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRoomMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from dialog_room_message.
    return (DialogRoomMessageBinding)bind(component, view, R.layout.dialog_room_message);
  }
}
