/*
 * Gives typed access to the views of the create-room dialog layout. The binding is built either by
 * inflating that layout or by attaching to a view already inflated from it. Overloads without a
 * component argument fill it in with DataBindingUtil.getDefaultComponent. Every factory then ends
 * in a single ViewDataBinding call, inflateInternal or bind, with R.layout.dialog_create_room. The
 * abstract class only holds the views, and a subclass supplies them through the protected
 * constructor.
 */
package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.shenglang.R;

/**
 * Typed holder for the views of R.layout.dialog_create_room.
 * Each public field is one view from that layout and is fixed once the constructor runs.
 */
public abstract class DialogCreateRoomBinding extends ViewDataBinding {
  @NonNull
  public final EditText etEdit;

  @NonNull
  public final GridView tagGridview;

  @NonNull
  public final TextView tvCreate;

  /**
   * Because the fields are final, the edit box, grid and create button must be found in the
   * inflated tree before this runs. _localFieldCount goes to the superclass unchanged.
   */
  protected DialogCreateRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etEdit, GridView tagGridview, TextView tvCreate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEdit = etEdit;
    this.tagGridview = tagGridview;
    this.tvCreate = tvCreate;
  }

  @NonNull
  public static DialogCreateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated dialog view is added to root; with false, root only
    // supplies layout params for it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCreateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCreateRoomBinding>inflateInternal(inflater, R.layout.dialog_create_room, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCreateRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCreateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached view whose root layout params are not
    // resolved against any parent.
    return ViewDataBinding.<DialogCreateRoomBinding>inflateInternal(inflater, R.layout.dialog_create_room, null, false, component);
  }

  public static DialogCreateRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogCreateRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from dialog_create_room.
    return (DialogCreateRoomBinding)bind(component, view, R.layout.dialog_create_room);
  }
}
