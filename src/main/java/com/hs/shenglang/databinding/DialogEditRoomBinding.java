/*
 * Exposes the eight id-bearing views of the room-editing dialog as typed final fields: three text
 * inputs, two images, a container, a grid and a save text view. Callers get an instance only
 * through the static inflate or bind overloads, which forward the layout id to the library. The
 * library creates the concrete subclass, whose constructor hands the views here in field-name
 * order. The overloads without a component substitute the default one from DataBindingUtil.
 */
package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.shenglang.R;

/**
 * Typed holder for the views of R.layout.dialog_edit_room.
 * Each public field is one view from that layout and is fixed once the constructor runs.
 */
public abstract class DialogEditRoomBinding extends ViewDataBinding {
  /**
   * Filled from mapping slot 5 by the subclass, even though it is the first view argument.
   */
  @NonNull
  public final EditText etRoomName;

  @NonNull
  public final EditText etRoomNotice;

  @NonNull
  public final EditText etWelcome;

  @NonNull
  public final ImageView ivChatBack;

  @NonNull
  public final ImageView ivUnionImage;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Filled from the last mapping slot, 8.
   */
  @NonNull
  public final GridView tagGridview;

  @NonNull
  public final TextView tvSave;

  /**
   * The view arguments come in alphabetical order of field name, not layout order.
   * _localFieldCount is the number of observed fields, and the subclass passes 0.
   */
  protected DialogEditRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etRoomName, EditText etRoomNotice, EditText etWelcome, ImageView ivChatBack,
      ImageView ivUnionImage, LinearLayout llContent, GridView tagGridview, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRoomName = etRoomName;
    this.etRoomNotice = etRoomNotice;
    this.etWelcome = etWelcome;
    this.ivChatBack = ivChatBack;
    this.ivUnionImage = ivUnionImage;
    this.llContent = llContent;
    this.tagGridview = tagGridview;
    this.tvSave = tvSave;
  }

  @NonNull
  public static DialogEditRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEditRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is false, root only supplies layout params for the
    // inflated tree.
    return ViewDataBinding.<DialogEditRoomBinding>inflateInternal(inflater, R.layout.dialog_edit_room, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEditRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEditRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEditRoomBinding>inflateInternal(inflater, R.layout.dialog_edit_room, null, false, component);
  }

  public static DialogEditRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogEditRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from dialog_edit_room.
    return (DialogEditRoomBinding)bind(component, view, R.layout.dialog_edit_room);
  }
}
