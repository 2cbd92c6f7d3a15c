/*
 * Holds final, typed references to eighteen views of the dialog_room_manager_more_menu layout.
 * Static factories inflate that layout or bind to a view already inflated from it. Twelve of the
 * views are TextViews, four are LinearLayouts, and roomMenu4 and roomMenu5 are CheckedTextViews,
 * so they can hold a checked state the others cannot. Factories without a DataBindingComponent
 * forward to their full form with DataBindingUtil's default component. The protected constructor
 * stores each located view exactly once.
 */
package com.hs.shenglang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.shenglang.R;

public abstract class DialogRoomManagerMoreMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView blackView;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llBossMenu;

  @NonNull
  public final LinearLayout rgMain;

  @NonNull
  public final TextView roomMenu1;

  @NonNull
  public final TextView roomMenu10;

  @NonNull
  public final TextView roomMenu11;

  @NonNull
  public final TextView roomMenu12;

  @NonNull
  public final TextView roomMenu2;

  @NonNull
  public final TextView roomMenu3;

  /**
   * Typed as CheckedTextView, unlike its numbered neighbours, so callers can use setChecked and
   * isChecked on it without a cast.
   */
  @NonNull
  public final CheckedTextView roomMenu4;

  /**
   * The second CheckedTextView, exposed with the same checked-state API as roomMenu4.
   */
  @NonNull
  public final CheckedTextView roomMenu5;

  @NonNull
  public final TextView roomMenu6;

  @NonNull
  public final TextView roomMenu7;

  @NonNull
  public final TextView roomMenu8;

  @NonNull
  public final TextView roomMenu9;

  @NonNull
  public final TextView roomMenuBlank;

  @NonNull
  public final LinearLayout viewBlank;

  /**
   * Arguments follow lexicographic field order, which puts roomMenu10, 11 and 12 between roomMenu1
   * and roomMenu2. Twelve parameters are TextViews, so a caller assuming numeric order still
   * compiles but assigns views to the wrong fields.
   */
  protected DialogRoomManagerMoreMenuBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView blackView, LinearLayout llAction, LinearLayout llBossMenu,
      LinearLayout rgMain, TextView roomMenu1, TextView roomMenu10, TextView roomMenu11,
      TextView roomMenu12, TextView roomMenu2, TextView roomMenu3, CheckedTextView roomMenu4,
      CheckedTextView roomMenu5, TextView roomMenu6, TextView roomMenu7, TextView roomMenu8,
      TextView roomMenu9, TextView roomMenuBlank, LinearLayout viewBlank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blackView = blackView;
    this.llAction = llAction;
    this.llBossMenu = llBossMenu;
    this.rgMain = rgMain;
    this.roomMenu1 = roomMenu1;
    this.roomMenu10 = roomMenu10;
    this.roomMenu11 = roomMenu11;
    this.roomMenu12 = roomMenu12;
    this.roomMenu2 = roomMenu2;
    this.roomMenu3 = roomMenu3;
    this.roomMenu4 = roomMenu4;
    this.roomMenu5 = roomMenu5;
    this.roomMenu6 = roomMenu6;
    this.roomMenu7 = roomMenu7;
    this.roomMenu8 = roomMenu8;
    this.roomMenu9 = roomMenu9;
    this.roomMenuBlank = roomMenuBlank;
    this.viewBlank = viewBlank;
  }

  @NonNull
  public static DialogRoomManagerMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRoomManagerMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout params for the tree's top view. With
    // true, the tree is also added to root.
    return DataBindingUtil.<DialogRoomManagerMoreMenuBinding>inflate(inflater, R.layout.dialog_room_manager_more_menu, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRoomManagerMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRoomManagerMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes no parent and false, so the tree is returned detached and the top element's layout
    // params are not resolved against a container.
    return DataBindingUtil.<DialogRoomManagerMoreMenuBinding>inflate(inflater, R.layout.dialog_room_manager_more_menu, null, false, component);
  }

  public static DialogRoomManagerMoreMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRoomManagerMoreMenuBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The base class returns the binding for view under this layout id. The cast relies on that
    // binding being of this class.
    return (DialogRoomManagerMoreMenuBinding)bind(component, view, R.layout.dialog_room_manager_more_menu);
  }
}
