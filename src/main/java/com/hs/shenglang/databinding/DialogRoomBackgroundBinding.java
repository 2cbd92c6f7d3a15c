/*
 * Exposes the grid view and the blank linear layout of the dialog_room_background layout. Static
 * factories inflate that layout or bind to a view already inflated from it. Overloads lacking a
 * DataBindingComponent forward to their full form with DataBindingUtil's default component, so the
 * layout id appears only in the two full inflate calls and the full bind call. Both view fields
 * are final and set once by the protected constructor, which takes gridview before viewBlank.
 */
package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.shenglang.R;

public abstract class DialogRoomBackgroundBinding extends ViewDataBinding {
  @NonNull
  public final GridView gridview;

  @NonNull
  public final LinearLayout viewBlank;

  protected DialogRoomBackgroundBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      GridView gridview, LinearLayout viewBlank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridview = gridview;
    this.viewBlank = viewBlank;
  }

  @NonNull
  public static DialogRoomBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRoomBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot true adds the inflated tree to root. False only uses root to build layout
    // params for the tree's top view.
    return DataBindingUtil.<DialogRoomBackgroundBinding>inflate(inflater, R.layout.dialog_room_background, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRoomBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRoomBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is supplied, so the top element's layout params are not resolved against a
    // container.
    return DataBindingUtil.<DialogRoomBackgroundBinding>inflate(inflater, R.layout.dialog_room_background, null, false, component);
  }

  public static DialogRoomBackgroundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRoomBackgroundBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Looks up or creates the binding for view under this layout id. The cast assumes that binding
    // is of this class.
    return (DialogRoomBackgroundBinding)bind(component, view, R.layout.dialog_room_background);
  }
}
