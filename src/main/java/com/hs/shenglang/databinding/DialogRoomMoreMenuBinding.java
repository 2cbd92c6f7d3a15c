/*
 * Inflates or binds the dialog_room_more_menu layout and exposes six views from it: one
 * RecyclerView and five TextViews. Inflate overloads reach ViewDataBinding.inflateInternal and
 * bind overloads reach ViewDataBinding.bind, each passing the dialog_room_more_menu id. The
 * returned object is whatever the data binding library builds for that layout.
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
 * Typed holder for the views of R.layout.dialog_room_more_menu.
 * Each public field is one view from that layout and is fixed once the constructor runs.
 */
public abstract class DialogRoomMoreMenuBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView roomMenu1;

  @NonNull
  public final TextView roomMenu2;

  @NonNull
  public final TextView roomMenu3;

  @NonNull
  public final TextView roomMenu4;

  @NonNull
  public final TextView roomMenuBlank;

  /**
   * Constructor parameters follow the field order; the superclass is set up with the first three
   * before any field is assigned.
   */
  protected DialogRoomMoreMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView roomMenu1, TextView roomMenu2, TextView roomMenu3,
      TextView roomMenu4, TextView roomMenuBlank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.roomMenu1 = roomMenu1;
    this.roomMenu2 = roomMenu2;
    this.roomMenu3 = roomMenu3;
    this.roomMenu4 = roomMenu4;
    this.roomMenuBlank = roomMenuBlank;
  }

  @NonNull
  public static DialogRoomMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRoomMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRoomMoreMenuBinding>inflateInternal(inflater, R.layout.dialog_room_more_menu, root, attachToRoot, component);
  }

  /**
   * Shortest form: it uses the default component, no parent and no attach, by way of the
   * two-argument overload.
   */
  @NonNull
  public static DialogRoomMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRoomMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater ignores the layout_ attributes on the layout's top view,
    // which matters when the root's size comes from those attributes.
    return ViewDataBinding.<DialogRoomMoreMenuBinding>inflateInternal(inflater, R.layout.dialog_room_more_menu, null, false, component);
  }

  /**
   * Binds an existing view tree instead of inflating a new one, using DataBindingUtil's default
   * component, which is null unless one was set.
   */
  public static DialogRoomMoreMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRoomMoreMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from dialog_room_more_menu.
    return (DialogRoomMoreMenuBinding)bind(component, view, R.layout.dialog_room_more_menu);
  }
}
